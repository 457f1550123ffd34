/*
 * Redeclares two inherited message methods, narrowing the default-instance return type.
 */
package unnamed;

public interface MessageOrBuilder extends MessageOrBuilderBase {
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
