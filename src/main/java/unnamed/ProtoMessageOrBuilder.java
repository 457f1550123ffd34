package unnamed;

/**
 * Narrows the default-instance type returned by the base interface.
 */
public interface ProtoMessageOrBuilder extends MessageOrBuilderBase{
    @Override
    kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
