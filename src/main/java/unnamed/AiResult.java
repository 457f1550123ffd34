package unnamed;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * Holds what the AI has counted for the current movement: repeats and the time spent in it, and
 * the last action sequence seen. Views observe the fields.
 */
public class AiResult {
    public final ObservableInt count = new ObservableInt(0);
    public final ObservableLong totalDuration = new ObservableLong(0);
    public final ObservableInt repeatCount = new ObservableInt(0);
    public final ObservableLong durationMillis = new ObservableLong(0);
    public final SequenceListener sequenceListener = new SequenceListener();
    public final SequenceListener sequenceCounter = sequenceListener;

    public void reset() {
        count.set(0);
        totalDuration.set(0);
        repeatCount.set(0);
        durationMillis.set(0);
        sequenceListener.reset();
    }

    /**
     * Keeps the latest action sequence id and the position in it, and how many sequences began.
     */
    public static class SequenceListener {
        public int sequenceId = -1;
        public int sequenceIndex;
        public int sequenceCount;

        public void onReceiveNewSequence(int sequenceId, int sequenceIndex) {
            if (sequenceId != this.sequenceId) {
                this.sequenceId = sequenceId;
                sequenceCount++;
            }
            this.sequenceIndex = sequenceIndex;
        }

        public void reset() {
            sequenceId = -1;
            sequenceIndex = 0;
            sequenceCount = 0;
        }
    }
}
