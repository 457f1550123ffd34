/*
 * A single-method factory that produces a T from createInstance, usable as a lambda.
 */
package unnamed;

public interface InstanceFactory<T> {
    T createInstance();
}
