package unnamed;

/**
 * 通用对象池 [T]为对象
 */
public interface ObjectPool2<T> {
    /**
     * Hands t back to the pool and returns a boolean outcome.
     */
    public boolean release(T t);

    /**
     * Takes an object from the pool.
     */
    public T acquire(); // 从池中获得对象
}
