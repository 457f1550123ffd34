
package unnamed;

/**
 * Protobuf type {@code AiBodyList}
 */
public  final class AiBodyList extends
    com.google.protobuf.GeneratedMessageLite<
        AiBodyList, AiBodyList.Builder> implements
    // @@protoc_insertion_point(message_implements:AiBodyList)
    AiBodyListOrBuilder {
  private AiBodyList() {
    aiBodyProtoList_ = emptyProtobufList();
  }
  public static final int COUNT_FIELD_NUMBER = 1;
  private int count_;
  /**
   * <code>int32 count = 1;</code>
   * @return The count.
   */
  @java.lang.Override
  public int getCount() {
    return count_;
  }
  /**
   * <code>int32 count = 1;</code>
   * @param value The count to set.
   */
  private void setCount(int value) {
    
    count_ = value;
  }
  /**
   * <code>int32 count = 1;</code>
   */
  private void clearCount() {

    count_ = 0;
  }

  public static final int AI_BODY_PROTO_LIST_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<unnamed.AiBodyProto> aiBodyProtoList_;
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  @java.lang.Override
  public java.util.List<unnamed.AiBodyProto> getAiBodyProtoListList() {
    return aiBodyProtoList_;
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  public java.util.List<? extends unnamed.AiBodyProtoOrBuilder> 
      getAiBodyProtoListOrBuilderList() {
    return aiBodyProtoList_;
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  @java.lang.Override
  public int getAiBodyProtoListCount() {
    return aiBodyProtoList_.size();
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  @java.lang.Override
  public unnamed.AiBodyProto getAiBodyProtoList(int index) {
    return aiBodyProtoList_.get(index);
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  public unnamed.AiBodyProtoOrBuilder getAiBodyProtoListOrBuilder(
      int index) {
    return aiBodyProtoList_.get(index);
  }
  private void ensureAiBodyProtoListIsMutable() {
    com.google.protobuf.Internal.ProtobufList<unnamed.AiBodyProto> tmp = aiBodyProtoList_;
    if (!tmp.isModifiable()) {
      aiBodyProtoList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void setAiBodyProtoList(
      int index, unnamed.AiBodyProto value) {
    value.getClass();
  ensureAiBodyProtoListIsMutable();
    aiBodyProtoList_.set(index, value);
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void addAiBodyProtoList(unnamed.AiBodyProto value) {
    value.getClass();
  ensureAiBodyProtoListIsMutable();
    aiBodyProtoList_.add(value);
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void addAiBodyProtoList(
      int index, unnamed.AiBodyProto value) {
    value.getClass();
  ensureAiBodyProtoListIsMutable();
    aiBodyProtoList_.add(index, value);
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void addAllAiBodyProtoList(
      java.lang.Iterable<? extends unnamed.AiBodyProto> values) {
    ensureAiBodyProtoListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, aiBodyProtoList_);
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void clearAiBodyProtoList() {
    aiBodyProtoList_ = emptyProtobufList();
  }
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  private void removeAiBodyProtoList(int index) {
    ensureAiBodyProtoListIsMutable();
    aiBodyProtoList_.remove(index);
  }

  public static unnamed.AiBodyList parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static unnamed.AiBodyList parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static unnamed.AiBodyList parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static unnamed.AiBodyList parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static unnamed.AiBodyList parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static unnamed.AiBodyList parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static unnamed.AiBodyList parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static unnamed.AiBodyList parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static unnamed.AiBodyList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static unnamed.AiBodyList parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static unnamed.AiBodyList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static unnamed.AiBodyList parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(unnamed.AiBodyList prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AiBodyList}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        unnamed.AiBodyList, Builder> implements
      // @@protoc_insertion_point(builder_implements:AiBodyList)
      unnamed.AiBodyListOrBuilder {
    // Construct using unnamed.AiBodyList.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 count = 1;</code>
     * @return The count.
     */
    @java.lang.Override
    public int getCount() {
      return instance.getCount();
    }
    /**
     * <code>int32 count = 1;</code>
     * @param value The count to set.
     * @return This builder for chaining.
     */
    public Builder setCount(int value) {
      copyOnWrite();
      instance.setCount(value);
      return this;
    }
    /**
     * <code>int32 count = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCount() {
      copyOnWrite();
      instance.clearCount();
      return this;
    }

    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    @java.lang.Override
    public java.util.List<unnamed.AiBodyProto> getAiBodyProtoListList() {
      return java.util.Collections.unmodifiableList(
          instance.getAiBodyProtoListList());
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    @java.lang.Override
    public int getAiBodyProtoListCount() {
      return instance.getAiBodyProtoListCount();
    }/**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    @java.lang.Override
    public unnamed.AiBodyProto getAiBodyProtoList(int index) {
      return instance.getAiBodyProtoList(index);
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder setAiBodyProtoList(
        int index, unnamed.AiBodyProto value) {
      copyOnWrite();
      instance.setAiBodyProtoList(index, value);
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder setAiBodyProtoList(
        int index, unnamed.AiBodyProto.Builder builderForValue) {
      copyOnWrite();
      instance.setAiBodyProtoList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder addAiBodyProtoList(unnamed.AiBodyProto value) {
      copyOnWrite();
      instance.addAiBodyProtoList(value);
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder addAiBodyProtoList(
        int index, unnamed.AiBodyProto value) {
      copyOnWrite();
      instance.addAiBodyProtoList(index, value);
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder addAiBodyProtoList(
        unnamed.AiBodyProto.Builder builderForValue) {
      copyOnWrite();
      instance.addAiBodyProtoList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder addAiBodyProtoList(
        int index, unnamed.AiBodyProto.Builder builderForValue) {
      copyOnWrite();
      instance.addAiBodyProtoList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder addAllAiBodyProtoList(
        java.lang.Iterable<? extends unnamed.AiBodyProto> values) {
      copyOnWrite();
      instance.addAllAiBodyProtoList(values);
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder clearAiBodyProtoList() {
      copyOnWrite();
      instance.clearAiBodyProtoList();
      return this;
    }
    /**
     * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
     */
    public Builder removeAiBodyProtoList(int index) {
      copyOnWrite();
      instance.removeAiBodyProtoList(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AiBodyList)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new unnamed.AiBodyList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "count_",
            "aiBodyProtoList_",
            unnamed.AiBodyProto.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<unnamed.AiBodyList> parser = PARSER;
        if (parser == null) {
          synchronized (unnamed.AiBodyList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<unnamed.AiBodyList>(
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


  // @@protoc_insertion_point(class_scope:AiBodyList)
  private static final unnamed.AiBodyList DEFAULT_INSTANCE;
  static {
    AiBodyList defaultInstance = new AiBodyList();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AiBodyList.class, defaultInstance);
  }

  public static unnamed.AiBodyList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AiBodyList> PARSER;

  public static com.google.protobuf.Parser<AiBodyList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

