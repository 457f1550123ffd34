package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * Protobuf-lite accessor view of a player in the room. Roles is a repeated field; the Bytes variants
 * expose the string fields as UTF-8 bytes.
 */
public interface OnlinePlayerOrBuilder extends MessageLiteOrBuilder {
    long getAccountId();

    String getUsername();

    ByteString getUsernameBytes();

    String getAvatar();

    ByteString getAvatarBytes();

    String getGender();

    ByteString getGenderBytes();

    String getLocation();

    ByteString getLocationBytes();

    int getAge();

    List<String> getRolesList();

    int getRolesCount();

    String getRoles(int index);

    ByteString getRolesBytes(int index);

    String getRoomPlayerType();

    ByteString getRoomPlayerTypeBytes();

    int getEnterOrder();
}
