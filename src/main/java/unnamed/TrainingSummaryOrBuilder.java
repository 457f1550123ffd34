/*
 * Read-only view shared by a protobuf-lite training summary message and its builder, so code can
 * read either the same way. Each string field has a matching Bytes accessor giving its UTF-8
 * ByteString. Each repeated field has a list getter, an indexed getter and a count.
 * hasMovementPerformance tells whether that nested message is set before getMovementPerformance is
 * read.
 */
package unnamed;

import com.sysato.virgo.proto.Feedback;
import com.sysato.virgo.proto.MovementPerformance;
import com.sysato.virgo.proto.Performance;
import com.sysato.virgo.proto.PlayerScore;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TrainingSummaryOrBuilder
        extends MessageLiteOrBuilder {

    long getTrainingRecordId();

    long getAccountId();

    long getCurrentTimestamp();

    long getRoomItemId();

    String getRoomItemType();

    ByteString getRoomItemTypeBytes();

    String getRoomItemSubType();

    ByteString getRoomItemSubTypeBytes();

    int getScore();

    int getHeartRate();

    int getHeartRatePercent();

    long getCalories();

    long getBurningPoints();

    String getUnit();

    ByteString getUnitBytes();

    boolean getFakeHeartRate();

    boolean getServerTransfer();

    boolean getSkeletonRecognized();

    boolean hasMovementPerformance();

    MovementPerformance getMovementPerformance();

    List<Performance> getPerformanceList();

    /**
     * Index must be in the range from 0 to getPerformanceCount() minus 1.
     */
    Performance getPerformance(int index);

    int getPerformanceCount();

    long getEffectiveDuration();

    List<PlayerScore> getScoresList();

    PlayerScore getScores(int index);

    int getScoresCount();

    List<Feedback> getFeedbackList();

    Feedback getFeedback(int index);

    int getFeedbackCount();
}
