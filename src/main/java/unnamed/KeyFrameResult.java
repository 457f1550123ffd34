package unnamed;

/**
 * The key-frame engine's judgement of one key frame.
 */
public class KeyFrameResult {
    public int score;
}
