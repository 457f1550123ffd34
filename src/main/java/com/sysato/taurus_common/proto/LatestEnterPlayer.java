package com.sysato.taurus_common.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;
import java.util.Objects;

public final class LatestEnterPlayer extends
        com.google.protobuf.GeneratedMessageLite<
                LatestEnterPlayer, LatestEnterPlayer.Builder> implements
        unnamed.PlayerInfoOrBuilder {
    private LatestEnterPlayer() {
        avatarUrl_ = "";
        userName_ = "";
        gender_ = "";
        location_ = "";
        roles_ = emptyProtobufList();
        roomPlayerType_ = "";
    }

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private long accountId_;

    @Override
    public long getAccountId() {
        return accountId_;
    }

    private void setAccountId(long value) {
        accountId_ = value;
    }

    private void clearAccountId() {
        accountId_ = 0L;
    }

    public static final int ENTERORDER_FIELD_NUMBER = 2;
    private int enterOrder_;

    @Override
    public int getEnterOrder() {
        return enterOrder_;
    }

    private void setEnterOrder(int value) {
        enterOrder_ = value;
    }

    private void clearEnterOrder() {

        enterOrder_ = 0;
    }

    public static final int AVATARURL_FIELD_NUMBER = 3;
    private String avatarUrl_;

    @Override
    public String getAvatarUrl() {
        return avatarUrl_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAvatarUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(avatarUrl_);
    }

    private void setAvatarUrl(
            String value) {
        Objects.requireNonNull(value);
        avatarUrl_ = value;
    }

    private void clearAvatarUrl() {

        avatarUrl_ = getDefaultInstance().getAvatarUrl();
    }

    private void setAvatarUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        avatarUrl_ = value.toStringUtf8();
    }

    public static final int USERNAME_FIELD_NUMBER = 4;
    private String userName_;

    @Override
    public String getUserName() {
        return userName_;
    }

    @Override
    public com.google.protobuf.ByteString
    getUserNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userName_);
    }

    private void setUserName(
            String value) {
        Objects.requireNonNull(value);
        userName_ = value;
    }

    private void clearUserName() {

        userName_ = getDefaultInstance().getUserName();
    }

    private void setUserNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userName_ = value.toStringUtf8();
    }

    public static final int GENDER_FIELD_NUMBER = 5;
    private String gender_;

    @Override
    public String getGender() {
        return gender_;
    }

    @Override
    public com.google.protobuf.ByteString
    getGenderBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(gender_);
    }

    private void setGender(
            String value) {
        Objects.requireNonNull(value);
        gender_ = value;
    }

    private void clearGender() {

        gender_ = getDefaultInstance().getGender();
    }

    private void setGenderBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        gender_ = value.toStringUtf8();
    }

    public static final int AGE_FIELD_NUMBER = 6;
    private int age_;

    @Override
    public int getAge() {
        return age_;
    }

    private void setAge(int value) {
        age_ = value;
    }

    private void clearAge() {

        age_ = 0;
    }

    public static final int LOCATION_FIELD_NUMBER = 7;
    private String location_;

    @Override
    public String getLocation() {
        return location_;
    }

    @Override
    public com.google.protobuf.ByteString
    getLocationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(location_);
    }

    private void setLocation(
            String value) {
        Objects.requireNonNull(value);
        location_ = value;
    }

    private void clearLocation() {

        location_ = getDefaultInstance().getLocation();
    }

    private void setLocationBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        location_ = value.toStringUtf8();
    }

    public static final int ROLES_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<String> roles_;

    @Override
    public List<String>
    getRolesList() {
        return roles_;
    }

    @Override
    public int getRolesCount() {
        return roles_.size();
    }

    @Override
    public String getRoles(int index) {
        return roles_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getRolesBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                roles_.get(index));
    }

    private void ensureRolesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp =
                roles_;
        if (!tmp.isModifiable()) {
            roles_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRoles(
            int index, String value) {
        Objects.requireNonNull(value);
        ensureRolesIsMutable();
        roles_.set(index, value);
    }

    private void addRoles(
            String value) {
        Objects.requireNonNull(value);
        ensureRolesIsMutable();
        roles_.add(value);
    }

    private void addAllRoles(
            Iterable<String> values) {
        ensureRolesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, roles_);
    }

    private void clearRoles() {
        roles_ = emptyProtobufList();
    }

    private void addRolesBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureRolesIsMutable();
        roles_.add(value.toStringUtf8());
    }

    public static final int ROOMPLAYERTYPE_FIELD_NUMBER = 9;
    private String roomPlayerType_;

    @Override
    public String getRoomPlayerType() {
        return roomPlayerType_;
    }

    @Override
    public com.google.protobuf.ByteString
    getRoomPlayerTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomPlayerType_);
    }

    private void setRoomPlayerType(
            String value) {
        Objects.requireNonNull(value);
        roomPlayerType_ = value;
    }

    private void clearRoomPlayerType() {

        roomPlayerType_ = getDefaultInstance().getRoomPlayerType();
    }

    private void setRoomPlayerTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        roomPlayerType_ = value.toStringUtf8();
    }

    public static LatestEnterPlayer parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LatestEnterPlayer parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LatestEnterPlayer parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LatestEnterPlayer parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LatestEnterPlayer parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LatestEnterPlayer parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LatestEnterPlayer parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LatestEnterPlayer parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LatestEnterPlayer parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LatestEnterPlayer parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LatestEnterPlayer parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LatestEnterPlayer parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LatestEnterPlayer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LatestEnterPlayer, Builder> implements
            unnamed.PlayerInfoOrBuilder {
        // Construct using com.sysato.taurus_common.proto.LatestEnterPlayer.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getAccountId() {
            return instance.getAccountId();
        }

        public Builder setAccountId(long value) {
            copyOnWrite();
            instance.setAccountId(value);
            return this;
        }

        public Builder clearAccountId() {
            copyOnWrite();
            instance.clearAccountId();
            return this;
        }

        @Override
        public int getEnterOrder() {
            return instance.getEnterOrder();
        }

        public Builder setEnterOrder(int value) {
            copyOnWrite();
            instance.setEnterOrder(value);
            return this;
        }

        public Builder clearEnterOrder() {
            copyOnWrite();
            instance.clearEnterOrder();
            return this;
        }

        @Override
        public String getAvatarUrl() {
            return instance.getAvatarUrl();
        }

        @Override
        public com.google.protobuf.ByteString
        getAvatarUrlBytes() {
            return instance.getAvatarUrlBytes();
        }

        public Builder setAvatarUrl(
                String value) {
            copyOnWrite();
            instance.setAvatarUrl(value);
            return this;
        }

        public Builder clearAvatarUrl() {
            copyOnWrite();
            instance.clearAvatarUrl();
            return this;
        }

        public Builder setAvatarUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAvatarUrlBytes(value);
            return this;
        }

        @Override
        public String getUserName() {
            return instance.getUserName();
        }

        @Override
        public com.google.protobuf.ByteString
        getUserNameBytes() {
            return instance.getUserNameBytes();
        }

        public Builder setUserName(
                String value) {
            copyOnWrite();
            instance.setUserName(value);
            return this;
        }

        public Builder clearUserName() {
            copyOnWrite();
            instance.clearUserName();
            return this;
        }

        public Builder setUserNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserNameBytes(value);
            return this;
        }

        @Override
        public String getGender() {
            return instance.getGender();
        }

        @Override
        public com.google.protobuf.ByteString
        getGenderBytes() {
            return instance.getGenderBytes();
        }

        public Builder setGender(
                String value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }

        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        public Builder setGenderBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGenderBytes(value);
            return this;
        }

        @Override
        public int getAge() {
            return instance.getAge();
        }

        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }

        @Override
        public String getLocation() {
            return instance.getLocation();
        }

        @Override
        public com.google.protobuf.ByteString
        getLocationBytes() {
            return instance.getLocationBytes();
        }

        public Builder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }

        public Builder setLocationBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }

        @Override
        public List<String>
        getRolesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getRolesList());
        }

        @Override
        public int getRolesCount() {
            return instance.getRolesCount();
        }

        @Override
        public String getRoles(int index) {
            return instance.getRoles(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getRolesBytes(int index) {
            return instance.getRolesBytes(index);
        }

        public Builder setRoles(
                int index, String value) {
            copyOnWrite();
            instance.setRoles(index, value);
            return this;
        }

        public Builder addRoles(
                String value) {
            copyOnWrite();
            instance.addRoles(value);
            return this;
        }

        public Builder addAllRoles(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllRoles(values);
            return this;
        }

        public Builder clearRoles() {
            copyOnWrite();
            instance.clearRoles();
            return this;
        }

        public Builder addRolesBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addRolesBytes(value);
            return this;
        }

        @Override
        public String getRoomPlayerType() {
            return instance.getRoomPlayerType();
        }

        @Override
        public com.google.protobuf.ByteString
        getRoomPlayerTypeBytes() {
            return instance.getRoomPlayerTypeBytes();
        }

        public Builder setRoomPlayerType(
                String value) {
            copyOnWrite();
            instance.setRoomPlayerType(value);
            return this;
        }

        public Builder clearRoomPlayerType() {
            copyOnWrite();
            instance.clearRoomPlayerType();
            return this;
        }

        public Builder setRoomPlayerTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRoomPlayerTypeBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LatestEnterPlayer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "enterOrder_",
                        "avatarUrl_",
                        "userName_",
                        "gender_",
                        "age_",
                        "location_",
                        "roles_",
                        "roomPlayerType_"
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0002\u0002\u0004\u0003" +
                                "\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u021a\t\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LatestEnterPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (LatestEnterPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LatestEnterPlayer>(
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final LatestEnterPlayer DEFAULT_INSTANCE;

    static {
        LatestEnterPlayer defaultInstance = new LatestEnterPlayer();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LatestEnterPlayer.class, defaultInstance);
    }

    public static LatestEnterPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LatestEnterPlayer> PARSER;

    public static com.google.protobuf.Parser<LatestEnterPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
