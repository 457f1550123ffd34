/*
 * Declares the calls a drain loop makes on its owner, plus accept for delivering one value.
 */
package unnamed;

import io.reactivex.Observer;
public interface QueueDrainObserver<T, U> {

    boolean enter();

    boolean cancelled();

    boolean done();

    int leave(int m);

    Throwable error();

    void accept(Observer<? super U> observer, T v);
}
