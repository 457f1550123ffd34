package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf-lite accessor view of a high-five event: who gave it, whether it landed and when.
 */
public interface PlayerHighFiveEventOrBuilder extends MessageLiteOrBuilder {
    long getAccountId();

    boolean getSuccess();

    long getCurrentTimestamp();
}
