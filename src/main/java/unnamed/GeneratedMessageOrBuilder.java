/*
 * Extends the protobuf lite extendable message-or-builder contract bundled in Kotlin reflection,
 * redeclaring its default-instance and initialization checks unchanged.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public interface GeneratedMessageOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
