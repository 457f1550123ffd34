package unnamed;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * Holds what the AI has counted for the current movement: repeats and the time spent in it, and
 * the last action sequence seen. Views observe the fields.
 */
public class AiResult extends BaseObservable {
    public final ObservableInt count = new ObservableInt(0);
    public final ObservableInt fitCount = count;
    public final ObservableLong totalDuration = new ObservableLong(0);
    public final ObservableInt repeatCount = count;
    public final ObservableLong durationMillis = new ObservableLong(0);
    public final ObservableLong time = durationMillis;
    public final ObservableLong timeMillis = durationMillis;
    /** Whether the user currently meets the timed movement, so its time runs. */
    public boolean satisfied;
    public final SequenceListener sequenceListener = new SequenceListener();
    public final SequenceListener sequenceCounter = sequenceListener;
    public final SequenceListener actionSequence = sequenceListener;
    /** The result shown for the current movement: its count, level, state and detail text. */
    public final ObservableInt resultCount = new ObservableInt(0);
    public final ObservableInt resultLevel = new ObservableInt(0);
    public final ObservableInt resultState = new ObservableInt(0);
    public String resultDetail;

    public void reset() {
        count.set(0);
        satisfied = false;
        totalDuration.set(0);
        durationMillis.set(0);
        sequenceListener.reset();
    }

    /**
     * Keeps the latest action sequence id and the position in it, and how many sequences began.
     */
    public static class SequenceListener extends BaseObservable {
        public int sequenceId = -1;
        public int sequenceIndex;
        public int sequenceCount;

        public void onReceiveNewSequence(int sequenceId, int sequenceIndex) {
            if (sequenceId != this.sequenceId) {
                this.sequenceId = sequenceId;
                sequenceCount++;
                this.sequenceIndex = sequenceIndex;
                notifyChange();
            }
            if (sequenceIndex != this.sequenceIndex) {
                this.sequenceIndex = sequenceIndex;
                notifyChange();
            }
        }

        public void reset() {
            sequenceId = -1;
            sequenceIndex = 0;
            sequenceCount = 0;
        }
    }
}
