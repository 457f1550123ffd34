package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code SkeletonDataEvent} and its builder.
 */
public interface SkeletonDataEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getAccountId();

    String getSkeletonData();

    int getHeartRate();

    int getHeartRatePercent();

    ByteString getSkeletonDataBytes();
}
