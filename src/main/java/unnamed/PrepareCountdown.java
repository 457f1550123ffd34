package unnamed;

import androidx.databinding.BaseObservable;

/**
 * Progress of the countdown before a sub-section starts: position and duration in ms, and whether
 * the coming sub-section is the course's first.
 */
public class PrepareCountdown extends BaseObservable {
    private long position;
    private long duration;
    private boolean first;

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
