package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Accessors for a protobuf message holding a type string, its raw bytes, and a long value.
 */
public interface TypedValueOrBuilder extends MessageLiteOrBuilder {

  String getType();

  ByteString getTypeBytes();

  long getValue();
}
