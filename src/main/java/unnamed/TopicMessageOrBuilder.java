package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors for a topic message; each string field has a matching ByteString accessor for its
 * raw bytes.
 */
public interface TopicMessageOrBuilder extends
        MessageLiteOrBuilder {
  /**
   * <pre>
   * topic 后缀
   * </pre>
   */
  java.lang.String getTopicSuffix();

  /**
   * <pre>
   * topic 后缀
   * </pre>
   */
  com.google.protobuf.ByteString
  getTopicSuffixBytes();

  /**
   * <pre>
   * topic type
   * </pre>
   */
  java.lang.String getType();

  /**
   * <pre>
   * topic type
   * </pre>
   */
  com.google.protobuf.ByteString
  getTypeBytes();
}
