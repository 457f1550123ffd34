/*
 * Builds a LiveData that maps every value of a source on the executor's task thread and emits only
 * when the mapped value changes.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class LiveDataMappers {

    private LiveDataMappers(){
    }

    @SuppressLint("LambdaLast")
    public static <In, Out> LiveData<Out> dedupedMappedLiveDataFor(LiveData<In> lhs, Mapper<In, Out> mapper, TaskExecutor taskExecutor) {
        // One lock per returned LiveData, so the compare-and-post steps of its MapTasks run one at
        // a time.
        final Object lock = new Object();
        final MediatorLiveData<Out> result = new MediatorLiveData<>();

        Observer<In> observer = new DedupeObserver(taskExecutor,lock,mapper,result);

        result.addSource(lhs, observer);
        return result;
    }

}
