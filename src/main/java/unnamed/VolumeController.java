package unnamed;

import com.google.android.exoplayer2.Player;
import com.sysato.digital.player.PlayController2;
import com.sysato.virgo.settings.AudioManager;

/**
 * Keeps the course player's track volume at the user's coach-voice level ("fg", with the training
 * page's scale): applied each time playback starts, while the listener says the volume is ours to
 * control (live streams keep their own volume).
 */
public class VolumeController implements Player.Listener {

    public interface TrackVolumeListener {
        boolean controlTrackVolume();
    }

    private final PlayController2 playController;
    private final TrackVolumeListener listener;

    public VolumeController(PlayController2 playController, TrackVolumeListener listener) {
        this.playController = playController;
        this.listener = listener;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            applyTrackVolume();
        }
    }

    /** Stops following the player's playback. */
    public void release() {
        playController.removePlayEventListener(this);
    }

    private void applyTrackVolume() {
        if (listener == null || !listener.controlTrackVolume()) {
            return;
        }
        playController.setVolume(AudioManager.getInstance().getVolumeWithScale(AudioManager.TYPE_FOREGROUND) / 100f);
    }
}
