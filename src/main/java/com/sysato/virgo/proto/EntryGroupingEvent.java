
package com.sysato.virgo.proto;

import unnamed.EntryRoomGroupsOrBuilder;

/**
 * Protobuf type {@code EntryGroupingEvent}
 */
public  final class EntryGroupingEvent extends
    com.google.protobuf.GeneratedMessageLite<
        EntryGroupingEvent, EntryGroupingEvent.Builder> implements
    // @@protoc_insertion_point(message_implements:EntryGroupingEvent)
    EntryRoomGroupsOrBuilder {
  private EntryGroupingEvent() {
    groups_ = emptyProtobufList();
  }
  public static final int GROUPS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.EntryRoomPlayerGroup> groups_;
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  @java.lang.Override
  public java.util.List<com.sysato.virgo.proto.EntryRoomPlayerGroup> getGroupsList() {
    return groups_;
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  public java.util.List<? extends unnamed.GroupingRoomOrBuilder> 
      getGroupsOrBuilderList() {
    return groups_;
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  @java.lang.Override
  public int getGroupsCount() {
    return groups_.size();
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  @java.lang.Override
  public com.sysato.virgo.proto.EntryRoomPlayerGroup getGroups(int index) {
    return groups_.get(index);
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  public unnamed.GroupingRoomOrBuilder getGroupsOrBuilder(
      int index) {
    return groups_.get(index);
  }
  private void ensureGroupsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.EntryRoomPlayerGroup> tmp = groups_;
    if (!tmp.isModifiable()) {
      groups_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void setGroups(
      int index, com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
    value.getClass();
  ensureGroupsIsMutable();
    groups_.set(index, value);
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void addGroups(com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
    value.getClass();
  ensureGroupsIsMutable();
    groups_.add(value);
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void addGroups(
      int index, com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
    value.getClass();
  ensureGroupsIsMutable();
    groups_.add(index, value);
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void addAllGroups(
      java.lang.Iterable<? extends com.sysato.virgo.proto.EntryRoomPlayerGroup> values) {
    ensureGroupsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, groups_);
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void clearGroups() {
    groups_ = emptyProtobufList();
  }
  /**
   * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
   */
  private void removeGroups(int index) {
    ensureGroupsIsMutable();
    groups_.remove(index);
  }

  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.sysato.virgo.proto.EntryGroupingEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.sysato.virgo.proto.EntryGroupingEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.EntryGroupingEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.sysato.virgo.proto.EntryGroupingEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code EntryGroupingEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.sysato.virgo.proto.EntryGroupingEvent, Builder> implements
      // @@protoc_insertion_point(builder_implements:EntryGroupingEvent)
      unnamed.EntryRoomGroupsOrBuilder {
    // Construct using com.sysato.virgo.proto.EntryGroupingEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.sysato.virgo.proto.EntryRoomPlayerGroup> getGroupsList() {
      return java.util.Collections.unmodifiableList(
          instance.getGroupsList());
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    @java.lang.Override
    public int getGroupsCount() {
      return instance.getGroupsCount();
    }/**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    @java.lang.Override
    public com.sysato.virgo.proto.EntryRoomPlayerGroup getGroups(int index) {
      return instance.getGroups(index);
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder setGroups(
        int index, com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
      copyOnWrite();
      instance.setGroups(index, value);
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder setGroups(
        int index, com.sysato.virgo.proto.EntryRoomPlayerGroup.Builder builderForValue) {
      copyOnWrite();
      instance.setGroups(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder addGroups(com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
      copyOnWrite();
      instance.addGroups(value);
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder addGroups(
        int index, com.sysato.virgo.proto.EntryRoomPlayerGroup value) {
      copyOnWrite();
      instance.addGroups(index, value);
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder addGroups(
        com.sysato.virgo.proto.EntryRoomPlayerGroup.Builder builderForValue) {
      copyOnWrite();
      instance.addGroups(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder addGroups(
        int index, com.sysato.virgo.proto.EntryRoomPlayerGroup.Builder builderForValue) {
      copyOnWrite();
      instance.addGroups(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder addAllGroups(
        java.lang.Iterable<? extends com.sysato.virgo.proto.EntryRoomPlayerGroup> values) {
      copyOnWrite();
      instance.addAllGroups(values);
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder clearGroups() {
      copyOnWrite();
      instance.clearGroups();
      return this;
    }
    /**
     * <code>repeated .EntryRoomPlayerGroup groups = 1;</code>
     */
    public Builder removeGroups(int index) {
      copyOnWrite();
      instance.removeGroups(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:EntryGroupingEvent)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.sysato.virgo.proto.EntryGroupingEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "groups_",
            com.sysato.virgo.proto.EntryRoomPlayerGroup.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.sysato.virgo.proto.EntryGroupingEvent> parser = PARSER;
        if (parser == null) {
          synchronized (com.sysato.virgo.proto.EntryGroupingEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.sysato.virgo.proto.EntryGroupingEvent>(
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


  // @@protoc_insertion_point(class_scope:EntryGroupingEvent)
  private static final com.sysato.virgo.proto.EntryGroupingEvent DEFAULT_INSTANCE;
  static {
    EntryGroupingEvent defaultInstance = new EntryGroupingEvent();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EntryGroupingEvent.class, defaultInstance);
  }

  public static com.sysato.virgo.proto.EntryGroupingEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EntryGroupingEvent> PARSER;

  public static com.google.protobuf.Parser<EntryGroupingEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

