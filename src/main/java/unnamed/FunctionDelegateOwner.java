/*
 * Implemented by objects that expose an Invokable delegate through one getter.
 */
package unnamed;

public interface FunctionDelegateOwner {
    Invokable<?> getFunctionDelegate();

}
