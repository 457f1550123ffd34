/*
 * Source contract whose single method hands a CompletionObserver to subscribe.
 */
package unnamed;

public interface EventSource {
    void subscribe(CompletionObserver s);
}
