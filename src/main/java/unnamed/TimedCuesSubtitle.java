package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Subtitle timeline in which each cue is active from its start time, inclusive, to its end time,
 * exclusive.
 */
final class TimedCuesSubtitle implements CueTimeline {

    private final List<TimeSpan> cues;
    private final long[] cueTimeRanges;
    private final long[] eventTimes;

    public TimedCuesSubtitle(List<TimeSpan> cues) {
        // Copies the caller's list, so later changes to that list do not reach this timeline.
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        // Cue i stores its start at 2*i and its end at 2*i+1; cues [0,5) and [3,8) give {0,5,3,8}.
        cueTimeRanges = new long[cues.size() * 2];
        for (int i = 0; i < cues.size(); i++) {
            TimeSpan cue = cues.get(i);
            int index = i * 2;
            cueTimeRanges[index] = cue.startTime;
            cueTimeRanges[index + 1] = cue.endTime;
        }
        long[] cueTimeRanges = this.cueTimeRanges;
        // Event times are a sorted copy of every start and end with duplicates kept; the example
        // above gives {0,3,5,8}.
        eventTimes = Arrays.copyOf(cueTimeRanges, cueTimeRanges.length);
        Arrays.sort(eventTimes);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> cues = new ArrayList<>();
        List<TimeSpan> unsetLineSpans = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            if ((cueTimeRanges[i * 2] <= timeUs) && (timeUs < cueTimeRanges[i * 2 + 1])) {
                TimeSpan span = this.cues.get(i);
                // -Float.MAX_VALUE marks a cue without a line position
                if (span.source.line == -3.4028235E38F) {
                    unsetLineSpans.add(span);
                } else {
                    cues.add(span.source);
                }
            }
        }
        // cues without a line position are stacked upwards in order of their start time
        Collections.sort(unsetLineSpans, (first, second) -> Long.compare(first.startTime, second.startTime));
        for (int i = 0; i < unsetLineSpans.size(); i++) {
            // The earliest unpositioned cue gets line -1, the next gets -2, and so on.
            cues.add(unsetLineSpans.get(i).source.buildUpon().setLine(-1 - i, 1).build());
        }

        return cues;
    }

    /**
     * Returns the timestamp for the event at a specified index.
     *
     * @param index The index of the event.
     * @return The timestamp of the event.
     */
    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    /**
     * Returns the number of events.
     */
    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    /**
     * Returns the index of the next event after {@code timeUs}.
     * <p>
     * If no more events are available, -1 is returned.
     *
     * @param timeUs The timestamp in microseconds.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = AndroidVersion.binarySearchCeil(eventTimes, timeUs, false, false);
        // An index equal to the array length means no event follows timeUs, so -1 is returned.
        return index < eventTimes.length ? index : -1;
    }

}
