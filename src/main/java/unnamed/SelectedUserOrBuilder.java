package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code SelectedUser} and its builder.
 */
public interface SelectedUserOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getAccountId();

    String getUsername();

    String getAvatarUrl();

    int getOrder();

    String getLocation();

    String getGender();

    String getUserTage();

    ByteString getUsernameBytes();

    ByteString getAvatarUrlBytes();

    ByteString getLocationBytes();

    ByteString getGenderBytes();

    ByteString getUserTageBytes();
}
