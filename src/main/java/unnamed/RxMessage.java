package unnamed;

import com.sysato.socket.v3.BaseMsg;
import com.sysato.taurus_common.mqtt.entity.MessageEntity;

import androidx.annotation.Keep;

/**
 * A message received by FsfTcpServer, either parsed from the FSF JSON or copied from an MQTT
 * MessageEntity. bizMark and bizIdentifier are set by the receiver.
 */
@Keep
public class RxMessage extends BaseMsg {

    /**
     * Copies the wire fields of an MQTT message; missing numbers become 0.
     */
    public static RxMessage copy(MessageEntity entity) {
        RxMessage message = new RxMessage();
        message.v = entity.getV() == null ? 0 : entity.getV();
        message.msgType = entity.getMsgType();
        message.msgId = entity.getMsgId();
        message.tag = entity.getTag();
        message.ext = entity.getExt();
        message.srcApp = entity.getSrcApp();
        message.destApp = entity.getDestApp();
        message.destType = entity.getDestType();
        message.destId = entity.getDestId();
        message.sessionId = entity.getSessionId();
        message.ack = entity.getAck() == null ? 0 : entity.getAck();
        message.ts = entity.getTs() == null ? 0L : entity.getTs();
        message.payload = entity.getPayload();
        return message;
    }

    @Override
    public String toString() {
        return "RxMessage{msgType=" + msgType + ", msgId=" + msgId + ", tag=" + tag + ", srcApp=" + srcApp
                + ", sessionId=" + sessionId + ", ts=" + ts + ", bizMark=" + bizMark
                + ", bizIdentifier=" + bizIdentifier + ", payload=" + payload + "}";
    }
}
