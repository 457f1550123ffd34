/*
 * Observer that wraps each incoming value in a MapTask and hands it to the task executor, so
 * mapping runs on the task thread. MapTask reads and writes its lock, mapper, result and
 * lastValue.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

class DedupeObserver implements Observer {

    final TaskExecutor taskExecutor;
    final Object lock;
    final Mapper mapper;
    final MediatorLiveData result;

    /**
     * Last mapped value posted to result; starts null and is changed only inside MapTask under
     * lock.
     */
    Object lastValue;

    DedupeObserver(TaskExecutor taskExecutor, Object lock, Mapper mapper, MediatorLiveData result) {
        this.taskExecutor = taskExecutor;
        this.lock = lock;
        this.mapper = mapper;
        this.result = result;
        lastValue = null;
    }

    @Override
    public void onChanged(Object o) {
        taskExecutor.executeOnTaskThread(new MapTask(this,o));
    }

}
