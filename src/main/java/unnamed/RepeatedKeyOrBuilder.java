/*
 * Defines read accessors for a protobuf message with a key, a repeat count and a type. Each string
 * field is also available as its UTF-8 ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RepeatedKeyOrBuilder extends
    MessageLiteOrBuilder {

  java.lang.String getKey();
  ByteString
      getKeyBytes();

  int getRepeats();

  java.lang.String getType();
  ByteString
      getTypeBytes();
}
