package unnamed;

public interface VolumeController2 {
    boolean setVolume(float volume);
    float getVolume();

    void setRequestAudioFocus(boolean b);

    void setAllowPlayWhenLossFocus(boolean b);
}
