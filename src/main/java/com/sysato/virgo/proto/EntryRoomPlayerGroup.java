
package com.sysato.virgo.proto;

import unnamed.GroupingRoomOrBuilder;

/**
 * Protobuf type {@code EntryRoomPlayerGroup}
 */
public  final class EntryRoomPlayerGroup extends
    com.google.protobuf.GeneratedMessageLite<
        EntryRoomPlayerGroup, EntryRoomPlayerGroup.Builder> implements
    // @@protoc_insertion_point(message_implements:EntryRoomPlayerGroup)
    GroupingRoomOrBuilder {
  private EntryRoomPlayerGroup() {
    code_ = "";
    players_ = emptyProtobufList();
    channels_ = emptyProtobufList();
  }
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <code>int64 id = 1;</code>
   * @return The id.
   */
  @java.lang.Override
  public long getId() {
    return id_;
  }
  /**
   * <code>int64 id = 1;</code>
   * @param value The id to set.
   */
  private void setId(long value) {
    
    id_ = value;
  }
  /**
   * <code>int64 id = 1;</code>
   */
  private void clearId() {

    id_ = 0L;
  }

  public static final int CODE_FIELD_NUMBER = 2;
  private java.lang.String code_;
  /**
   * <code>string code = 2;</code>
   * @return The code.
   */
  @java.lang.Override
  public java.lang.String getCode() {
    return code_;
  }
  /**
   * <code>string code = 2;</code>
   * @return The bytes for code.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(code_);
  }
  /**
   * <code>string code = 2;</code>
   * @param value The code to set.
   */
  private void setCode(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    code_ = value;
  }
  /**
   * <code>string code = 2;</code>
   */
  private void clearCode() {

    code_ = getDefaultInstance().getCode();
  }
  /**
   * <code>string code = 2;</code>
   * @param value The bytes for code to set.
   */
  private void setCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    code_ = value.toStringUtf8();

  }

  public static final int PLAYERS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.EntryGroupingRoomPlayer> players_;
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  @java.lang.Override
  public java.util.List<com.sysato.virgo.proto.EntryGroupingRoomPlayer> getPlayersList() {
    return players_;
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  public java.util.List<? extends unnamed.EntryGroupingRoomPlayerOrBuilder> 
      getPlayersOrBuilderList() {
    return players_;
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  @java.lang.Override
  public int getPlayersCount() {
    return players_.size();
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  @java.lang.Override
  public com.sysato.virgo.proto.EntryGroupingRoomPlayer getPlayers(int index) {
    return players_.get(index);
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  public unnamed.EntryGroupingRoomPlayerOrBuilder getPlayersOrBuilder(
      int index) {
    return players_.get(index);
  }
  private void ensurePlayersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.EntryGroupingRoomPlayer> tmp = players_;
    if (!tmp.isModifiable()) {
      players_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void setPlayers(
      int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
    value.getClass();
  ensurePlayersIsMutable();
    players_.set(index, value);
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void addPlayers(com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
    value.getClass();
  ensurePlayersIsMutable();
    players_.add(value);
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void addPlayers(
      int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
    value.getClass();
  ensurePlayersIsMutable();
    players_.add(index, value);
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void addAllPlayers(
      java.lang.Iterable<? extends com.sysato.virgo.proto.EntryGroupingRoomPlayer> values) {
    ensurePlayersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, players_);
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void clearPlayers() {
    players_ = emptyProtobufList();
  }
  /**
   * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
   */
  private void removePlayers(int index) {
    ensurePlayersIsMutable();
    players_.remove(index);
  }

  public static final int CHANNELS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.Channel> channels_;
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  @java.lang.Override
  public java.util.List<com.sysato.virgo.proto.Channel> getChannelsList() {
    return channels_;
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  public java.util.List<? extends unnamed.ChannelOrBuilder> 
      getChannelsOrBuilderList() {
    return channels_;
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  @java.lang.Override
  public int getChannelsCount() {
    return channels_.size();
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  @java.lang.Override
  public com.sysato.virgo.proto.Channel getChannels(int index) {
    return channels_.get(index);
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  public unnamed.ChannelOrBuilder getChannelsOrBuilder(
      int index) {
    return channels_.get(index);
  }
  private void ensureChannelsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.sysato.virgo.proto.Channel> tmp = channels_;
    if (!tmp.isModifiable()) {
      channels_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void setChannels(
      int index, com.sysato.virgo.proto.Channel value) {
    value.getClass();
  ensureChannelsIsMutable();
    channels_.set(index, value);
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void addChannels(com.sysato.virgo.proto.Channel value) {
    value.getClass();
  ensureChannelsIsMutable();
    channels_.add(value);
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void addChannels(
      int index, com.sysato.virgo.proto.Channel value) {
    value.getClass();
  ensureChannelsIsMutable();
    channels_.add(index, value);
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void addAllChannels(
      java.lang.Iterable<? extends com.sysato.virgo.proto.Channel> values) {
    ensureChannelsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, channels_);
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void clearChannels() {
    channels_ = emptyProtobufList();
  }
  /**
   * <code>repeated .Channel channels = 4;</code>
   */
  private void removeChannels(int index) {
    ensureChannelsIsMutable();
    channels_.remove(index);
  }

  public static final int SEQUENCE_FIELD_NUMBER = 5;
  private int sequence_;
  /**
   * <code>int32 sequence = 5;</code>
   * @return The sequence.
   */
  @java.lang.Override
  public int getSequence() {
    return sequence_;
  }
  /**
   * <code>int32 sequence = 5;</code>
   * @param value The sequence to set.
   */
  private void setSequence(int value) {
    
    sequence_ = value;
  }
  /**
   * <code>int32 sequence = 5;</code>
   */
  private void clearSequence() {

    sequence_ = 0;
  }

  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.sysato.virgo.proto.EntryRoomPlayerGroup parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.sysato.virgo.proto.EntryRoomPlayerGroup prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code EntryRoomPlayerGroup}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.sysato.virgo.proto.EntryRoomPlayerGroup, Builder> implements
      // @@protoc_insertion_point(builder_implements:EntryRoomPlayerGroup)
      unnamed.GroupingRoomOrBuilder {
    // Construct using com.sysato.virgo.proto.EntryRoomPlayerGroup.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public long getId() {
      return instance.getId();
    }
    /**
     * <code>int64 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>int64 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <code>string code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public java.lang.String getCode() {
      return instance.getCode();
    }
    /**
     * <code>string code = 2;</code>
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return instance.getCodeBytes();
    }
    /**
     * <code>string code = 2;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <code>string code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {
      copyOnWrite();
      instance.clearCode();
      return this;
    }
    /**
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
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.sysato.virgo.proto.EntryGroupingRoomPlayer> getPlayersList() {
      return java.util.Collections.unmodifiableList(
          instance.getPlayersList());
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    @java.lang.Override
    public int getPlayersCount() {
      return instance.getPlayersCount();
    }/**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    @java.lang.Override
    public com.sysato.virgo.proto.EntryGroupingRoomPlayer getPlayers(int index) {
      return instance.getPlayers(index);
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder setPlayers(
        int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
      copyOnWrite();
      instance.setPlayers(index, value);
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder setPlayers(
        int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer.Builder builderForValue) {
      copyOnWrite();
      instance.setPlayers(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder addPlayers(com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
      copyOnWrite();
      instance.addPlayers(value);
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder addPlayers(
        int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer value) {
      copyOnWrite();
      instance.addPlayers(index, value);
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder addPlayers(
        com.sysato.virgo.proto.EntryGroupingRoomPlayer.Builder builderForValue) {
      copyOnWrite();
      instance.addPlayers(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder addPlayers(
        int index, com.sysato.virgo.proto.EntryGroupingRoomPlayer.Builder builderForValue) {
      copyOnWrite();
      instance.addPlayers(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder addAllPlayers(
        java.lang.Iterable<? extends com.sysato.virgo.proto.EntryGroupingRoomPlayer> values) {
      copyOnWrite();
      instance.addAllPlayers(values);
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder clearPlayers() {
      copyOnWrite();
      instance.clearPlayers();
      return this;
    }
    /**
     * <code>repeated .EntryGroupingRoomPlayer players = 3;</code>
     */
    public Builder removePlayers(int index) {
      copyOnWrite();
      instance.removePlayers(index);
      return this;
    }

    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.sysato.virgo.proto.Channel> getChannelsList() {
      return java.util.Collections.unmodifiableList(
          instance.getChannelsList());
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    @java.lang.Override
    public int getChannelsCount() {
      return instance.getChannelsCount();
    }/**
     * <code>repeated .Channel channels = 4;</code>
     */
    @java.lang.Override
    public com.sysato.virgo.proto.Channel getChannels(int index) {
      return instance.getChannels(index);
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder setChannels(
        int index, com.sysato.virgo.proto.Channel value) {
      copyOnWrite();
      instance.setChannels(index, value);
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder setChannels(
        int index, com.sysato.virgo.proto.Channel.Builder builderForValue) {
      copyOnWrite();
      instance.setChannels(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder addChannels(com.sysato.virgo.proto.Channel value) {
      copyOnWrite();
      instance.addChannels(value);
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder addChannels(
        int index, com.sysato.virgo.proto.Channel value) {
      copyOnWrite();
      instance.addChannels(index, value);
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder addChannels(
        com.sysato.virgo.proto.Channel.Builder builderForValue) {
      copyOnWrite();
      instance.addChannels(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder addChannels(
        int index, com.sysato.virgo.proto.Channel.Builder builderForValue) {
      copyOnWrite();
      instance.addChannels(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder addAllChannels(
        java.lang.Iterable<? extends com.sysato.virgo.proto.Channel> values) {
      copyOnWrite();
      instance.addAllChannels(values);
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder clearChannels() {
      copyOnWrite();
      instance.clearChannels();
      return this;
    }
    /**
     * <code>repeated .Channel channels = 4;</code>
     */
    public Builder removeChannels(int index) {
      copyOnWrite();
      instance.removeChannels(index);
      return this;
    }

    /**
     * <code>int32 sequence = 5;</code>
     * @return The sequence.
     */
    @java.lang.Override
    public int getSequence() {
      return instance.getSequence();
    }
    /**
     * <code>int32 sequence = 5;</code>
     * @param value The sequence to set.
     * @return This builder for chaining.
     */
    public Builder setSequence(int value) {
      copyOnWrite();
      instance.setSequence(value);
      return this;
    }
    /**
     * <code>int32 sequence = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSequence() {
      copyOnWrite();
      instance.clearSequence();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:EntryRoomPlayerGroup)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.sysato.virgo.proto.EntryRoomPlayerGroup();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "id_",
            "code_",
            "players_",
            com.sysato.virgo.proto.EntryGroupingRoomPlayer.class,
            "channels_",
            com.sysato.virgo.proto.Channel.class,
            "sequence_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0002\u0002\u0208" +
              "\u0003\u001b\u0004\u001b\u0005\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.sysato.virgo.proto.EntryRoomPlayerGroup> parser = PARSER;
        if (parser == null) {
          synchronized (com.sysato.virgo.proto.EntryRoomPlayerGroup.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.sysato.virgo.proto.EntryRoomPlayerGroup>(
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


  // @@protoc_insertion_point(class_scope:EntryRoomPlayerGroup)
  private static final com.sysato.virgo.proto.EntryRoomPlayerGroup DEFAULT_INSTANCE;
  static {
    EntryRoomPlayerGroup defaultInstance = new EntryRoomPlayerGroup();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EntryRoomPlayerGroup.class, defaultInstance);
  }

  public static com.sysato.virgo.proto.EntryRoomPlayerGroup getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EntryRoomPlayerGroup> PARSER;

  public static com.google.protobuf.Parser<EntryRoomPlayerGroup> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

