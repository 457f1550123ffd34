
package com.sysato.virgo.proto;

import unnamed.AiCourseRealtimeDataEventOrBuilder;

/**
 * Protobuf type {@code AiCourseRealtimeDataEvent}
 */
public  final class AiCourseRealtimeDataEvent extends
    com.google.protobuf.GeneratedMessageLite<
        AiCourseRealtimeDataEvent, AiCourseRealtimeDataEvent.Builder> implements
    // @@protoc_insertion_point(message_implements:AiCourseRealtimeDataEvent)
    AiCourseRealtimeDataEventOrBuilder {
  private AiCourseRealtimeDataEvent() {
    stages_ = emptyProtobufList();
    events_ = emptyProtobufList();
  }
  public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
  private long accountId_;
  /**
   * <code>int64 account_id = 1;</code>
   * @return The accountId.
   */
  @java.lang.Override
  public long getAccountId() {
    return accountId_;
  }
  /**
   * <code>int64 account_id = 1;</code>
   * @param value The accountId to set.
   */
  private void setAccountId(long value) {
    
    accountId_ = value;
  }
  /**
   * <code>int64 account_id = 1;</code>
   */
  private void clearAccountId() {

    accountId_ = 0L;
  }

  public static final int STAGES_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.CourseStage> stages_;
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.sysato.virgo.proto.CourseStage> getStagesList() {
    return stages_;
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  public java.util.List<? extends unnamed.CourseStageOrBuilder> 
      getStagesOrBuilderList() {
    return stages_;
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  @java.lang.Override
  public int getStagesCount() {
    return stages_.size();
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  @java.lang.Override
  public com.sysato.virgo.proto.CourseStage getStages(int index) {
    return stages_.get(index);
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  public unnamed.CourseStageOrBuilder getStagesOrBuilder(
      int index) {
    return stages_.get(index);
  }
  private void ensureStagesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.CourseStage> tmp = stages_;
    if (!tmp.isModifiable()) {
      stages_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void setStages(
      int index, com.sysato.virgo.proto.CourseStage value) {
    value.getClass();
  ensureStagesIsMutable();
    stages_.set(index, value);
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void addStages(com.sysato.virgo.proto.CourseStage value) {
    value.getClass();
  ensureStagesIsMutable();
    stages_.add(value);
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void addStages(
      int index, com.sysato.virgo.proto.CourseStage value) {
    value.getClass();
  ensureStagesIsMutable();
    stages_.add(index, value);
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void addAllStages(
      java.lang.Iterable<? extends com.sysato.virgo.proto.CourseStage> values) {
    ensureStagesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, stages_);
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void clearStages() {
    stages_ = emptyProtobufList();
  }
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  private void removeStages(int index) {
    ensureStagesIsMutable();
    stages_.remove(index);
  }

  public static final int EVENTS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.AIEvent> events_;
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  @java.lang.Override
  public java.util.List<com.sysato.virgo.proto.AIEvent> getEventsList() {
    return events_;
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  public java.util.List<? extends unnamed.AIEventOrBuilder> 
      getEventsOrBuilderList() {
    return events_;
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  @java.lang.Override
  public int getEventsCount() {
    return events_.size();
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  @java.lang.Override
  public com.sysato.virgo.proto.AIEvent getEvents(int index) {
    return events_.get(index);
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  public unnamed.AIEventOrBuilder getEventsOrBuilder(
      int index) {
    return events_.get(index);
  }
  private void ensureEventsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.AIEvent> tmp = events_;
    if (!tmp.isModifiable()) {
      events_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void setEvents(
      int index, com.sysato.virgo.proto.AIEvent value) {
    value.getClass();
  ensureEventsIsMutable();
    events_.set(index, value);
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void addEvents(com.sysato.virgo.proto.AIEvent value) {
    value.getClass();
  ensureEventsIsMutable();
    events_.add(value);
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void addEvents(
      int index, com.sysato.virgo.proto.AIEvent value) {
    value.getClass();
  ensureEventsIsMutable();
    events_.add(index, value);
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void addAllEvents(
      java.lang.Iterable<? extends com.sysato.virgo.proto.AIEvent> values) {
    ensureEventsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, events_);
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void clearEvents() {
    events_ = emptyProtobufList();
  }
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  private void removeEvents(int index) {
    ensureEventsIsMutable();
    events_.remove(index);
  }

  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.sysato.virgo.proto.AiCourseRealtimeDataEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AiCourseRealtimeDataEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.sysato.virgo.proto.AiCourseRealtimeDataEvent, Builder> implements
      // @@protoc_insertion_point(builder_implements:AiCourseRealtimeDataEvent)
      unnamed.AiCourseRealtimeDataEventOrBuilder {
    // Construct using com.sysato.virgo.proto.AiCourseRealtimeDataEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 account_id = 1;</code>
     * @return The accountId.
     */
    @java.lang.Override
    public long getAccountId() {
      return instance.getAccountId();
    }
    /**
     * <code>int64 account_id = 1;</code>
     * @param value The accountId to set.
     * @return This builder for chaining.
     */
    public Builder setAccountId(long value) {
      copyOnWrite();
      instance.setAccountId(value);
      return this;
    }
    /**
     * <code>int64 account_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccountId() {
      copyOnWrite();
      instance.clearAccountId();
      return this;
    }

    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.sysato.virgo.proto.CourseStage> getStagesList() {
      return java.util.Collections.unmodifiableList(
          instance.getStagesList());
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    @java.lang.Override
    public int getStagesCount() {
      return instance.getStagesCount();
    }/**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    @java.lang.Override
    public com.sysato.virgo.proto.CourseStage getStages(int index) {
      return instance.getStages(index);
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder setStages(
        int index, com.sysato.virgo.proto.CourseStage value) {
      copyOnWrite();
      instance.setStages(index, value);
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder setStages(
        int index, com.sysato.virgo.proto.CourseStage.Builder builderForValue) {
      copyOnWrite();
      instance.setStages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder addStages(com.sysato.virgo.proto.CourseStage value) {
      copyOnWrite();
      instance.addStages(value);
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder addStages(
        int index, com.sysato.virgo.proto.CourseStage value) {
      copyOnWrite();
      instance.addStages(index, value);
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder addStages(
        com.sysato.virgo.proto.CourseStage.Builder builderForValue) {
      copyOnWrite();
      instance.addStages(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder addStages(
        int index, com.sysato.virgo.proto.CourseStage.Builder builderForValue) {
      copyOnWrite();
      instance.addStages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder addAllStages(
        java.lang.Iterable<? extends com.sysato.virgo.proto.CourseStage> values) {
      copyOnWrite();
      instance.addAllStages(values);
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder clearStages() {
      copyOnWrite();
      instance.clearStages();
      return this;
    }
    /**
     * <code>repeated .CourseStage stages = 2;</code>
     */
    public Builder removeStages(int index) {
      copyOnWrite();
      instance.removeStages(index);
      return this;
    }

    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.sysato.virgo.proto.AIEvent> getEventsList() {
      return java.util.Collections.unmodifiableList(
          instance.getEventsList());
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    @java.lang.Override
    public int getEventsCount() {
      return instance.getEventsCount();
    }/**
     * <code>repeated .AIEvent events = 3;</code>
     */
    @java.lang.Override
    public com.sysato.virgo.proto.AIEvent getEvents(int index) {
      return instance.getEvents(index);
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder setEvents(
        int index, com.sysato.virgo.proto.AIEvent value) {
      copyOnWrite();
      instance.setEvents(index, value);
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder setEvents(
        int index, com.sysato.virgo.proto.AIEvent.Builder builderForValue) {
      copyOnWrite();
      instance.setEvents(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder addEvents(com.sysato.virgo.proto.AIEvent value) {
      copyOnWrite();
      instance.addEvents(value);
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder addEvents(
        int index, com.sysato.virgo.proto.AIEvent value) {
      copyOnWrite();
      instance.addEvents(index, value);
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder addEvents(
        com.sysato.virgo.proto.AIEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addEvents(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder addEvents(
        int index, com.sysato.virgo.proto.AIEvent.Builder builderForValue) {
      copyOnWrite();
      instance.addEvents(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder addAllEvents(
        java.lang.Iterable<? extends com.sysato.virgo.proto.AIEvent> values) {
      copyOnWrite();
      instance.addAllEvents(values);
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder clearEvents() {
      copyOnWrite();
      instance.clearEvents();
      return this;
    }
    /**
     * <code>repeated .AIEvent events = 3;</code>
     */
    public Builder removeEvents(int index) {
      copyOnWrite();
      instance.removeEvents(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AiCourseRealtimeDataEvent)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.sysato.virgo.proto.AiCourseRealtimeDataEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "accountId_",
            "stages_",
            com.sysato.virgo.proto.CourseStage.class,
            "events_",
            com.sysato.virgo.proto.AIEvent.class,
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0002\u0002\u001b" +
              "\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.sysato.virgo.proto.AiCourseRealtimeDataEvent> parser = PARSER;
        if (parser == null) {
          synchronized (com.sysato.virgo.proto.AiCourseRealtimeDataEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.sysato.virgo.proto.AiCourseRealtimeDataEvent>(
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


  // @@protoc_insertion_point(class_scope:AiCourseRealtimeDataEvent)
  private static final com.sysato.virgo.proto.AiCourseRealtimeDataEvent DEFAULT_INSTANCE;
  static {
    AiCourseRealtimeDataEvent defaultInstance = new AiCourseRealtimeDataEvent();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AiCourseRealtimeDataEvent.class, defaultInstance);
  }

  public static com.sysato.virgo.proto.AiCourseRealtimeDataEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AiCourseRealtimeDataEvent> PARSER;

  public static com.google.protobuf.Parser<AiCourseRealtimeDataEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

