package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf-lite accessor view of a player cancelling ready.
 */
public interface PlayerCancelReadyEventOrBuilder extends MessageLiteOrBuilder {
    long getAccountId();
}
