package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sysato.virgo.proto.*;
import java.util.Collections;
import java.util.List;

/**
 * Read accessors shared by the protobuf message {@code RealtimeRankEvent} and its builder.
 */
public interface RealtimeRankEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    int getEnterOrdersCount();

    int getEnterOrders(int index);

    int getScoresCount();

    double getScores(int index);

    int getTotal();

    List<Integer> getEnterOrdersList();

    List<Double> getScoresList();
}
