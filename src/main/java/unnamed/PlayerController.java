/*
 * Declares the controls of a player: setting a source with a quality, play, pause, reset, stop,
 * and reading or setting the volume.
 */
package unnamed;

public interface PlayerController {

    void setDataSource(String path, SongResponse.SongInfo.Quality quality);

    int play();

    int play(int pos);

    int pause();

    int pause(int delay);

    int reset();

    int stop();

    boolean isPlaying();

    float getVolume();

    boolean setVolume(float volume);
}
