/*
 * Queues LaterTask items and runs one per idle pass of the calling thread's message queue once
 * start() registers the idle handler.
 */
package unnamed;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

public class IdleTaskQueue {
    private Queue<LaterTask> tasks = new LinkedList<>();
    private MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            if (tasks.size() > 0) {
                LaterTask task = tasks.poll();
                new TaskRunner(task).run();
            }
            // Returning true keeps the handler registered while tasks remain; false removes it, so
            // tasks added later need another start().
            return !tasks.isEmpty();
        }
    };

    public IdleTaskQueue addTask(LaterTask task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        Looper.myQueue().addIdleHandler(idleHandler);
    }

}
