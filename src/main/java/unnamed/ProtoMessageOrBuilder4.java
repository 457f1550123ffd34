/*
 * Re-declares the default-instance accessor and the initialization check inherited from
 * MessageOrBuilderBase.
 */
package unnamed;

public interface ProtoMessageOrBuilder4 extends MessageOrBuilderBase {
   @Override
   kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
