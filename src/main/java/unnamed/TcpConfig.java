package unnamed;

import com.sysato.android.fsf.client.FsfServiceClient;

import java.util.Objects;

/**
 * One peer of the FSF message link: this app's suffix (url), the peer's app (address) and its session (topic).
 * Messages to the peer go out through FsfServiceClient.sendMessage, in the argument order FsfTcpServer uses.
 */
public class TcpConfig {
    public final String url;
    public final String address;
    public final String topic;

    public TcpConfig(String url, String address, String topic) {
        this.url = url;
        this.address = address;
        this.topic = topic;
    }

    public void publish(String msgType, String msgId, String bizMark, String payload, int realtime, long ts,
                        String destType, String destNode, FsfResultCallback<Void> callback) {
        FsfServiceClient.INSTANCE.sendMessage(msgType, msgId, bizMark, payload, realtime, ts, destType, destNode,
                url, null, null, callback);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TcpConfig)) return false;
        TcpConfig that = (TcpConfig) o;
        return Objects.equals(url, that.url) && Objects.equals(address, that.address) && Objects.equals(topic, that.topic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, address, topic);
    }
}
