package com.sysato.virgo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.EntryGroupingRoomPlayerOrBuilder;

public final class EntryGroupingRoomPlayer extends
        GeneratedMessageLite<EntryGroupingRoomPlayer,
                EntryGroupingRoomPlayer.Builder> implements
        EntryGroupingRoomPlayerOrBuilder {
    private EntryGroupingRoomPlayer() {
        username_ = "";
        avatar_ = "";
        location_ = "";
        gender_ = "";
    }

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private long accountId_;

    /**
     * <code>int64 accountId = 1;</code>
     */
    @java.lang.Override
    public long getAccountId() {
        return accountId_;
    }

    /**
     * <code>int64 accountId = 1;</code>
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
     */
    @java.lang.Override
    public String getUsername() {
        return username_;
    }

    /**
     * <code>string username = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getUsernameBytes() {
        return ByteString.copyFromUtf8(username_);
    }

    /**
     * <code>string username = 2;</code>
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
     */
    private void setUsernameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        username_ = value.toStringUtf8();

    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private String avatar_;

    /**
     * <code>string avatar = 3;</code>
     */
    @java.lang.Override
    public String getAvatar() {
        return avatar_;
    }

    /**
     * <code>string avatar = 3;</code>
     */
    @java.lang.Override
    public ByteString
    getAvatarBytes() {
        return ByteString.copyFromUtf8(avatar_);
    }

    /**
     * <code>string avatar = 3;</code>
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
     */
    private void setAvatarBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();

    }

    public static final int LOCATION_FIELD_NUMBER = 4;
    private String location_;

    /**
     * <code>string location = 4;</code>
     */
    @java.lang.Override
    public String getLocation() {
        return location_;
    }

    /**
     * <code>string location = 4;</code>
     */
    @java.lang.Override
    public ByteString
    getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
    }

    /**
     * <code>string location = 4;</code>
     */
    private void setLocation(
            String value) {
        value.getClass();

        location_ = value;
    }

    /**
     * <code>string location = 4;</code>
     */
    private void clearLocation() {

        location_ = getDefaultInstance().getLocation();
    }

    /**
     * <code>string location = 4;</code>
     */
    private void setLocationBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        location_ = value.toStringUtf8();

    }

    public static final int AGE_FIELD_NUMBER = 5;
    private int age_;

    /**
     * <code>int32 age = 5;</code>
     */
    @java.lang.Override
    public int getAge() {
        return age_;
    }

    /**
     * <code>int32 age = 5;</code>
     */
    private void setAge(int value) {

        age_ = value;
    }

    /**
     * <code>int32 age = 5;</code>
     */
    private void clearAge() {

        age_ = 0;
    }

    public static final int GENDER_FIELD_NUMBER = 6;
    private String gender_;

    /**
     * <code>string gender = 6;</code>
     */
    @java.lang.Override
    public String getGender() {
        return gender_;
    }

    /**
     * <code>string gender = 6;</code>
     */
    @java.lang.Override
    public ByteString
    getGenderBytes() {
        return ByteString.copyFromUtf8(gender_);
    }

    /**
     * <code>string gender = 6;</code>
     */
    private void setGender(
            String value) {
        value.getClass();

        gender_ = value;
    }

    /**
     * <code>string gender = 6;</code>
     */
    private void clearGender() {

        gender_ = getDefaultInstance().getGender();
    }

    /**
     * <code>string gender = 6;</code>
     */
    private void setGenderBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        gender_ = value.toStringUtf8();

    }

    public static final int ENTERORDER_FIELD_NUMBER = 7;
    private int enterOrder_;

    /**
     * <code>int32 enterOrder = 7;</code>
     */
    @java.lang.Override
    public int getEnterOrder() {
        return enterOrder_;
    }

    /**
     * <code>int32 enterOrder = 7;</code>
     */
    private void setEnterOrder(int value) {

        enterOrder_ = value;
    }

    /**
     * <code>int32 enterOrder = 7;</code>
     */
    private void clearEnterOrder() {

        enterOrder_ = 0;
    }

    public static EntryGroupingRoomPlayer parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EntryGroupingRoomPlayer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EntryGroupingRoomPlayer parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EntryGroupingRoomPlayer parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EntryGroupingRoomPlayer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EntryGroupingRoomPlayer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EntryGroupingRoomPlayer prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EntryGroupingRoomPlayer, Builder> implements
            EntryGroupingRoomPlayerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 accountId = 1;</code>
         */
        @java.lang.Override
        public long getAccountId() {
            return instance.getAccountId();
        }

        /**
         * <code>int64 accountId = 1;</code>
         */
        public Builder setAccountId(long value) {
            copyOnWrite();
            instance.setAccountId(value);
            return this;
        }

        /**
         * <code>int64 accountId = 1;</code>
         */
        public Builder clearAccountId() {
            copyOnWrite();
            instance.clearAccountId();
            return this;
        }


        /**
         * <code>string username = 2;</code>
         */
        @java.lang.Override
        public String getUsername() {
            return instance.getUsername();
        }

        /**
         * <code>string username = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getUsernameBytes() {
            return instance.getUsernameBytes();
        }

        /**
         * <code>string username = 2;</code>
         */
        public Builder setUsername(
                String value) {
            copyOnWrite();
            instance.setUsername(value);
            return this;
        }

        /**
         * <code>string username = 2;</code>
         */
        public Builder clearUsername() {
            copyOnWrite();
            instance.clearUsername();
            return this;
        }

        /**
         * <code>string username = 2;</code>
         */
        public Builder setUsernameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUsernameBytes(value);
            return this;
        }


        /**
         * <code>string avatar = 3;</code>
         */
        @java.lang.Override
        public String getAvatar() {
            return instance.getAvatar();
        }

        /**
         * <code>string avatar = 3;</code>
         */
        @java.lang.Override
        public ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }

        /**
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatar(
                String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }

        /**
         * <code>string avatar = 3;</code>
         */
        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }

        /**
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatarBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }


        /**
         * <code>string location = 4;</code>
         */
        @java.lang.Override
        public String getLocation() {
            return instance.getLocation();
        }

        /**
         * <code>string location = 4;</code>
         */
        @java.lang.Override
        public ByteString
        getLocationBytes() {
            return instance.getLocationBytes();
        }

        /**
         * <code>string location = 4;</code>
         */
        public Builder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        /**
         * <code>string location = 4;</code>
         */
        public Builder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }

        /**
         * <code>string location = 4;</code>
         */
        public Builder setLocationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }


        /**
         * <code>int32 age = 5;</code>
         */
        @java.lang.Override
        public int getAge() {
            return instance.getAge();
        }

        /**
         * <code>int32 age = 5;</code>
         */
        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        /**
         * <code>int32 age = 5;</code>
         */
        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }


        /**
         * <code>string gender = 6;</code>
         */
        @java.lang.Override
        public String getGender() {
            return instance.getGender();
        }

        /**
         * <code>string gender = 6;</code>
         */
        @java.lang.Override
        public ByteString
        getGenderBytes() {
            return instance.getGenderBytes();
        }

        /**
         * <code>string gender = 6;</code>
         */
        public Builder setGender(
                String value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }

        /**
         * <code>string gender = 6;</code>
         */
        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        /**
         * <code>string gender = 6;</code>
         */
        public Builder setGenderBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGenderBytes(value);
            return this;
        }


        /**
         * <code>int32 enterOrder = 7;</code>
         */
        @java.lang.Override
        public int getEnterOrder() {
            return instance.getEnterOrder();
        }

        /**
         * <code>int32 enterOrder = 7;</code>
         */
        public Builder setEnterOrder(int value) {
            copyOnWrite();
            instance.setEnterOrder(value);
            return this;
        }

        /**
         * <code>int32 enterOrder = 7;</code>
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
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EntryGroupingRoomPlayer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "username_",
                        "avatar_",
                        "location_",
                        "age_",
                        "gender_",
                        "enterOrder_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0002\u0002"
                                + "\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EntryGroupingRoomPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryGroupingRoomPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<EntryGroupingRoomPlayer>(
                                            DEFAULT_INSTANCE);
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


    private static final EntryGroupingRoomPlayer DEFAULT_INSTANCE;

    static {
        EntryGroupingRoomPlayer defaultInstance = new EntryGroupingRoomPlayer();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EntryGroupingRoomPlayer.class, defaultInstance);
    }

    public static EntryGroupingRoomPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EntryGroupingRoomPlayer> PARSER;

    public static com.google.protobuf.Parser<EntryGroupingRoomPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
