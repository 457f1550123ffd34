// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: the callback a native API method uses to
// answer a JavaScript call, once (complete) or in steps (setProgressData).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
