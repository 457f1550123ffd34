/*
 * Read-only accessors of a protobuf-lite message with sender and receiver users, text, code and
 * scene strings (each also as raw bytes), a serial id and a version.
 */
package unnamed;

import com.sysato.taurus_common.proto.BarrageUser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BarrageContentOrBuilder extends MessageLiteOrBuilder {
    BarrageUser getReceiver();

    ByteString getCodeBytes();

    String getText();

    String getCode();

    long getSerialId();

    boolean hasReceiver();

    ByteString getSceneBytes();

    ByteString getTextBytes();

    int getVersion();

    String getScene();

    boolean hasSender();

    BarrageUser getSender();
}
