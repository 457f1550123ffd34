package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code Performance} and its builder.
 */
public interface PerformanceOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    int getResonance();

    String getType();

    com.google.protobuf.ByteString getTypeBytes();
}
