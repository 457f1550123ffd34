package unnamed;

import android.app.Application;

/**
 * Stand-in for the on-device AI SDK (pose / motion engine), which is not available on this host.
 * init reports through onError that the engine is not present; nothing else of the SDK runs.
 */
public final class AiSdk {

    /** Result of {@link #init}. */
    public interface ResultCallback {
        void onResult(int resultCode, Object resultMsg);

        void onError(int errorCode, String errorMsg);
    }

    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private static final AiSdk instance = new AiSdk();

    private AiSdk() {
    }

    public static AiSdk getInstance() {
        return instance;
    }

    public void init(Application application, ResultCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_ENGINE_UNAVAILABLE, "AI engine not available");
        }
    }
}
