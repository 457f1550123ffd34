package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * The track selector a course player is built with (PlayerFactory tunes its bitrate settings).
 */
public class PlayerConfig extends DefaultTrackSelector {

    public PlayerConfig() {
        super(AppContext.getContext());
    }
}
