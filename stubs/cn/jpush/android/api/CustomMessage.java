// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: a plain stand-in for a push host: a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "'}";
    }
}
