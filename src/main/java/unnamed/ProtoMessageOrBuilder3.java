/*
 * Narrows MessageOrBuilderBase so getDefaultInstanceForType returns
 * kotlin.reflect.jvm.internal.impl.protobuf.k; isInitialized is redeclared unchanged.
 */
package unnamed;

public interface ProtoMessageOrBuilder3 extends MessageOrBuilderBase {
    @Override // unnamed.MessageOrBuilderBase
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override // unnamed.MessageOrBuilderBase
    boolean isInitialized();
}
