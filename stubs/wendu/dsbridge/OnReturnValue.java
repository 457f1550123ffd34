// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: receives what a JavaScript handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
