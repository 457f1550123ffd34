/*
 * Creates SourceInfoStorage objects: an EmptySourceInfoStorage that needs no input, or a
 * ContextSourceInfoStorage built from an Android Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class SourceInfoStorageFactory {
    public static @NonNull SourceInfoStorage newEmptySourceInfoStorage() {
        return new EmptySourceInfoStorage();
    }

    public static @NonNull SourceInfoStorage newSourceInfoStorage(Context context) {
        return new ContextSourceInfoStorage(context);
    }
}
