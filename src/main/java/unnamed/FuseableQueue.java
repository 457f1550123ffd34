/*
 * Joins the FuseableObserver and Disposable contracts into a single type. It redeclares their
 * methods with @Override and adds no new ones.
 */
package unnamed;

public interface FuseableQueue<T> extends FuseableObserver<T>, Disposable {
    @Override
    void dispose();

    @Override
    boolean isDisposed();

    @Override
    void clear();

    @Override
    boolean isEmpty();

    @Override
    boolean offer(T value1, T value2);

    @Override
    boolean offer(T value);

    @Override
    T poll() throws Exception;

    @Override
    int requestFusion(int mode);
}
