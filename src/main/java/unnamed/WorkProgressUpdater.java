package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Reports progress for a running piece of work identified by its id.
 */
public interface WorkProgressUpdater {

  /**
   * @param applicationContext the context
   * @param id                 the id of the work
   * @param data               progress data
   * @return the pending result of the update
   */
  @NonNull
  FutureResult<Void> updateProgress(@NonNull Context applicationContext, @NonNull UUID id,
      @NonNull androidx.work.Data data);

}
