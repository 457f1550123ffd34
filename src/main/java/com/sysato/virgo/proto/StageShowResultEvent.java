package com.sysato.virgo.proto;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.SelectedUserOrBuilder;
import unnamed.StageShowResultEventOrBuilder;

public final class StageShowResultEvent extends
    com.google.protobuf.GeneratedMessageLite<
        StageShowResultEvent, StageShowResultEvent.Builder> implements
    StageShowResultEventOrBuilder {
  private StageShowResultEvent() {
    showType_ = "";
    selectedUsers_ = emptyProtobufList();
    preDoMethod_ = "";
  }
  public static final int SEQUENCE_FIELD_NUMBER = 1;
  private long sequence_;
  @java.lang.Override
  public long getSequence() {
    return sequence_;
  }
  private void setSequence(long value) {

    sequence_ = value;
  }
  private void clearSequence() {

    sequence_ = 0L;
  }

  public static final int ROOMID_FIELD_NUMBER = 2;
  private long roomId_;
  @java.lang.Override
  public long getRoomId() {
    return roomId_;
  }
  private void setRoomId(long value) {

    roomId_ = value;
  }
  private void clearRoomId() {

    roomId_ = 0L;
  }

  public static final int ROOMITEMID_FIELD_NUMBER = 3;
  private long roomItemId_;
  @java.lang.Override
  public long getRoomItemId() {
    return roomItemId_;
  }
  private void setRoomItemId(long value) {

    roomItemId_ = value;
  }
  private void clearRoomItemId() {

    roomItemId_ = 0L;
  }

  public static final int SHOWTYPE_FIELD_NUMBER = 4;
  private java.lang.String showType_;
  @java.lang.Override
  public java.lang.String getShowType() {
    return showType_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getShowTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(showType_);
  }
  private void setShowType(
      java.lang.String value) {
    value.getClass();
  
    showType_ = value;
  }
  private void clearShowType() {

    showType_ = getDefaultInstance().getShowType();
  }
  private void setShowTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    showType_ = value.toStringUtf8();

  }

  public static final int SHOWTARGETVAL_FIELD_NUMBER = 5;
  private int showTargetVal_;
  @java.lang.Override
  public int getShowTargetVal() {
    return showTargetVal_;
  }
  private void setShowTargetVal(int value) {

    showTargetVal_ = value;
  }
  private void clearShowTargetVal() {

    showTargetVal_ = 0;
  }

  public static final int SHOWENDTIME_FIELD_NUMBER = 6;
  private long showEndTime_;
  @java.lang.Override
  public long getShowEndTime() {
    return showEndTime_;
  }
  private void setShowEndTime(long value) {

    showEndTime_ = value;
  }
  private void clearShowEndTime() {

    showEndTime_ = 0L;
  }

  public static final int PRESEQUENCE_FIELD_NUMBER = 7;
  private long preSequence_;
  @java.lang.Override
  public long getPreSequence() {
    return preSequence_;
  }
  private void setPreSequence(long value) {

    preSequence_ = value;
  }
  private void clearPreSequence() {

    preSequence_ = 0L;
  }

  public static final int PREDOMETHOD_FIELD_NUMBER = 8;
  private java.lang.String preDoMethod_;
  @java.lang.Override
  public java.lang.String getPreDoMethod() {
    return preDoMethod_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPreDoMethodBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(preDoMethod_);
  }
  private void setPreDoMethod(
      java.lang.String value) {
    value.getClass();
  
    preDoMethod_ = value;
  }
  private void clearPreDoMethod() {

    preDoMethod_ = getDefaultInstance().getPreDoMethod();
  }
  private void setPreDoMethodBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    preDoMethod_ = value.toStringUtf8();

  }

  public static final int SELECTEDUSERS_FIELD_NUMBER = 9;
  private com.google.protobuf.Internal.ProtobufList<SelectedUser> selectedUsers_;
  @java.lang.Override
  public java.util.List<SelectedUser> getSelectedUsersList() {
    return selectedUsers_;
  }
  public java.util.List<? extends SelectedUserOrBuilder>
      getSelectedUsersOrBuilderList() {
    return selectedUsers_;
  }
  @java.lang.Override
  public int getSelectedUsersCount() {
    return selectedUsers_.size();
  }
  @java.lang.Override
  public SelectedUser getSelectedUsers(int index) {
    return selectedUsers_.get(index);
  }
  public SelectedUserOrBuilder getSelectedUsersOrBuilder(
      int index) {
    return selectedUsers_.get(index);
  }
  private void ensureSelectedUsersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<SelectedUser> tmp = selectedUsers_;
    if (!tmp.isModifiable()) {
      selectedUsers_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setSelectedUsers(
      int index, SelectedUser value) {
    value.getClass();
  ensureSelectedUsersIsMutable();
    selectedUsers_.set(index, value);
  }
  private void addSelectedUsers(SelectedUser value) {
    value.getClass();
  ensureSelectedUsersIsMutable();
    selectedUsers_.add(value);
  }
  private void addSelectedUsers(
      int index, SelectedUser value) {
    value.getClass();
  ensureSelectedUsersIsMutable();
    selectedUsers_.add(index, value);
  }
  private void addAllSelectedUsers(
      java.lang.Iterable<? extends SelectedUser> values) {
    ensureSelectedUsersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, selectedUsers_);
  }
  private void clearSelectedUsers() {
    selectedUsers_ = emptyProtobufList();
  }
  private void removeSelectedUsers(int index) {
    ensureSelectedUsersIsMutable();
    selectedUsers_.remove(index);
  }

  public static StageShowResultEvent parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StageShowResultEvent parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StageShowResultEvent parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StageShowResultEvent parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StageShowResultEvent parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StageShowResultEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StageShowResultEvent parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StageShowResultEvent parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StageShowResultEvent parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StageShowResultEvent parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StageShowResultEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StageShowResultEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StageShowResultEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        StageShowResultEvent, Builder> implements
      StageShowResultEventOrBuilder {
    // Construct using com.sysato.virgo.proto.StageShowResultEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public long getSequence() {
      return instance.getSequence();
    }
    public Builder setSequence(long value) {
      copyOnWrite();
      instance.setSequence(value);
      return this;
    }
    public Builder clearSequence() {  copyOnWrite();
      instance.clearSequence();
      return this;
    }

    @java.lang.Override
    public long getRoomId() {
      return instance.getRoomId();
    }
    public Builder setRoomId(long value) {
      copyOnWrite();
      instance.setRoomId(value);
      return this;
    }
    public Builder clearRoomId() {  copyOnWrite();
      instance.clearRoomId();
      return this;
    }

    @java.lang.Override
    public long getRoomItemId() {
      return instance.getRoomItemId();
    }
    public Builder setRoomItemId(long value) {
      copyOnWrite();
      instance.setRoomItemId(value);
      return this;
    }
    public Builder clearRoomItemId() {  copyOnWrite();
      instance.clearRoomItemId();
      return this;
    }

    @java.lang.Override
    public java.lang.String getShowType() {
      return instance.getShowType();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getShowTypeBytes() {
      return instance.getShowTypeBytes();
    }
    public Builder setShowType(
        java.lang.String value) {
      copyOnWrite();
      instance.setShowType(value);
      return this;
    }
    public Builder clearShowType() {  copyOnWrite();
      instance.clearShowType();
      return this;
    }
    public Builder setShowTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShowTypeBytes(value);
      return this;
    }

    @java.lang.Override
    public int getShowTargetVal() {
      return instance.getShowTargetVal();
    }
    public Builder setShowTargetVal(int value) {
      copyOnWrite();
      instance.setShowTargetVal(value);
      return this;
    }
    public Builder clearShowTargetVal() {  copyOnWrite();
      instance.clearShowTargetVal();
      return this;
    }

    @java.lang.Override
    public long getShowEndTime() {
      return instance.getShowEndTime();
    }
    public Builder setShowEndTime(long value) {
      copyOnWrite();
      instance.setShowEndTime(value);
      return this;
    }
    public Builder clearShowEndTime() {  copyOnWrite();
      instance.clearShowEndTime();
      return this;
    }

    @java.lang.Override
    public long getPreSequence() {
      return instance.getPreSequence();
    }
    public Builder setPreSequence(long value) {
      copyOnWrite();
      instance.setPreSequence(value);
      return this;
    }
    public Builder clearPreSequence() {  copyOnWrite();
      instance.clearPreSequence();
      return this;
    }

    @java.lang.Override
    public java.lang.String getPreDoMethod() {
      return instance.getPreDoMethod();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPreDoMethodBytes() {
      return instance.getPreDoMethodBytes();
    }
    public Builder setPreDoMethod(
        java.lang.String value) {
      copyOnWrite();
      instance.setPreDoMethod(value);
      return this;
    }
    public Builder clearPreDoMethod() {  copyOnWrite();
      instance.clearPreDoMethod();
      return this;
    }
    public Builder setPreDoMethodBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPreDoMethodBytes(value);
      return this;
    }

    @java.lang.Override
    public java.util.List<SelectedUser> getSelectedUsersList() {
      return java.util.Collections.unmodifiableList(
          instance.getSelectedUsersList());
    }
    @java.lang.Override
    public int getSelectedUsersCount() {
      return instance.getSelectedUsersCount();
    }
    @java.lang.Override
    public SelectedUser getSelectedUsers(int index) {
      return instance.getSelectedUsers(index);
    }
    public Builder setSelectedUsers(
        int index, SelectedUser value) {
      copyOnWrite();
      instance.setSelectedUsers(index, value);
      return this;
    }
    public Builder setSelectedUsers(
        int index, SelectedUser.Builder builderForValue) {
      copyOnWrite();
      instance.setSelectedUsers(index,
          builderForValue.build());
      return this;
    }
    public Builder addSelectedUsers(SelectedUser value) {
      copyOnWrite();
      instance.addSelectedUsers(value);
      return this;
    }
    public Builder addSelectedUsers(
        int index, SelectedUser value) {
      copyOnWrite();
      instance.addSelectedUsers(index, value);
      return this;
    }
    public Builder addSelectedUsers(
        SelectedUser.Builder builderForValue) {
      copyOnWrite();
      instance.addSelectedUsers(builderForValue.build());
      return this;
    }
    public Builder addSelectedUsers(
        int index, SelectedUser.Builder builderForValue) {
      copyOnWrite();
      instance.addSelectedUsers(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllSelectedUsers(
        java.lang.Iterable<? extends SelectedUser> values) {
      copyOnWrite();
      instance.addAllSelectedUsers(values);
      return this;
    }
    public Builder clearSelectedUsers() {
      copyOnWrite();
      instance.clearSelectedUsers();
      return this;
    }
    public Builder removeSelectedUsers(int index) {
      copyOnWrite();
      instance.removeSelectedUsers(index);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StageShowResultEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and the encoded schema used by the lite runtime
          java.lang.Object[] objects = new java.lang.Object[] {
            "sequence_",
            "roomId_",
            "roomItemId_",
            "showType_",
            "showTargetVal_",
            "showEndTime_",
            "preSequence_",
            "preDoMethod_",
            "selectedUsers_",
            SelectedUser.class,
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0002\u0002\u0002\u0003\u0002" +
              "\u0004\u0208\u0005\u0004\u0006\u0002\u0007\u0002\b\u0208\t\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StageShowResultEvent> parser = PARSER;
        if (parser == null) {
          synchronized (StageShowResultEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StageShowResultEvent>(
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


  private static final StageShowResultEvent DEFAULT_INSTANCE;
  static {
    StageShowResultEvent reqMessage = new StageShowResultEvent();
    DEFAULT_INSTANCE = reqMessage;
    GeneratedMessageLite.registerDefaultInstance(
        StageShowResultEvent.class, DEFAULT_INSTANCE);
  }

  public static StageShowResultEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StageShowResultEvent> PARSER;

  public static com.google.protobuf.Parser<StageShowResultEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
