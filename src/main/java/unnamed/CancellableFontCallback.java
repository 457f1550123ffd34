package unnamed;

import android.graphics.Typeface;

/** Font callback that can be cancelled so a late typeface result is ignored. */
public final class CancellableFontCallback extends FontRetrievalCallback {

    /** Receives the typeface once it is available. */
    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    private final TypefaceApplier callback;

    private final Typeface fallbackTypeface;

    private boolean cancelled;

    public CancellableFontCallback(TypefaceApplier callback, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.callback = callback;
    }

    /** If not cancelled, passes the typeface on to the callback. */
    private void updateIfNotCancelled(Typeface typeface) {
        // Once cancelled, neither a retrieved nor a fallback typeface reaches the callback.
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    /** Cancels the async typeface retrieval callback before it actually happens. */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the callback gets the fallback typeface from the constructor, so it still
        // receives one result.
        updateIfNotCancelled(fallbackTypeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontWasCachedSynchronously) {
        // The cached-synchronously flag is not used.
        updateIfNotCancelled(typeface);
    }
}
