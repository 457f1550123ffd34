/*
 * Declares an asynchronous call applying ForegroundInfo for a UUID, returning FutureResult.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface ForegroundUpdater {
    FutureResult<Void> setForegroundAsync(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
