/*
 * Declares volume control and audio-focus options for a music player.
 */
package unnamed;

public interface MusicVolumeController {
    boolean setVolume(float volume);
    float getVolume();

    void setRequestAudioFocus(boolean b);

    void setAllowPlayWhenLossFocus(boolean b);
}
