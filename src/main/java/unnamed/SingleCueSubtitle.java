/*
 * Timeline with a single event at time zero, after which one cue stays visible; EMPTY uses an
 * empty cue list instead.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class SingleCueSubtitle implements CueTimeline {

    public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

    private final List<Cue> cues;

    public SingleCueSubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Before time zero no cue is shown; from zero on, the stored list is returned.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        ArgChecks.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Index 0 is the next event only before time zero; from zero on there is none, so -1 is
        // returned.
        return timeUs < 0 ? 0 : -1;
    }

    private SingleCueSubtitle() {
        cues = Collections.emptyList();
    }
}
