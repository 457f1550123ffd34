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
 * Read accessors shared by the protobuf message {@code PlayerTrainingMomentEvent} and its builder.
 */
public interface PlayerTrainingMomentEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getAccountId();

    int getHeartRate();

    int getHeartRatePercent();

    long getCalories();

    long getBurningPoints();

    boolean getSkeletonRecognized();

    boolean getFakeHeartRate();

    long getCurrentTimestamp();

    boolean hasMovementPerformance();

    MovementPerformance getMovementPerformance();

    long getRoomItemId();

    String getRoomItemType();

    String getRoomItemSubType();

    int getScore();

    String getUnit();

    boolean getServerTransfer();

    List<PlayerScore> getScoresList();

    int getScoresCount();

    PlayerScore getScores(int index);

    List<Feedback> getFeedbackList();

    int getFeedbackCount();

    Feedback getFeedback(int index);

    List<Performance> getPerformanceList();

    int getPerformanceCount();

    Performance getPerformance(int index);

    long getTrainingRecordId();

    long getEffectiveDuration();

    ByteString getRoomItemTypeBytes();

    ByteString getRoomItemSubTypeBytes();

    ByteString getUnitBytes();
}
