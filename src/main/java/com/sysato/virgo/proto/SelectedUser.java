package com.sysato.virgo.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.SelectedUserOrBuilder;

public final class SelectedUser extends
        GeneratedMessageLite<SelectedUser, SelectedUser.Builder> implements
        SelectedUserOrBuilder {
    private SelectedUser() {
        username_ = "";
        avatarUrl_ = "";
        location_ = "";
        gender_ = "";
        userTage_ = "";
    }

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private long accountId_;

    /**
     * <code>int64 accountId = 1;</code>
     */
    @Override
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
    @Override
    public String getUsername() {
        return username_;
    }

    /**
     * <code>string username = 2;</code>
     */
    @Override
    public ByteString
    getUsernameBytes() {
        return ByteString.copyFromUtf8(username_);
    }

    /**
     * <code>string username = 2;</code>
     */
    private void setUsername(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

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
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        username_ = value.toStringUtf8();

    }

    public static final int AVATARURL_FIELD_NUMBER = 3;
    private String avatarUrl_;

    /**
     * <code>string avatarUrl = 3;</code>
     */
    @Override
    public String getAvatarUrl() {
        return avatarUrl_;
    }

    /**
     * <code>string avatarUrl = 3;</code>
     */
    @Override
    public ByteString
    getAvatarUrlBytes() {
        return ByteString.copyFromUtf8(avatarUrl_);
    }

    /**
     * <code>string avatarUrl = 3;</code>
     */
    private void setAvatarUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        avatarUrl_ = value;
    }

    /**
     * <code>string avatarUrl = 3;</code>
     */
    private void clearAvatarUrl() {

        avatarUrl_ = getDefaultInstance().getAvatarUrl();
    }

    /**
     * <code>string avatarUrl = 3;</code>
     */
    private void setAvatarUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        avatarUrl_ = value.toStringUtf8();

    }

    public static final int ORDER_FIELD_NUMBER = 4;
    private int order_;

    /**
     * <code>int32 order = 4;</code>
     */
    @Override
    public int getOrder() {
        return order_;
    }

    /**
     * <code>int32 order = 4;</code>
     */
    private void setOrder(int value) {

        order_ = value;
    }

    /**
     * <code>int32 order = 4;</code>
     */
    private void clearOrder() {

        order_ = 0;
    }

    public static final int LOCATION_FIELD_NUMBER = 5;
    private String location_;

    /**
     * <code>string location = 5;</code>
     */
    @Override
    public String getLocation() {
        return location_;
    }

    /**
     * <code>string location = 5;</code>
     */
    @Override
    public ByteString
    getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
    }

    /**
     * <code>string location = 5;</code>
     */
    private void setLocation(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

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
     */
    private void setLocationBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        location_ = value.toStringUtf8();

    }

    public static final int GENDER_FIELD_NUMBER = 6;
    private String gender_;

    /**
     * <code>string gender = 6;</code>
     */
    @Override
    public String getGender() {
        return gender_;
    }

    /**
     * <code>string gender = 6;</code>
     */
    @Override
    public ByteString
    getGenderBytes() {
        return ByteString.copyFromUtf8(gender_);
    }

    /**
     * <code>string gender = 6;</code>
     */
    private void setGender(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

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
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        gender_ = value.toStringUtf8();

    }

    public static final int USERTAGE_FIELD_NUMBER = 7;
    private String userTage_;

    /**
     * <code>string userTage = 7;</code>
     */
    @Override
    public String getUserTage() {
        return userTage_;
    }

    /**
     * <code>string userTage = 7;</code>
     */
    @Override
    public ByteString
    getUserTageBytes() {
        return ByteString.copyFromUtf8(userTage_);
    }

    /**
     * <code>string userTage = 7;</code>
     */
    private void setUserTage(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userTage_ = value;
    }

    /**
     * <code>string userTage = 7;</code>
     */
    private void clearUserTage() {

        userTage_ = getDefaultInstance().getUserTage();
    }

    /**
     * <code>string userTage = 7;</code>
     */
    private void setUserTageBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        userTage_ = value.toStringUtf8();

    }

    public static SelectedUser parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectedUser parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectedUser parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectedUser parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectedUser parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SelectedUser parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SelectedUser parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectedUser parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SelectedUser parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectedUser parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SelectedUser parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SelectedUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SelectedUser prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SelectedUser, Builder> implements
            SelectedUserOrBuilder {
        // Construct using SelectedUser.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 accountId = 1;</code>
         */
        @Override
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
        @Override
        public String getUsername() {
            return instance.getUsername();
        }

        /**
         * <code>string username = 2;</code>
         */
        @Override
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
         * <code>string avatarUrl = 3;</code>
         */
        @Override
        public String getAvatarUrl() {
            return instance.getAvatarUrl();
        }

        /**
         * <code>string avatarUrl = 3;</code>
         */
        @Override
        public ByteString
        getAvatarUrlBytes() {
            return instance.getAvatarUrlBytes();
        }

        /**
         * <code>string avatarUrl = 3;</code>
         */
        public Builder setAvatarUrl(
                String value) {
            copyOnWrite();
            instance.setAvatarUrl(value);
            return this;
        }

        /**
         * <code>string avatarUrl = 3;</code>
         */
        public Builder clearAvatarUrl() {
            copyOnWrite();
            instance.clearAvatarUrl();
            return this;
        }

        /**
         * <code>string avatarUrl = 3;</code>
         */
        public Builder setAvatarUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarUrlBytes(value);
            return this;
        }

        /**
         * <code>int32 order = 4;</code>
         */
        @Override
        public int getOrder() {
            return instance.getOrder();
        }

        /**
         * <code>int32 order = 4;</code>
         */
        public Builder setOrder(int value) {
            copyOnWrite();
            instance.setOrder(value);
            return this;
        }

        /**
         * <code>int32 order = 4;</code>
         */
        public Builder clearOrder() {
            copyOnWrite();
            instance.clearOrder();
            return this;
        }

        /**
         * <code>string location = 5;</code>
         */
        @Override
        public String getLocation() {
            return instance.getLocation();
        }

        /**
         * <code>string location = 5;</code>
         */
        @Override
        public ByteString
        getLocationBytes() {
            return instance.getLocationBytes();
        }

        /**
         * <code>string location = 5;</code>
         */
        public Builder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        /**
         * <code>string location = 5;</code>
         */
        public Builder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }

        /**
         * <code>string location = 5;</code>
         */
        public Builder setLocationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }

        /**
         * <code>string gender = 6;</code>
         */
        @Override
        public String getGender() {
            return instance.getGender();
        }

        /**
         * <code>string gender = 6;</code>
         */
        @Override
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
         * <code>string userTage = 7;</code>
         */
        @Override
        public String getUserTage() {
            return instance.getUserTage();
        }

        /**
         * <code>string userTage = 7;</code>
         */
        @Override
        public ByteString
        getUserTageBytes() {
            return instance.getUserTageBytes();
        }

        /**
         * <code>string userTage = 7;</code>
         */
        public Builder setUserTage(
                String value) {
            copyOnWrite();
            instance.setUserTage(value);
            return this;
        }

        /**
         * <code>string userTage = 7;</code>
         */
        public Builder clearUserTage() {
            copyOnWrite();
            instance.clearUserTage();
            return this;
        }

        /**
         * <code>string userTage = 7;</code>
         */
        public Builder setUserTageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUserTageBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SelectedUser();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "username_",
                        "avatarUrl_",
                        "order_",
                        "location_",
                        "gender_",
                        "userTage_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SelectedUser> parser = PARSER;
                if (parser == null) {
                    synchronized (SelectedUser.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SelectedUser>(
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


    private static final SelectedUser DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SelectedUser();
        GeneratedMessageLite.registerDefaultInstance(
                SelectedUser.class, DEFAULT_INSTANCE);
    }

    public static SelectedUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SelectedUser> PARSER;

    public static com.google.protobuf.Parser<SelectedUser> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
