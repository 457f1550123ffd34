/*
 * Presents one TTML element tree as a cue timeline. Event times are taken once at construction,
 * and cue lookups delegate to the element with the region, style and metadata maps fixed here.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class TtmlCueTimeline implements CueTimeline {

    private final TtmlElement eventSource;

    private final Map<String, TtmlLayoutRegion> cueRegions;
    private final Map<String, TtmlTextStyle> styles;
    private final Map<String, String> metadata;

    private final long[] eventTimesUs;

    public TtmlCueTimeline(
            TtmlElement eventSource,
            Map<String, TtmlLayoutRegion> globalRegions,
            Map<String, TtmlTextStyle> globalStyles,
            Map<String, String> metadata) {
        this.eventSource = eventSource;
        this.styles = globalStyles;
        this.metadata = metadata;
        // A null region map becomes an empty map, so getCues never passes null regions; styles and
        // metadata are stored as given.
        this.cueRegions =
                globalRegions != null
                        ? Collections.unmodifiableMap(globalRegions)
                        : Collections.emptyMap();
        eventTimesUs = eventSource.getEventTimesUs();
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        return eventSource.getCues(timeUs, cueRegions, styles, metadata);
    }

    @Override
    public long getEventTime(int index) {
        // An index outside 0 to getEventTimeCount() - 1 throws ArrayIndexOutOfBoundsException.
        return eventTimesUs[index];
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = AndroidVersion.binarySearchCeil(eventTimesUs, timeUs, false, false);
        // A search result equal to the array length, such as 3 for three event times, becomes -1
        // to signal that no next event exists.
        return index < eventTimesUs.length ? index : -1;
    }
}
