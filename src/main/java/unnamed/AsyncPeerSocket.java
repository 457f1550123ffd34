/*
 * Adapts a publish/subscribe channel into a socket. Outgoing text and close requests are published
 * on this socket's topic as "MSG" or "FIN" messages. Incoming start, data and close messages enter
 * through the package-private handle methods, which pass them to the base class and then to the
 * ServerListener. lastRxTs keeps the timestamp of the last handled incoming message so that each
 * later one can be checked for arriving out of order. A failed publish calls onClosed.
 */
package unnamed;

import android.os.SystemClock;

import java.util.UUID;

public class AsyncPeerSocket extends AbstractSocket<TcpConfig> {
    public final String address;
    public final String topic;

    private final ServerAddress remoteAddress;
    private final ServerListener listener;

    /**
     * Timestamp of the last handled incoming message, starting at 0. handleStartMsg sets it
     * without checking order.
     */
    private long lastRxTs;

    public AsyncPeerSocket(String url, String address, String topic, ServerListener listener) {
        super(new TcpConfig(url, address, topic));
        this.address = address;
        this.topic = topic;
        this.remoteAddress = new SimpleSocketAddress(topic, address);
        this.listener = listener;
    }

    private void checkRxMsgTs(RxMessage rxMsg) {
        // Equal timestamps also count as disorder. The check only logs, and the caller still
        // processes the message.
        if (rxMsg.ts <= lastRxTs) {
            LogUtil.logError("TcpServerV3-AsyncSocketV3", "checkRxMsgTs - disorder: " + rxMsg);
        }
    }

    private void publishTxMsg(String type, String body, String topic, String tag) {
        String msgId = UUID.randomUUID().toString();
        // elapsedRealtime is monotonic, so cost measures the publish round trip in milliseconds
        // even if the wall clock changes. The wall-clock time is passed separately as the message
        // time.
        long start = SystemClock.elapsedRealtime();

        remoteSocket.publish(
                type,
                msgId,
                null,
                body,
                0,
                System.currentTimeMillis(),
                "SESSION",
                topic,
                result -> {
            long cost = SystemClock.elapsedRealtime() - start;
            if (result.getSuccess()) {
                AppLog.info("TcpServerV3-AsyncSocketV3", "%s publish onSuccess: msgId: %s, txMsg: %s, cost: %d", tag, msgId, body, cost);
            } else {
                LogUtil.logErrorFormat("TcpServerV3-AsyncSocketV3", "%s publish onFailure: %s msgId: %s, txMsg: %s, cost: %d", tag, result.getCode() + ":" + result.getError(), msgId, body, cost);
                // Any publish failure, including one for an ordinary data message, shuts the
                // socket down through onClosed, which also notifies the listener.
                onClosed("publish onFailure");
            }
        });
    }

    void handleClosedMsg(String content, RxMessage rxMessage) {
        checkRxMsgTs(rxMessage);
        onClosed(content);
        // lastRxTs is updated only after dispatch, so checkRxMsgTs compares each message against
        // the one before it.
        lastRxTs = rxMessage.ts;
    }

    void handleReceivedMsg(String content, RxMessage rxMessage) {
        checkRxMsgTs(rxMessage);
        onReceiveData(content);
        lastRxTs = rxMessage.ts;
    }

    @Override
    public void close(String from) {
        LogUtil.logInfoFormat("TcpServerV3-AsyncSocketV3", "close - from: %s", from);
        // FIN carries a null body, and onClosed runs at once without waiting for the publish
        // result. If that publish fails, onClosed runs a second time with "publish onFailure".
        publishTxMsg("FIN", null, topic, "close");
        onClosed(from);
    }

    void handleStartMsg(RxMessage rxMessage) {
        onStart();
        lastRxTs = rxMessage.ts;
    }

    @Override
    public ServerAddress getRemoteAddress() {
        return remoteAddress;
    }

    @Override
    public void onClosed(String reason) {
        super.onClosed(reason);
        LogUtil.logInfoFormat("TcpServerV3-AsyncSocketV3", "onClosed - reason: %s", reason);
        listener.onClosed(this, reason);
    }

    @Override
    public void onReceiveData(String msg) {
        super.onReceiveData(msg);
        listener.onRevData(this, msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        listener.onConnectSucc(this);
    }

    @Override
    public void sendMessage(String msg) {
        sendMessage(msg, null);
    }

    @Override
    public void sendMessage(String msg, StringCipher cipher) {
        // active() is called even for a null msg, but a null msg publishes nothing. The cipher
        // argument is not used here.
        active();
        if (msg != null) {
            publishTxMsg("MSG", msg, topic, "sendMessage");
        }
    }

}
