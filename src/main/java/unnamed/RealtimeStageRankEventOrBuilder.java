package unnamed;

import com.google.protobuf.ByteString;
import com.sysato.virgo.proto.*;

import java.util.List;

/**
 * Read accessors shared by the protobuf message {@code RealtimeStageRankEvent} and its builder.
 */
public interface RealtimeStageRankEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getId();

    String getType();

    ByteString getTypeBytes();

    List<Integer> getEnterOrdersList();

    int getEnterOrdersCount();

    int getEnterOrders(int index);

    List<Double> getScoresList();

    int getScoresCount();

    double getScores(int index);

    int getTotal();

    boolean getIsEnded();
}
