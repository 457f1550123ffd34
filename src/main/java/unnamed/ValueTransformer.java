/*
 * Single-method contract turning one CompletionObserver into another; apply may throw any
 * Exception.
 */
package unnamed;

public interface ValueTransformer {
   CompletionObserver apply(CompletionObserver observer) throws Exception;
}
