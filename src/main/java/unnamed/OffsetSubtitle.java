/*
 * Subtitle output buffer that wraps another CueTimeline and shifts its times. setContent stores
 * the buffer time, the delegate and an offset. Each query then subtracts the offset from incoming
 * times and adds it back to returned event times. After clear drops the delegate, every query
 * fails the not-null check until setContent is called again.
 */
package unnamed;

import java.util.List;

public abstract class OffsetSubtitle extends DecoderOutputBuffer implements CueTimeline {
    private CueTimeline delegate;
    private long timeOffsetUs;

    // A Long.MAX_VALUE offset means the buffer time itself is used as offset.
    public void setContent(long j, CueTimeline cueTimeline, long j2) {
        this.timeUs = j;
        this.delegate = cueTimeline;
        if (j2 == Long.MAX_VALUE) {
            j2 = j;
        }
        this.timeOffsetUs = j2;
    }

    @Override // unnamed.DecoderOutputBuffer
    public void clear() {
        super.clear();
        this.delegate = null;
    }

    @Override // unnamed.CueTimeline
    public List<Cue> getCues(long j) {
        return Assertions.checkNotNull(this.delegate).getCues(j - this.timeOffsetUs);
    }

    @Override // unnamed.CueTimeline
    public int getEventTimeCount() {
        return Assertions.checkNotNull(this.delegate).getEventTimeCount();
    }

    @Override // unnamed.CueTimeline
    public long getEventTime(int i) {
        // Adds the offset so returned event times are on the same timeline that getCues and
        // getNextEventTimeIndex take as input.
        return Assertions.checkNotNull(this.delegate).getEventTime(i) + this.timeOffsetUs;
    }

    @Override // unnamed.CueTimeline
    public int getNextEventTimeIndex(long j) {
        return Assertions.checkNotNull(this.delegate).getNextEventTimeIndex(j - this.timeOffsetUs);
    }
}
