/*
 * Converts a Flowable of T into a result of type R.
 */
package unnamed;

public interface StreamTransformer<T, R> {

    R apply(io.reactivex.Flowable<T> flowable);
}
