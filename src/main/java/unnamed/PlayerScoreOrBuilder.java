package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sysato.virgo.proto.*;
import java.util.Objects;

/**
 * Read accessors shared by the protobuf message {@code PlayerScore} and its builder.
 */
public interface PlayerScoreOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    double getScore();

    String getUnit();

    String getType();

    ByteString getUnitBytes();

    ByteString getTypeBytes();
}
