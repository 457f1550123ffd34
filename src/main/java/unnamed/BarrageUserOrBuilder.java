package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf-lite accessor view of a barrage sender or receiver. The Bytes variants expose the string
 * fields as UTF-8 bytes.
 */
public interface BarrageUserOrBuilder extends MessageLiteOrBuilder {
    long getUserId();

    String getUsername();

    ByteString getUsernameBytes();

    String getAvatar();

    ByteString getAvatarBytes();

    String getUserRole();

    ByteString getUserRoleBytes();
}
