/*
 * Re-declares two inherited methods, one returning a default instance and one checking
 * initialization.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface ProtoMessageOrBuilder6 extends GeneratedMessageLite.d {
  @Override
  kotlin.reflect.jvm.internal.impl.protobuf.k getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
