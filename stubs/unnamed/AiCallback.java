package unnamed;

/**
 * Stand-in for the pose engine's result callback (see AiEngine): each frame's result with its
 * result code, and engine errors.
 */
public interface AiCallback {

    void onResult(int what, Object value);

    void onError(int code, String msg);
}
