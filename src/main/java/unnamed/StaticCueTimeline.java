/*
 * Holds one unmodifiable view of a cue list that applies from time 0 onward, with a single event
 * time at 0; earlier queries get no cues.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class StaticCueTimeline implements xa7 {

    private final List<u01> cues;

    public StaticCueTimeline(List<u01> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }


    @Override
    public List<u01> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<u01>emptyList();
    }

    @Override
    public long getEventTime(int index) {
        rl.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }
}
