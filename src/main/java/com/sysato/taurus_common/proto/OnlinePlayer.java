package com.sysato.taurus_common.proto;

import unnamed.OnlinePlayerOrBuilder;

public final  class OnlinePlayer extends
        com.google.protobuf.GeneratedMessageLite<
                OnlinePlayer, OnlinePlayer.Builder> implements
        OnlinePlayerOrBuilder {
  private OnlinePlayer() {
    username_ = "";
    avatar_ = "";
    gender_ = "";
    location_ = "";
    roles_ = emptyProtobufList();
    roomPlayerType_ = "";
  }
  public static final int ACCOUNTID_FIELD_NUMBER = 1;
  private long accountId_;
  /**
   * <code>int64 accountId = 1;</code>
   * @return The accountId.
   */
  @java.lang.Override
  public long getAccountId() {
    return accountId_;
  }
  /**
   * <code>int64 accountId = 1;</code>
   * @param value The accountId to set.
   */
  private void setAccountId(long value) {
    
    accountId_ = value;
  }
  /**
   * <code>int64 accountId = 1;</code>
   */
  private void clearAccountId() {

    accountId_ = 0L;
  }

  public static final int USERNAME_FIELD_NUMBER = 2;
  private String username_;
  /**
   * <code>string username = 2;</code>
   * @return The username.
   */
  @java.lang.Override
  public String getUsername() {
    return username_;
  }
  /**
   * <code>string username = 2;</code>
   * @return The bytes for username.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUsernameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(username_);
  }
  /**
   * <code>string username = 2;</code>
   * @param value The username to set.
   */
  private void setUsername(
      String value) {
    value.getClass();

    username_ = value;
  }
  /**
   * <code>string username = 2;</code>
   */
  private void clearUsername() {

    username_ = getDefaultInstance().getUsername();
  }
  /**
   * <code>string username = 2;</code>
   * @param value The bytes for username to set.
   */
  private void setUsernameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    username_ = value.toStringUtf8();
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  private String avatar_;
  /**
   * <code>string avatar = 3;</code>
   * @return The avatar.
   */
  @java.lang.Override
  public String getAvatar() {
    return avatar_;
  }
  /**
   * <code>string avatar = 3;</code>
   * @return The bytes for avatar.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAvatarBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
  }
  /**
   * <code>string avatar = 3;</code>
   * @param value The avatar to set.
   */
  private void setAvatar(
      String value) {
    value.getClass();

    avatar_ = value;
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void clearAvatar() {

    avatar_ = getDefaultInstance().getAvatar();
  }
  /**
   * <code>string avatar = 3;</code>
   * @param value The bytes for avatar to set.
   */
  private void setAvatarBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    avatar_ = value.toStringUtf8();
  }

  public static final int GENDER_FIELD_NUMBER = 4;
  private String gender_;
  /**
   * <code>string gender = 4;</code>
   * @return The gender.
   */
  @java.lang.Override
  public String getGender() {
    return gender_;
  }
  /**
   * <code>string gender = 4;</code>
   * @return The bytes for gender.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGenderBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(gender_);
  }
  /**
   * <code>string gender = 4;</code>
   * @param value The gender to set.
   */
  private void setGender(
      String value) {
    value.getClass();

    gender_ = value;
  }
  /**
   * <code>string gender = 4;</code>
   */
  private void clearGender() {

    gender_ = getDefaultInstance().getGender();
  }
  /**
   * <code>string gender = 4;</code>
   * @param value The bytes for gender to set.
   */
  private void setGenderBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    gender_ = value.toStringUtf8();
  }

  public static final int LOCATION_FIELD_NUMBER = 5;
  private String location_;
  /**
   * <code>string location = 5;</code>
   * @return The location.
   */
  @java.lang.Override
  public String getLocation() {
    return location_;
  }
  /**
   * <code>string location = 5;</code>
   * @return The bytes for location.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLocationBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(location_);
  }
  /**
   * <code>string location = 5;</code>
   * @param value The location to set.
   */
  private void setLocation(
      String value) {
    value.getClass();

    location_ = value;
  }
  /**
   * <code>string location = 5;</code>
   */
  private void clearLocation() {

    location_ = getDefaultInstance().getLocation();
  }
  /**
   * <code>string location = 5;</code>
   * @param value The bytes for location to set.
   */
  private void setLocationBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    location_ = value.toStringUtf8();
  }

  public static final int AGE_FIELD_NUMBER = 6;
  private int age_;
  /**
   * <code>int32 age = 6;</code>
   * @return The age.
   */
  @java.lang.Override
  public int getAge() {
    return age_;
  }
  /**
   * <code>int32 age = 6;</code>
   * @param value The age to set.
   */
  private void setAge(int value) {

    age_ = value;
  }
  /**
   * <code>int32 age = 6;</code>
   */
  private void clearAge() {

    age_ = 0;
  }

  public static final int ROLES_FIELD_NUMBER = 8;
  private com.google.protobuf.Internal.ProtobufList<String> roles_;
  /**
   * <code>repeated string roles = 8;</code>
   * @return A list containing the roles.
   */
  @java.lang.Override
  public java.util.List<String>
      getRolesList() {
    return roles_;
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @return The count of roles.
   */
  @java.lang.Override
  public int getRolesCount() {
    return roles_.size();
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @param index The index of the element to return.
   * @return The roles at the given index.
   */
  @java.lang.Override
  public String getRoles(int index) {
    return roles_.get(index);
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @param index The index of the value to return.
   * @return The bytes of the roles at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRolesBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        roles_.get(index));
  }
  private void ensureRolesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = roles_;
    if (!tmp.isModifiable()) {
      roles_ =
          mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated string roles = 8;</code>
   * @param index The index to set the value at.
   * @param value The roles to set.
   */
  private void setRoles(
      int index, String value) {
    value.getClass();
    ensureRolesIsMutable();
    roles_.set(index, value);
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @param value The roles to add.
   */
  private void addRoles(
      String value) {
    value.getClass();
    ensureRolesIsMutable();
    roles_.add(value);
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @param values The roles to add.
   */
  private void addAllRoles(
      Iterable<String> values) {
    ensureRolesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, roles_);
  }
  /**
   * <code>repeated string roles = 8;</code>
   */
  private void clearRoles() {
    roles_ = emptyProtobufList();
  }
  /**
   * <code>repeated string roles = 8;</code>
   * @param value The bytes of the roles to add.
   */
  private void addRolesBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureRolesIsMutable();
    roles_.add(value.toStringUtf8());
  }

  public static final int ROOMPLAYERTYPE_FIELD_NUMBER = 9;
  private String roomPlayerType_;
  /**
   * <code>string roomPlayerType = 9;</code>
   * @return The roomPlayerType.
   */
  @java.lang.Override
  public String getRoomPlayerType() {
    return roomPlayerType_;
  }
  /**
   * <code>string roomPlayerType = 9;</code>
   * @return The bytes for roomPlayerType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRoomPlayerTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(roomPlayerType_);
  }
  /**
   * <code>string roomPlayerType = 9;</code>
   * @param value The roomPlayerType to set.
   */
  private void setRoomPlayerType(
      String value) {
    value.getClass();

    roomPlayerType_ = value;
  }
  /**
   * <code>string roomPlayerType = 9;</code>
   */
  private void clearRoomPlayerType() {

    roomPlayerType_ = getDefaultInstance().getRoomPlayerType();
  }
  /**
   * <code>string roomPlayerType = 9;</code>
   * @param value The bytes for roomPlayerType to set.
   */
  private void setRoomPlayerTypeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    roomPlayerType_ = value.toStringUtf8();
  }

  public static final int ENTERORDER_FIELD_NUMBER = 10;
  private int enterOrder_;
  /**
   * <code>int32 enterOrder = 10;</code>
   * @return The enterOrder.
   */
  @java.lang.Override
  public int getEnterOrder() {
    return enterOrder_;
  }
  /**
   * <code>int32 enterOrder = 10;</code>
   * @param value The enterOrder to set.
   */
  private void setEnterOrder(int value) {

    enterOrder_ = value;
  }
  /**
   * <code>int32 enterOrder = 10;</code>
   */
  private void clearEnterOrder() {

    enterOrder_ = 0;
  }

  public static OnlinePlayer parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OnlinePlayer parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OnlinePlayer parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OnlinePlayer parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OnlinePlayer parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OnlinePlayer parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OnlinePlayer parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OnlinePlayer parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OnlinePlayer parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OnlinePlayer parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OnlinePlayer parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OnlinePlayer parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OnlinePlayer prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          OnlinePlayer, Builder> implements
      OnlinePlayerOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 accountId = 1;</code>
     * @return The accountId.
     */
    @java.lang.Override
    public long getAccountId() {
      return instance.getAccountId();
    }
    /**
     * <code>int64 accountId = 1;</code>
     * @param value The accountId to set.
     * @return This builder for chaining.
     */
    public Builder setAccountId(long value) {
      copyOnWrite();
      instance.setAccountId(value);
      return this;
    }
    /**
     * <code>int64 accountId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccountId() {
      copyOnWrite();
      instance.clearAccountId();
      return this;
    }

    /**
     * <code>string username = 2;</code>
     * @return The username.
     */
    @java.lang.Override
    public String getUsername() {
      return instance.getUsername();
    }
    /**
     * <code>string username = 2;</code>
     * @return The bytes for username.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsernameBytes() {
      return instance.getUsernameBytes();
    }
    /**
     * <code>string username = 2;</code>
     * @param value The username to set.
     * @return This builder for chaining.
     */
    public Builder setUsername(
        String value) {
      copyOnWrite();
      instance.setUsername(value);
      return this;
    }
    /**
     * <code>string username = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsername() {
      copyOnWrite();
      instance.clearUsername();
      return this;
    }
    /**
     * <code>string username = 2;</code>
     * @param value The bytes for username to set.
     * @return This builder for chaining.
     */
    public Builder setUsernameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUsernameBytes(value);
      return this;
    }

    /**
     * <code>string avatar = 3;</code>
     * @return The avatar.
     */
    @java.lang.Override
    public String getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <code>string avatar = 3;</code>
     * @return The bytes for avatar.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarBytes() {
      return instance.getAvatarBytes();
    }
    /**
     * <code>string avatar = 3;</code>
     * @param value The avatar to set.
     * @return This builder for chaining.
     */
    public Builder setAvatar(
        String value) {
      copyOnWrite();
      instance.setAvatar(value);
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatar() {
      copyOnWrite();
      instance.clearAvatar();
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     * @param value The bytes for avatar to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAvatarBytes(value);
      return this;
    }

    /**
     * <code>string gender = 4;</code>
     * @return The gender.
     */
    @java.lang.Override
    public String getGender() {
      return instance.getGender();
    }
    /**
     * <code>string gender = 4;</code>
     * @return The bytes for gender.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGenderBytes() {
      return instance.getGenderBytes();
    }
    /**
     * <code>string gender = 4;</code>
     * @param value The gender to set.
     * @return This builder for chaining.
     */
    public Builder setGender(
        String value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    /**
     * <code>string gender = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }
    /**
     * <code>string gender = 4;</code>
     * @param value The bytes for gender to set.
     * @return This builder for chaining.
     */
    public Builder setGenderBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGenderBytes(value);
      return this;
    }

    /**
     * <code>string location = 5;</code>
     * @return The location.
     */
    @java.lang.Override
    public String getLocation() {
      return instance.getLocation();
    }
    /**
     * <code>string location = 5;</code>
     * @return The bytes for location.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocationBytes() {
      return instance.getLocationBytes();
    }
    /**
     * <code>string location = 5;</code>
     * @param value The location to set.
     * @return This builder for chaining.
     */
    public Builder setLocation(
        String value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
    }
    /**
     * <code>string location = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocation() {
      copyOnWrite();
      instance.clearLocation();
      return this;
    }
    /**
     * <code>string location = 5;</code>
     * @param value The bytes for location to set.
     * @return This builder for chaining.
     */
    public Builder setLocationBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLocationBytes(value);
      return this;
    }

    /**
     * <code>int32 age = 6;</code>
     * @return The age.
     */
    @java.lang.Override
    public int getAge() {
      return instance.getAge();
    }
    /**
     * <code>int32 age = 6;</code>
     * @param value The age to set.
     * @return This builder for chaining.
     */
    public Builder setAge(int value) {
      copyOnWrite();
      instance.setAge(value);
      return this;
    }
    /**
     * <code>int32 age = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAge() {
      copyOnWrite();
      instance.clearAge();
      return this;
    }

    /**
     * <code>repeated string roles = 8;</code>
     * @return A list containing the roles.
     */
    @java.lang.Override
    public java.util.List<String>
        getRolesList() {
      return java.util.Collections.unmodifiableList(
          instance.getRolesList());
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @return The count of roles.
     */
    @java.lang.Override
    public int getRolesCount() {
      return instance.getRolesCount();
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param index The index of the element to return.
     * @return The roles at the given index.
     */
    @java.lang.Override
    public String getRoles(int index) {
      return instance.getRoles(index);
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the roles at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRolesBytes(int index) {
      return instance.getRolesBytes(index);
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param index The index to set the value at.
     * @param value The roles to set.
     * @return This builder for chaining.
     */
    public Builder setRoles(
        int index, String value) {
      copyOnWrite();
      instance.setRoles(index, value);
      return this;
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param value The roles to add.
     * @return This builder for chaining.
     */
    public Builder addRoles(
        String value) {
      copyOnWrite();
      instance.addRoles(value);
      return this;
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param values The roles to add.
     * @return This builder for chaining.
     */
    public Builder addAllRoles(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllRoles(values);
      return this;
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoles() {
      copyOnWrite();
      instance.clearRoles();
      return this;
    }
    /**
     * <code>repeated string roles = 8;</code>
     * @param value The bytes of the roles to add.
     * @return This builder for chaining.
     */
    public Builder addRolesBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addRolesBytes(value);
      return this;
    }

    /**
     * <code>string roomPlayerType = 9;</code>
     * @return The roomPlayerType.
     */
    @java.lang.Override
    public String getRoomPlayerType() {
      return instance.getRoomPlayerType();
    }
    /**
     * <code>string roomPlayerType = 9;</code>
     * @return The bytes for roomPlayerType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRoomPlayerTypeBytes() {
      return instance.getRoomPlayerTypeBytes();
    }
    /**
     * <code>string roomPlayerType = 9;</code>
     * @param value The roomPlayerType to set.
     * @return This builder for chaining.
     */
    public Builder setRoomPlayerType(
        String value) {
      copyOnWrite();
      instance.setRoomPlayerType(value);
      return this;
    }
    /**
     * <code>string roomPlayerType = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomPlayerType() {
      copyOnWrite();
      instance.clearRoomPlayerType();
      return this;
    }
    /**
     * <code>string roomPlayerType = 9;</code>
     * @param value The bytes for roomPlayerType to set.
     * @return This builder for chaining.
     */
    public Builder setRoomPlayerTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRoomPlayerTypeBytes(value);
      return this;
    }

    /**
     * <code>int32 enterOrder = 10;</code>
     * @return The enterOrder.
     */
    @java.lang.Override
    public int getEnterOrder() {
      return instance.getEnterOrder();
    }
    /**
     * <code>int32 enterOrder = 10;</code>
     * @param value The enterOrder to set.
     * @return This builder for chaining.
     */
    public Builder setEnterOrder(int value) {
      copyOnWrite();
      instance.setEnterOrder(value);
      return this;
    }
    /**
     * <code>int32 enterOrder = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnterOrder() {
      copyOnWrite();
      instance.clearEnterOrder();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OnlinePlayer();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "accountId_",
            "username_",
            "avatar_",
            "gender_",
            "location_",
            "age_",
            "roles_",
            "roomPlayerType_",
            "enterOrder_",
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\n\t\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u0208" +
              "\u0004\u0208\u0005\u0208\u0006\u0004\b\u021a\t\u0208\n\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OnlinePlayer> parser = PARSER;
        if (parser == null) {
          synchronized (OnlinePlayer.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OnlinePlayer>(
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


  private static final OnlinePlayer DEFAULT_INSTANCE;
  static {
    OnlinePlayer defaultInstance = new OnlinePlayer();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OnlinePlayer.class, defaultInstance);
  }

  public static OnlinePlayer getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OnlinePlayer> PARSER;

  public static com.google.protobuf.Parser<OnlinePlayer> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
