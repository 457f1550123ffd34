package com.sysato.taurus_common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.UserInfoOrBuilder;

public final class LatestJoinPlayer extends
        GeneratedMessageLite<com.sysato.taurus_common.proto.LatestJoinPlayer, com.sysato.taurus_common.proto.LatestJoinPlayer.LatestJoinPlayerBuilder> implements
        UserInfoOrBuilder {
    private LatestJoinPlayer() {
        roles_ = emptyProtobufList();
        roomPlayerType_ = "";
    }

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    public static final int AGE_FIELD_NUMBER = 6;
    public static final int ANONYMOUS_FIELD_NUMBER = 12;
    public static final int AVATARURL_FIELD_NUMBER = 3;
    public static final int DELETED_FIELD_NUMBER = 10;
    public static final int ENTERORDER_FIELD_NUMBER = 2;
    public static final int GENDER_FIELD_NUMBER = 5;
    public static final int ISCOACH_FIELD_NUMBER = 11;
    public static final int LOCATION_FIELD_NUMBER = 7;
    public static final int ROLES_FIELD_NUMBER = 8;
    public static final int ROOMPLAYERTYPE_FIELD_NUMBER = 9;
    public static final int USERNAME_FIELD_NUMBER = 4;
    private long accountId_;
    private int age_;
    private boolean anonymous_;
    private String avatarUrl_ = "";
    private boolean deleted_;
    private int enterOrder_;
    private boolean isCoach_;
    private String userName_ = "";
    private String gender_ = "";
    private String location_ = "";
    private Internal.ProtobufList<String> roles_;
    private String roomPlayerType_;

    private void addAllRoles(Iterable<String> values) {
        ensureRolesIsMutable();
        AbstractMessageLite.addAll(values, roles_);
    }

    private void addRoles(String value) {
        if (value == null) throw new NullPointerException();
        ensureRolesIsMutable();
        roles_.add(value);
    }

    private void addRolesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureRolesIsMutable();
        roles_.add(value.toStringUtf8());
    }

    private void clearAccountId() {

        accountId_ = 0L;
    }

    private void clearAge() {

        age_ = 0;
    }

    private void clearAnonymous() {

        anonymous_ = false;
    }

    private void clearAvatarUrl() {

        avatarUrl_ = getDefaultInstance().getAvatarUrl();
    }

    private void clearDeleted() {

        deleted_ = false;
    }

    private void clearEnterOrder() {

        enterOrder_ = 0;
    }

    private void clearGender() {

        gender_ = getDefaultInstance().getGender();
    }

    private void clearIsCoach() {

        isCoach_ = false;
    }

    private void clearLocation() {

        location_ = getDefaultInstance().getLocation();
    }

    private void clearRoles() {
        roles_ = emptyProtobufList();
    }

    private void clearRoomPlayerType() {

        roomPlayerType_ = getDefaultInstance().getRoomPlayerType();
    }

    private void clearUserName() {

        userName_ = getDefaultInstance().getUserName();
    }

    private void ensureRolesIsMutable() {
        Internal.ProtobufList<String> tmp = roles_;
        if (!tmp.isModifiable()) {
            roles_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LatestJoinPlayerBuilder newBuilder() {
        return (LatestJoinPlayerBuilder) DEFAULT_INSTANCE
                .createBuilder();
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<com.sysato.taurus_common.proto.LatestJoinPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccountId(long value) {

        accountId_ = value;
    }

    private void setAge(int value) {

        age_ = value;
    }

    private void setAnonymous(boolean value) {

        anonymous_ = value;
    }

    private void setAvatarUrl(String value) {
        if (value == null) throw new NullPointerException();

        avatarUrl_ = value;
    }

    private void setAvatarUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        avatarUrl_ = value.toStringUtf8();
    }

    private void setDeleted(boolean value) {

        deleted_ = value;
    }

    private void setEnterOrder(int value) {

        enterOrder_ = value;
    }

    private void setGender(String value) {
        if (value == null) throw new NullPointerException();

        gender_ = value;
    }

    private void setGenderBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        gender_ = value.toStringUtf8();
    }

    private void setIsCoach(boolean value) {

        isCoach_ = value;
    }

    private void setLocation(String value) {
        if (value == null) throw new NullPointerException();

        location_ = value;
    }

    private void setLocationBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        location_ = value.toStringUtf8();
    }

    private void setRoles(int index, String value) {
        if (value == null) throw new NullPointerException();
        ensureRolesIsMutable();
        roles_.set(index, value);
    }

    private void setRoomPlayerType(String value) {
        if (value == null) throw new NullPointerException();

        roomPlayerType_ = value;
    }

    private void setRoomPlayerTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        roomPlayerType_ = value.toStringUtf8();
    }

    private void setUserName(String value) {
        if (value == null) throw new NullPointerException();

        userName_ = value;
    }

    private void setUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        userName_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.sysato.taurus_common.proto.LatestJoinPlayer();
            }
            case NEW_BUILDER: {
                return new LatestJoinPlayerBuilder();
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
                        "roomPlayerType_",
                        "deleted_",
                        "isCoach_",
                        "anonymous_",
                };
                String info =
                        "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0000\u0001\u0000\u0001\u0002\u0002\u0004" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u021a\t\u0208\n\u0007" +
                                "\u000b\u0007\f\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<com.sysato.taurus_common.proto.LatestJoinPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (com.sysato.taurus_common.proto.LatestJoinPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.sysato.taurus_common.proto.LatestJoinPlayer>(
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

    @Override
    public long getAccountId() {
        return accountId_;
    }

    @Override
    public int getAge() {
        return age_;
    }

    @Override
    public boolean getAnonymous() {
        return anonymous_;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl_;
    }

    @Override
    public ByteString getAvatarUrlBytes() {
        return ByteString.copyFromUtf8(avatarUrl_);
    }

    @Override
    public boolean getDeleted() {
        return deleted_;
    }

    @Override
    public int getEnterOrder() {
        return enterOrder_;
    }

    @Override
    public String getGender() {
        return gender_;
    }

    @Override
    public ByteString getGenderBytes() {
        return ByteString.copyFromUtf8(gender_);
    }

    @Override
    public boolean getIsCoach() {
        return isCoach_;
    }

    @Override
    public String getLocation() {
        return location_;
    }

    @Override
    public ByteString getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
    }

    @Override
    public String getRoles(int index) {
        return roles_.get(index);
    }

    @Override
    public ByteString getRolesBytes(int index) {
        return ByteString.copyFromUtf8(
                roles_.get(index));
    }

    @Override
    public int getRolesCount() {
        return roles_.size();
    }

    @Override
    public List<String>
    getRolesList() {
        return roles_;
    }

    @Override
    public String getRoomPlayerType() {
        return roomPlayerType_;
    }

    @Override
    public ByteString getRoomPlayerTypeBytes() {
        return ByteString.copyFromUtf8(roomPlayerType_);
    }

    @Override
    public String getUserName() {
        return userName_;
    }

    @Override
    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(userName_);
    }

    public static LatestJoinPlayerBuilder newBuilder(com.sysato.taurus_common.proto.LatestJoinPlayer prototype) {
        return (LatestJoinPlayerBuilder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.sysato.taurus_common.proto.LatestJoinPlayer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class LatestJoinPlayerBuilder extends
            GeneratedMessageLite.Builder<
                    com.sysato.taurus_common.proto.LatestJoinPlayer, LatestJoinPlayerBuilder> implements
            UserInfoOrBuilder {
        private LatestJoinPlayerBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public LatestJoinPlayerBuilder addAllRoles(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllRoles(values);
            return this;
        }

        public LatestJoinPlayerBuilder addRoles(String value) {
            copyOnWrite();
            instance.addRoles(value);
            return this;
        }

        public LatestJoinPlayerBuilder addRolesBytes(ByteString value) {
            copyOnWrite();
            instance.addRolesBytes(value);
            return this;
        }

        public LatestJoinPlayerBuilder clearAccountId() {
            copyOnWrite();
            instance.clearAccountId();
            return this;
        }

        public LatestJoinPlayerBuilder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }

        public LatestJoinPlayerBuilder clearAnonymous() {
            copyOnWrite();
            instance.clearAnonymous();
            return this;
        }

        public LatestJoinPlayerBuilder clearAvatarUrl() {
            copyOnWrite();
            instance.clearAvatarUrl();
            return this;
        }

        public LatestJoinPlayerBuilder clearDeleted() {
            copyOnWrite();
            instance.clearDeleted();
            return this;
        }

        public LatestJoinPlayerBuilder clearEnterOrder() {
            copyOnWrite();
            instance.clearEnterOrder();
            return this;
        }

        public LatestJoinPlayerBuilder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        public LatestJoinPlayerBuilder clearIsCoach() {
            copyOnWrite();
            instance.clearIsCoach();
            return this;
        }

        public LatestJoinPlayerBuilder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }

        public LatestJoinPlayerBuilder clearRoles() {
            copyOnWrite();
            instance.clearRoles();
            return this;
        }

        public LatestJoinPlayerBuilder clearRoomPlayerType() {
            copyOnWrite();
            instance.clearRoomPlayerType();
            return this;
        }

        public LatestJoinPlayerBuilder clearUserName() {
            copyOnWrite();
            instance.clearUserName();
            return this;
        }

        @Override
        public long getAccountId() {
            return instance.getAccountId();
        }

        @Override
        public int getAge() {
            return instance.getAge();
        }

        @Override
        public boolean getAnonymous() {
            return instance.getAnonymous();
        }

        @Override
        public String getAvatarUrl() {
            return instance.getAvatarUrl();
        }

        @Override
        public ByteString getAvatarUrlBytes() {
            return instance.getAvatarUrlBytes();
        }

        @Override
        public boolean getDeleted() {
            return instance.getDeleted();
        }

        @Override
        public int getEnterOrder() {
            return instance.getEnterOrder();
        }

        @Override
        public String getGender() {
            return instance.getGender();
        }

        @Override
        public ByteString getGenderBytes() {
            return instance.getGenderBytes();
        }

        @Override
        public boolean getIsCoach() {
            return instance.getIsCoach();
        }

        @Override
        public String getLocation() {
            return instance.getLocation();
        }

        @Override
        public ByteString getLocationBytes() {
            return instance.getLocationBytes();
        }

        @Override
        public String getRoles(int index) {
            return instance.getRoles(index);
        }

        @Override
        public ByteString getRolesBytes(int index) {
            return instance.getRolesBytes(index);
        }

        @Override
        public int getRolesCount() {
            return instance.getRolesCount();
        }

        @Override
        public List<String> getRolesList() {
            return Collections.unmodifiableList(
                    instance.getRolesList());
        }

        @Override
        public String getRoomPlayerType() {
            return instance.getRoomPlayerType();
        }

        @Override
        public ByteString getRoomPlayerTypeBytes() {
            return instance.getRoomPlayerTypeBytes();
        }

        @Override
        public String getUserName() {
            return instance.getUserName();
        }

        @Override
        public ByteString getUserNameBytes() {
            return instance.getUserNameBytes();
        }

        public LatestJoinPlayerBuilder setAccountId(long value) {
            copyOnWrite();
            instance.setAccountId(value);
            return this;
        }

        public LatestJoinPlayerBuilder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        public LatestJoinPlayerBuilder setAnonymous(boolean value) {
            copyOnWrite();
            instance.setAnonymous(value);
            return this;
        }

        public LatestJoinPlayerBuilder setAvatarUrl(
                String value) {
            copyOnWrite();
            instance.setAvatarUrl(value);
            return this;
        }

        public LatestJoinPlayerBuilder setAvatarUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarUrlBytes(value);
            return this;
        }

        public LatestJoinPlayerBuilder setDeleted(boolean value) {
            copyOnWrite();
            instance.setDeleted(value);
            return this;
        }

        public LatestJoinPlayerBuilder setEnterOrder(int value) {
            copyOnWrite();
            instance.setEnterOrder(value);
            return this;
        }

        public LatestJoinPlayerBuilder setGender(
                String value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }

        public LatestJoinPlayerBuilder setGenderBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGenderBytes(value);
            return this;
        }

        public LatestJoinPlayerBuilder setIsCoach(boolean value) {
            copyOnWrite();
            instance.setIsCoach(value);
            return this;
        }

        public LatestJoinPlayerBuilder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        public LatestJoinPlayerBuilder setLocationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }

        public LatestJoinPlayerBuilder setRoles(
                int index, String value) {
            copyOnWrite();
            instance.setRoles(index, value);
            return this;
        }

        public LatestJoinPlayerBuilder setRoomPlayerType(
                String value) {
            copyOnWrite();
            instance.setRoomPlayerType(value);
            return this;
        }

        public LatestJoinPlayerBuilder setRoomPlayerTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRoomPlayerTypeBytes(value);
            return this;
        }

        public LatestJoinPlayerBuilder setUserName(
                String value) {
            copyOnWrite();
            instance.setUserName(value);
            return this;
        }

        public LatestJoinPlayerBuilder setUserNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUserNameBytes(value);
            return this;
        }
    }

    private static final com.sysato.taurus_common.proto.LatestJoinPlayer DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.sysato.taurus_common.proto.LatestJoinPlayer();
        GeneratedMessageLite.registerDefaultInstance(
                com.sysato.taurus_common.proto.LatestJoinPlayer.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<com.sysato.taurus_common.proto.LatestJoinPlayer> PARSER;

}
