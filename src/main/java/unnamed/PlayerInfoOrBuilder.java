/*
 * Read accessors of a protobuf-lite player message. Each string field also has a ByteString
 * accessor returning its raw bytes. The repeated roles field is read by index, by count or as a
 * list.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PlayerInfoOrBuilder extends MessageLiteOrBuilder {
    long getAccountId();

    int getAge();

    String getAvatarUrl();

    ByteString getAvatarUrlBytes();

    int getEnterOrder();

    String getGender();

    ByteString getGenderBytes();

    String getLocation();

    ByteString getLocationBytes();

    String getRoles(int i);

    ByteString getRolesBytes(int i);

    int getRolesCount();

    List<String> getRolesList();

    String getRoomPlayerType();

    ByteString getRoomPlayerTypeBytes();

    String getUserName();

    ByteString getUserNameBytes();
}
