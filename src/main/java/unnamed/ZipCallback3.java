package unnamed;

/**
 * Receives the results of three zipped requests at once, in the order the requests were given.
 */
public abstract class ZipCallback3<T1, T2, T3> {

    public abstract void onZipSuccess(T1 t1, T2 t2, T3 t3);
}
