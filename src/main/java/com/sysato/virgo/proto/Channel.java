
package com.sysato.virgo.proto;

import unnamed.ChannelOrBuilder;

/**
 * Protobuf type {@code Channel}
 */
public  final class Channel extends
    com.google.protobuf.GeneratedMessageLite<
        Channel, Channel.Builder> implements
    // @@protoc_insertion_point(message_implements:Channel)
    ChannelOrBuilder {
  private Channel() {
    topicSuffix_ = "";
    type_ = "";
  }
  public static final int TOPIC_SUFFIX_FIELD_NUMBER = 1;
  private java.lang.String topicSuffix_;
  /**
   * <code>string topic_suffix = 1;</code>
   * @return The topicSuffix.
   */
  @java.lang.Override
  public java.lang.String getTopicSuffix() {
    return topicSuffix_;
  }
  /**
   * <code>string topic_suffix = 1;</code>
   * @return The bytes for topicSuffix.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTopicSuffixBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(topicSuffix_);
  }
  /**
   * <code>string topic_suffix = 1;</code>
   * @param value The topicSuffix to set.
   */
  private void setTopicSuffix(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    topicSuffix_ = value;
  }
  /**
   * <code>string topic_suffix = 1;</code>
   */
  private void clearTopicSuffix() {

    topicSuffix_ = getDefaultInstance().getTopicSuffix();
  }
  /**
   * <code>string topic_suffix = 1;</code>
   * @param value The bytes for topicSuffix to set.
   */
  private void setTopicSuffixBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    topicSuffix_ = value.toStringUtf8();

  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private java.lang.String type_;
  /**
   * <code>string type = 2;</code>
   * @return The type.
   */
  @java.lang.Override
  public java.lang.String getType() {
    return type_;
  }
  /**
   * <code>string type = 2;</code>
   * @return The bytes for type.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  /**
   * <code>string type = 2;</code>
   * @param value The type to set.
   */
  private void setType(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    type_ = value;
  }
  /**
   * <code>string type = 2;</code>
   */
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }
  /**
   * <code>string type = 2;</code>
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();

  }

  public static com.sysato.virgo.proto.Channel parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.sysato.virgo.proto.Channel parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.sysato.virgo.proto.Channel parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.Channel parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.sysato.virgo.proto.Channel prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Channel}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.sysato.virgo.proto.Channel, Builder> implements
      // @@protoc_insertion_point(builder_implements:Channel)
      unnamed.ChannelOrBuilder {
    // Construct using com.sysato.virgo.proto.Channel.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string topic_suffix = 1;</code>
     * @return The topicSuffix.
     */
    @java.lang.Override
    public java.lang.String getTopicSuffix() {
      return instance.getTopicSuffix();
    }
    /**
     * <code>string topic_suffix = 1;</code>
     * @return The bytes for topicSuffix.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTopicSuffixBytes() {
      return instance.getTopicSuffixBytes();
    }
    /**
     * <code>string topic_suffix = 1;</code>
     * @param value The topicSuffix to set.
     * @return This builder for chaining.
     */
    public Builder setTopicSuffix(
        java.lang.String value) {
      copyOnWrite();
      instance.setTopicSuffix(value);
      return this;
    }
    /**
     * <code>string topic_suffix = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTopicSuffix() {
      copyOnWrite();
      instance.clearTopicSuffix();
      return this;
    }
    /**
     * <code>string topic_suffix = 1;</code>
     * @param value The bytes for topicSuffix to set.
     * @return This builder for chaining.
     */
    public Builder setTopicSuffixBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTopicSuffixBytes(value);
      return this;
    }

    /**
     * <code>string type = 2;</code>
     * @return The type.
     */
    @java.lang.Override
    public java.lang.String getType() {
      return instance.getType();
    }
    /**
     * <code>string type = 2;</code>
     * @return The bytes for type.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     * <code>string type = 2;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(
        java.lang.String value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>string type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }
    /**
     * <code>string type = 2;</code>
     * @param value The bytes for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTypeBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:Channel)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.sysato.virgo.proto.Channel();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "topicSuffix_",
            "type_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.sysato.virgo.proto.Channel> parser = PARSER;
        if (parser == null) {
          synchronized (com.sysato.virgo.proto.Channel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.sysato.virgo.proto.Channel>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:Channel)
  private static final com.sysato.virgo.proto.Channel DEFAULT_INSTANCE;
  static {
    Channel defaultInstance = new Channel();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Channel.class, defaultInstance);
  }

  public static com.sysato.virgo.proto.Channel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Channel> PARSER;

  public static com.google.protobuf.Parser<Channel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

