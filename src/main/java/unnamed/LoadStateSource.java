/*
 * Describes a loading source that exposes a FutureResult for completion and a LiveData stream of
 * LoadState values. LoadState can only be subclassed inside this package. Success and InProgress
 * have private constructors and are reached through the shared SUCCESS and IN_PROGRESS constants,
 * while Failure wraps a Throwable. Each state's toString gives a fixed label; Failure also appends
 * the throwable's message.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

public interface LoadStateSource {

    @SuppressLint("SyntheticAccessor")
    LoadState.Success SUCCESS = new LoadState.Success();
    @SuppressLint("SyntheticAccessor")
    LoadState.InProgress IN_PROGRESS = new LoadState.InProgress();

    FutureResult<LoadState.Success> getResult();
    abstract class LoadState {

        LoadState() {
        }

        public static final class Success extends LoadState {

            private Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends LoadState {

            private InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends LoadState {

            private final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }

            /**
             * Example: a message of "timeout" gives "FAILURE (timeout)", and a null message gives
             * "FAILURE (null)". The throwable itself must be non-null.
             */
            @Override
            public String toString() {
                return "FAILURE" + " (" + throwable.getMessage() + ")";
            }
        }

    }

    LiveData<LoadState> getState();

}
