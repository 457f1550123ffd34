package unnamed;

/**
 * The pose engine's action-engine (phase tracker) output for one frame: the repeat count, the
 * phase state, the sequence it belongs to and the feedback ids it raised. Ids below 0 mean none.
 */
public class ActionEngineInfo {
    public int count;
    public int value;
    public int state;
    public int status;
    public long duration;
    public int sequence;
    public int sequenceIndex;
    public int sequenceId;
    public int sequenceLength;
    public int sequenceData;
    public int checkId = -1;
    public int correctId = -1;
    public int improvementId = -1;
    public int primaryFeedbackId = -1;
    public int secondaryFeedbackId = -1;
    public int defaultFeedbackId = -1;
    /**
     * Empty (count 0, no feedbacks) until the engine fills it.
     */
    public CountState countState = new CountState();
}
