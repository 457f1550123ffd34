/*
 * Narrows getDefaultInstanceForType to return the protobuf type k.
 */
package unnamed;

public interface ProtoMessageOrBuilder7 extends MessageOrBuilderBase {
    @Override
    boolean isInitialized();

    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();
}
