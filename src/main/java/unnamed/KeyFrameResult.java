package unnamed;

/**
 * The key-frame engine's judgement of one key frame.
 */
public class KeyFrameResult {
    public int score;
    /** The action the frame was recognised as; -1 when none. */
    public int actionId = -1;
    /** Cumulative count of each recognised action, by action name. */
    public java.util.Map<String, Integer> actionCountMap;
}
