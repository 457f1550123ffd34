/*
 * Chain of task requests that can be extended with then, combined with other chains, enqueued, and
 * queried for WorkInfo as LiveData or a future.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;

import java.util.Collections;
import java.util.List;

public abstract class WorkContinuation {

    public static WorkContinuation combine(@NonNull List<WorkContinuation> continuations) {
        // Delegates to the first continuation's combineWith with the whole list; an empty list
        // throws IndexOutOfBoundsException.
        return continuations.get(0).combineWith(continuations);
    }

    public final WorkContinuation then(@NonNull TaskRequest work) {
        return then(Collections.singletonList(work));
    }

    public abstract WorkContinuation then(
            @NonNull List<TaskRequest> work);

    public abstract LoadStateSource enqueue();

    public abstract LiveData<List<WorkInfo>> getWorkInfosLiveData();

    public abstract ListenableFuture<List<WorkInfo>> getWorkInfos();

    protected abstract WorkContinuation combineWith(
            @NonNull List<WorkContinuation> continuations);

}
