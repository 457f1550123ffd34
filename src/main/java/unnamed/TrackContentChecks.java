package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Whether a prepared download has tracks that a selection can take.
 */
public class TrackContentChecks {

    /** True when some video, audio or text renderer has at least one track group. */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            int type = mappedTrackInfo.getRendererType(i);
            if (mappedTrackInfo.getTrackGroups(i).length > 0
                    && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)) {
                return true;
            }
        }
        return false;
    }
}
