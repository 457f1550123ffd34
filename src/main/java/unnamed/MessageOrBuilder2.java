/*
 * Declares getDefaultInstanceForType returning k, and isInitialized, over MessageOrBuilderBase.
 */
package unnamed;

public interface MessageOrBuilder2 extends MessageOrBuilderBase {
   @Override
   kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
