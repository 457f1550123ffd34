package com.sysato.taurus_common.proto;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.BarrageContentOrBuilder;

public final class BarrageContent extends
    GeneratedMessageLite<BarrageContent, BarrageContent.Builder> implements
    BarrageContentOrBuilder {
  private BarrageContent() {
    code_ = "";
    text_ = "";
    scene_ = "";
  }
  public static final int SERIALID_FIELD_NUMBER = 1;
  private long serialId_;
  /**
   * <pre>
   *唯一标识
   * </pre>
   *
   * <code>int64 serialId = 1;</code>
   * @return The serialId.
   */
  @java.lang.Override
  public long getSerialId() {
    return serialId_;
  }
  /**
   * <pre>
   *唯一标识
   * </pre>
   *
   * <code>int64 serialId = 1;</code>
   * @param value The serialId to set.
   */
  private void setSerialId(long value) {

    serialId_ = value;
  }
  /**
   * <pre>
   *唯一标识
   * </pre>
   *
   * <code>int64 serialId = 1;</code>
   */
  private void clearSerialId() {

    serialId_ = 0L;
  }

  public static final int CODE_FIELD_NUMBER = 2;
  private String code_;
  /**
   * <pre>
   *订阅topic
   * </pre>
   *
   * <code>string code = 2;</code>
   * @return The code.
   */
  @java.lang.Override
  public String getCode() {
    return code_;
  }
  /**
   * <pre>
   *订阅topic
   * </pre>
   *
   * <code>string code = 2;</code>
   * @return The bytes for code.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(code_);
  }
  /**
   * <pre>
   *订阅topic
   * </pre>
   *
   * <code>string code = 2;</code>
   * @param value The code to set.
   */
  private void setCode(
      String value) {
    value.getClass();

    code_ = value;
  }
  /**
   * <pre>
   *订阅topic
   * </pre>
   *
   * <code>string code = 2;</code>
   */
  private void clearCode() {

    code_ = getDefaultInstance().getCode();
  }
  /**
   * <pre>
   *订阅topic
   * </pre>
   *
   * <code>string code = 2;</code>
   * @param value The bytes for code to set.
   */
  private void setCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    code_ = value.toStringUtf8();
  }

  public static final int TEXT_FIELD_NUMBER = 3;
  private String text_;
  /**
   * <pre>
   *弹幕内容
   * </pre>
   *
   * <code>string text = 3;</code>
   * @return The text.
   */
  @java.lang.Override
  public String getText() {
    return text_;
  }
  /**
   * <pre>
   *弹幕内容
   * </pre>
   *
   * <code>string text = 3;</code>
   * @return The bytes for text.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTextBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(text_);
  }
  /**
   * <pre>
   *弹幕内容
   * </pre>
   *
   * <code>string text = 3;</code>
   * @param value The text to set.
   */
  private void setText(
      String value) {
    value.getClass();

    text_ = value;
  }
  /**
   * <pre>
   *弹幕内容
   * </pre>
   *
   * <code>string text = 3;</code>
   */
  private void clearText() {

    text_ = getDefaultInstance().getText();
  }
  /**
   * <pre>
   *弹幕内容
   * </pre>
   *
   * <code>string text = 3;</code>
   * @param value The bytes for text to set.
   */
  private void setTextBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    text_ = value.toStringUtf8();
  }

  public static final int VERSION_FIELD_NUMBER = 4;
  private int version_;
  /**
   * <pre>
   *版本号
   * </pre>
   *
   * <code>int32 version = 4;</code>
   * @return The version.
   */
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   *版本号
   * </pre>
   *
   * <code>int32 version = 4;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {

    version_ = value;
  }
  /**
   * <pre>
   *版本号
   * </pre>
   *
   * <code>int32 version = 4;</code>
   */
  private void clearVersion() {

    version_ = 0;
  }

  public static final int SENDER_FIELD_NUMBER = 5;
  private com.sysato.taurus_common.proto.BarrageUser sender_;
  /**
   * <pre>
   *发送用户
   * </pre>
   *
   * <code>BarrageUser sender = 5;</code>
   */
  @java.lang.Override
  public boolean hasSender() {
    return sender_ != null;
  }
  /**
   * <pre>
   *发送用户
   * </pre>
   *
   * <code>BarrageUser sender = 5;</code>
   */
  
  @java.lang.Override
  public com.sysato.taurus_common.proto.BarrageUser getSender() {
    return sender_ == null ? com.sysato.taurus_common.proto.BarrageUser.getDefaultInstance() : sender_;
  }
  /**
   * <pre>
   *发送用户
   * </pre>
   *
   * <code>BarrageUser sender = 5;</code>
   */
  private void setSender(com.sysato.taurus_common.proto.BarrageUser value) {
    value.getClass();
  sender_ = value;
    
    }
  /**
   * <pre>
   *发送用户
   * </pre>
   *
   * <code>BarrageUser sender = 5;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeSender(com.sysato.taurus_common.proto.BarrageUser value) {
    value.getClass();
  if (sender_ != null &&
        sender_ != com.sysato.taurus_common.proto.BarrageUser.getDefaultInstance()) {
      sender_ =
        com.sysato.taurus_common.proto.BarrageUser.newBuilder(sender_).mergeFrom(value).buildPartial();
    } else {
      sender_ = value;
    }
    
  }
  /**
   * <pre>
   *发送用户
   * </pre>
   *
   * <code>BarrageUser sender = 5;</code>
   */
  private void clearSender() {  sender_ = null;
    
  }

  public static final int RECEIVER_FIELD_NUMBER = 6;
  private com.sysato.taurus_common.proto.BarrageUser receiver_;
  /**
   * <pre>
   *接收用户
   * </pre>
   *
   * <code>BarrageUser receiver = 6;</code>
   */
  @java.lang.Override
  public boolean hasReceiver() {
    return receiver_ != null;
  }
  /**
   * <pre>
   *接收用户
   * </pre>
   *
   * <code>BarrageUser receiver = 6;</code>
   */
  @java.lang.Override
  public com.sysato.taurus_common.proto.BarrageUser getReceiver() {
    return receiver_ == null ? com.sysato.taurus_common.proto.BarrageUser.getDefaultInstance() : receiver_;
  }
  /**
   * <pre>
   *接收用户
   * </pre>
   *
   * <code>BarrageUser receiver = 6;</code>
   */
  private void setReceiver(com.sysato.taurus_common.proto.BarrageUser value) {
    value.getClass();
  receiver_ = value;
    
    }
  /**
   * <pre>
   *接收用户
   * </pre>
   *
   * <code>BarrageUser receiver = 6;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeReceiver(com.sysato.taurus_common.proto.BarrageUser value) {
    value.getClass();
  if (receiver_ != null &&
        receiver_ != com.sysato.taurus_common.proto.BarrageUser.getDefaultInstance()) {
      receiver_ =
        com.sysato.taurus_common.proto.BarrageUser.newBuilder(receiver_).mergeFrom(value).buildPartial();
    } else {
      receiver_ = value;
    }
    
  }
  /**
   * <pre>
   *接收用户
   * </pre>
   *
   * <code>BarrageUser receiver = 6;</code>
   */
  private void clearReceiver() {  receiver_ = null;
    
  }

  public static final int SCENE_FIELD_NUMBER = 7;
  private String scene_;
  /**
   * <pre>
   *场景
   * </pre>
   *
   * <code>string scene = 7;</code>
   * @return The scene.
   */
  @java.lang.Override
  public String getScene() {
    return scene_;
  }
  /**
   * <pre>
   *场景
   * </pre>
   *
   * <code>string scene = 7;</code>
   * @return The bytes for scene.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSceneBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(scene_);
  }
  /**
   * <pre>
   *场景
   * </pre>
   *
   * <code>string scene = 7;</code>
   * @param value The scene to set.
   */
  private void setScene(
      String value) {
    value.getClass();

    scene_ = value;
  }
  /**
   * <pre>
   *场景
   * </pre>
   *
   * <code>string scene = 7;</code>
   */
  private void clearScene() {

    scene_ = getDefaultInstance().getScene();
  }
  /**
   * <pre>
   *场景
   * </pre>
   *
   * <code>string scene = 7;</code>
   * @param value The bytes for scene to set.
   */
  private void setSceneBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    
    scene_ = value.toStringUtf8();
  }

  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.taurus_common.proto.BarrageContent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.sysato.taurus_common.proto.BarrageContent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BarrageContent, Builder> implements
      BarrageContentOrBuilder {
    // Construct using com.sysato.taurus_common.proto.BarrageContent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *唯一标识
     * </pre>
     *
     * <code>int64 serialId = 1;</code>
     * @return The serialId.
     */
    @Override
    public long getSerialId() {
      return instance.getSerialId();
    }
    /**
     * <pre>
     *唯一标识
     * </pre>
     *
     * <code>int64 serialId = 1;</code>
     * @param value The serialId to set.
     * @return This builder for chaining.
     */
    public Builder setSerialId(long value) {
      copyOnWrite();
      instance.setSerialId(value);
      return this;
    }
    /**
     * <pre>
     *唯一标识
     * </pre>
     *
     * <code>int64 serialId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSerialId() {
      copyOnWrite();
      instance.clearSerialId();
      return this;
    }

    /**
     * <pre>
     *订阅topic
     * </pre>
     *
     * <code>string code = 2;</code>
     * @return The code.
     */
    @Override
    public String getCode() {
      return instance.getCode();
    }
    /**
     * <pre>
     *订阅topic
     * </pre>
     *
     * <code>string code = 2;</code>
     * @return The bytes for code.
     */
    @Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return instance.getCodeBytes();
    }
    /**
     * <pre>
     *订阅topic
     * </pre>
     *
     * <code>string code = 2;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(
        String value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <pre>
     *订阅topic
     * </pre>
     *
     * <code>string code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }
    /**
     * <pre>
     *订阅topic
     * </pre>
     *
     * <code>string code = 2;</code>
     * @param value The bytes for code to set.
     * @return This builder for chaining.
     */
    public Builder setCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCodeBytes(value);
      return this;
    }

    /**
     * <pre>
     *弹幕内容
     * </pre>
     *
     * <code>string text = 3;</code>
     * @return The text.
     */
    @Override
    public String getText() {
      return instance.getText();
    }
    /**
     * <pre>
     *弹幕内容
     * </pre>
     *
     * <code>string text = 3;</code>
     * @return The bytes for text.
     */
    @Override
    public com.google.protobuf.ByteString
        getTextBytes() {
      return instance.getTextBytes();
    }
    /**
     * <pre>
     *弹幕内容
     * </pre>
     *
     * <code>string text = 3;</code>
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(
        String value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }
    /**
     * <pre>
     *弹幕内容
     * </pre>
     *
     * <code>string text = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }
    /**
     * <pre>
     *弹幕内容
     * </pre>
     *
     * <code>string text = 3;</code>
     * @param value The bytes for text to set.
     * @return This builder for chaining.
     */
    public Builder setTextBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTextBytes(value);
      return this;
    }

    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int32 version = 4;</code>
     * @return The version.
     */
    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int32 version = 4;</code>
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int32 version = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    @Override
    public boolean hasSender() {
      return instance.hasSender();
    }
    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    @Override
    public com.sysato.taurus_common.proto.BarrageUser getSender() {
      return instance.getSender();
    }
    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    public Builder setSender(com.sysato.taurus_common.proto.BarrageUser value) {
      copyOnWrite();
      instance.setSender(value);
      return this;
      }
    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    public Builder setSender(
        com.sysato.taurus_common.proto.BarrageUser.Builder builderForValue) {
      copyOnWrite();
      instance.setSender(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    public Builder mergeSender(com.sysato.taurus_common.proto.BarrageUser value) {
      copyOnWrite();
      instance.mergeSender(value);
      return this;
    }
    /**
     * <pre>
     *发送用户
     * </pre>
     *
     * <code>BarrageUser sender = 5;</code>
     */
    public Builder clearSender() {  copyOnWrite();
      instance.clearSender();
      return this;
    }

    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    @Override
    public boolean hasReceiver() {
      return instance.hasReceiver();
    }
    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    @Override
    public com.sysato.taurus_common.proto.BarrageUser getReceiver() {
      return instance.getReceiver();
    }
    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    public Builder setReceiver(com.sysato.taurus_common.proto.BarrageUser value) {
      copyOnWrite();
      instance.setReceiver(value);
      return this;
      }
    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    public Builder setReceiver(
        com.sysato.taurus_common.proto.BarrageUser.Builder builderForValue) {
      copyOnWrite();
      instance.setReceiver(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    public Builder mergeReceiver(com.sysato.taurus_common.proto.BarrageUser value) {
      copyOnWrite();
      instance.mergeReceiver(value);
      return this;
    }
    /**
     * <pre>
     *接收用户
     * </pre>
     *
     * <code>BarrageUser receiver = 6;</code>
     */
    public Builder clearReceiver() {  copyOnWrite();
      instance.clearReceiver();
      return this;
    }

    /**
     * <pre>
     *场景
     * </pre>
     *
     * <code>string scene = 7;</code>
     * @return The scene.
     */
    @Override
    public String getScene() {
      return instance.getScene();
    }
    /**
     * <pre>
     *场景
     * </pre>
     *
     * <code>string scene = 7;</code>
     * @return The bytes for scene.
     */
    @Override
    public com.google.protobuf.ByteString
        getSceneBytes() {
      return instance.getSceneBytes();
    }
    /**
     * <pre>
     *场景
     * </pre>
     *
     * <code>string scene = 7;</code>
     * @param value The scene to set.
     * @return This builder for chaining.
     */
    public Builder setScene(
        String value) {
      copyOnWrite();
      instance.setScene(value);
      return this;
    }
    /**
     * <pre>
     *场景
     * </pre>
     *
     * <code>string scene = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearScene() {
      copyOnWrite();
      instance.clearScene();
      return this;
    }
    /**
     * <pre>
     *场景
     * </pre>
     *
     * <code>string scene = 7;</code>
     * @param value The bytes for scene to set.
     * @return This builder for chaining.
     */
    public Builder setSceneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSceneBytes(value);
      return this;
    }

  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BarrageContent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "serialId_",
            "code_",
            "text_",
            "version_",
            "sender_",
            "receiver_",
            "scene_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
              "\u0003\u0208\u0004\u0004\u0005\t\u0006\t\u0007\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BarrageContent> parser = PARSER;
        if (parser == null) {
          synchronized (BarrageContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BarrageContent>(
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


  private static final com.sysato.taurus_common.proto.BarrageContent DEFAULT_INSTANCE;
  static {
    BarrageContent defaultInstance = new BarrageContent();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BarrageContent.class, defaultInstance);
  }

  public static com.sysato.taurus_common.proto.BarrageContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BarrageContent> PARSER;

  public static com.google.protobuf.Parser<BarrageContent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
