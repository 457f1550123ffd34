package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sysato.virgo.proto.*;
import java.util.Objects;

/**
 * Read accessors shared by the protobuf message {@code AIEvent} and its builder.
 */
public interface AIEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    String getType();

    long getValue();

    ByteString getTypeBytes();
}
