/*
 * Redeclares isInitialized and getDefaultInstanceForType from MessageOrBuilderBase, fixing the
 * type of the default instance.
 */
package unnamed;

public interface ProtoMessageOrBuilder5 extends
    MessageOrBuilderBase {
  @Override
  boolean isInitialized();

  @Override
  kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();
}
