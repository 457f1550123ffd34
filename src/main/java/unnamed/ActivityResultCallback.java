package unnamed;

import android.annotation.SuppressLint;

/**
 * Callback interface to be invoked when an Activity Result is available
 *
 * @param <O> denotes the type of object used by the callback
 */
public interface ActivityResultCallback<O> {
    /**
     * Called when the result for the corresponding
     * {@link Activity Result Contract} is available.
     *
     * @param result the result returned by the {@link Activity Result Contract}
     */
    void onActivityResult(@SuppressLint("UnknownNullness") O result);
}
