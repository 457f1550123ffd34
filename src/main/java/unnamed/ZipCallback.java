package unnamed;

/**
 * Receives the results of two zipped requests at once, in the order the requests were given.
 */
public abstract class ZipCallback<T1, T2> {

    public abstract void onZipSuccess(T1 t1, T2 t2);
}
