
package unnamed;

public interface ChannelOrBuilder extends
    // @@protoc_insertion_point(interface_extends:Channel)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string topic_suffix = 1;</code>
   * @return The topicSuffix.
   */
  java.lang.String getTopicSuffix();
  /**
   * <code>string topic_suffix = 1;</code>
   * @return The bytes for topicSuffix.
   */
  com.google.protobuf.ByteString
      getTopicSuffixBytes();

  /**
   * <code>string type = 2;</code>
   * @return The type.
   */
  java.lang.String getType();
  /**
   * <code>string type = 2;</code>
   * @return The bytes for type.
   */
  com.google.protobuf.ByteString
      getTypeBytes();
}
