package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code MovementPerformance} and its builder.
 */
public interface MovementPerformanceOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getMovementId();

    long getRepeats();

    double getRate();
}
