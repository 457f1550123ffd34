package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by the message and its builder, so reading code can take either. Skeleton
 * data is available as a String and as its raw UTF-8 bytes.
 */
public interface HeartRateInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The accountId.
     */
    long getAccountId();

    /**
     * <pre>
     * heart rate value
     * </pre>
     *
     * @return The heartRate.
     */
    int getHeartRate();

    /**
     * <pre>
     * heart rate percentage
     * </pre>
     *
     * @return The heartRatePercent.
     */
    int getHeartRatePercent();

    /**
     * <pre>
     * skeleton
     * </pre>
     *
     * @return The skeletonData.
     */
    String getSkeletonData();

    /**
     * <pre>
     * skeleton
     * </pre>
     *
     * @return The bytes for skeletonData.
     */
    ByteString
    getSkeletonDataBytes();
}
