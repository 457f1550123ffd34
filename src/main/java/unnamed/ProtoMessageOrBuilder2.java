package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Redeclares two members of the interface it extends: the default-instance getter with its return
 * type, and the initialization check.
 */
public interface ProtoMessageOrBuilder2 extends GeneratedMessageLite.d {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
