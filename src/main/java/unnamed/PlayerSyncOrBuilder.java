/*
 * Read accessors of a protobuf lite player sync message: bones data as a string and as raw bytes,
 * account id, timestamp and group id.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayerSyncOrBuilder extends
        MessageLiteOrBuilder {

    String getBonesData();

    ByteString getBonesDataBytes();

    long getAccountId();

    long getCurrentTimestamp();

    long getPlayerGroupId();
}
