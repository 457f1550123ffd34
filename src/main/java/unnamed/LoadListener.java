/*
 * Reports, per position, either a loaded song item, which may be null, or an error code with a
 * message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoadListener {
    void onLoaded(int position, @Nullable SongResponse.SongInfo item);

    void onLoadFailed(int position, int errorCode, @NonNull String errorMessage);
}
