/*
 * Narrows ProtoMessageOrBuilder to a lite protobuf default instance and an initialization check.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public abstract interface ProtoMessageOrBuilder8
  extends ProtoMessageOrBuilder
{
  @Override
  public abstract MessageLite getDefaultInstanceForType();

  @Override
  public abstract boolean isInitialized();
}
