package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Track selector parameters for a pre-cache download.
 */
public class TrackSelectionHelper {

    /**
     * @param trackSelectorParams the request's extras (PreCacheManager.addPreCache); none of its keys selects tracks,
     *                            so every renderer gets the default parameters.
     */
    public static DefaultTrackSelector.Parameters getTrackSelectorParameters(String trackSelectorParams) {
        return DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }
}
