package com.sysato.taurus_common.proto;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.BarrageUserOrBuilder;

public final class BarrageUser extends
        GeneratedMessageLite<BarrageUser, BarrageUser.Builder> implements
        BarrageUserOrBuilder {
    private BarrageUser() {
        username_ = "";
        avatar_ = "";
        userRole_ = "";
    }

    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 userId = 1;</code>
     */
    @java.lang.Override
    public long getUserId() {
        return userId_;
    }

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 userId = 1;</code>
     */
    private void setUserId(long value) {

        userId_ = value;
    }

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>int64 userId = 1;</code>
     */
    private void clearUserId() {

        userId_ = 0L;
    }

    public static final int USERNAME_FIELD_NUMBER = 2;
    private String username_;

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string username = 2;</code>
     */
    @java.lang.Override
    public String getUsername() {
        return username_;
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string username = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUsernameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(username_);
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string username = 2;</code>
     */
    private void setUsername(
            String value) {
        value.getClass();

        username_ = value;
    }

    /**
     * <pre>
     *用户昵称
     * </pre>
     *
     * <code>string username = 2;</code>
     */
    private void clearUsername() {

        username_ = getDefaultInstance().getUsername();
    }

    /**
     * <pre>
     * 用户昵称
     * </pre>
     *
     * <code>string username = 2;</code>
     */
    private void setUsernameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        username_ = value.toStringUtf8();
    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private String avatar_;

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     */
    @java.lang.Override
    public String getAvatar() {
        return avatar_;
    }

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAvatarBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
    }

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     */
    private void setAvatar(
            String value) {
        value.getClass();

        avatar_ = value;
    }

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     */
    private void clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
    }

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     */
    private void setAvatarBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();
    }

    public static final int USERROLE_FIELD_NUMBER = 4;
    private String userRole_;

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>string userRole = 4;</code>
     */
    @java.lang.Override
    public String getUserRole() {
        return userRole_;
    }

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>string userRole = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserRoleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userRole_);
    }

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>string userRole = 4;</code>
     */
    private void setUserRole(
            String value) {
        value.getClass();

        userRole_ = value;
    }

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>string userRole = 4;</code>
     */
    private void clearUserRole() {

        userRole_ = getDefaultInstance().getUserRole();
    }

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>string userRole = 4;</code>
     */
    private void setUserRoleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userRole_ = value.toStringUtf8();
    }

    public static BarrageUser parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageUser parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageUser parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageUser parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageUser parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageUser parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageUser parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageUser parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BarrageUser parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageUser parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BarrageUser parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageUser parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BarrageUser prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *用户信息
     * </pre>
     * <p>
     * Protobuf type {@code BarrageUser}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BarrageUser, Builder> implements
            BarrageUserOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 userId = 1;</code>
         */
        @java.lang.Override
        public long getUserId() {
            return instance.getUserId();
        }

        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 userId = 1;</code>
         */
        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        /**
         * <pre>
         *用户ID
         * </pre>
         *
         * <code>int64 userId = 1;</code>
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string username = 2;</code>
         */
        @java.lang.Override
        public String getUsername() {
            return instance.getUsername();
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string username = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUsernameBytes() {
            return instance.getUsernameBytes();
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string username = 2;</code>
         */
        public Builder setUsername(
                String value) {
            copyOnWrite();
            instance.setUsername(value);
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string username = 2;</code>
         */
        public Builder clearUsername() {
            copyOnWrite();
            instance.clearUsername();
            return this;
        }

        /**
         * <pre>
         *用户昵称
         * </pre>
         *
         * <code>string username = 2;</code>
         */
        public Builder setUsernameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUsernameBytes(value);
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         */
        @java.lang.Override
        public String getAvatar() {
            return instance.getAvatar();
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatar(
                String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         */
        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         */
        public Builder setAvatarBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>string userRole = 4;</code>
         */
        @java.lang.Override
        public String getUserRole() {
            return instance.getUserRole();
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>string userRole = 4;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserRoleBytes() {
            return instance.getUserRoleBytes();
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>string userRole = 4;</code>
         */
        public Builder setUserRole(
                String value) {
            copyOnWrite();
            instance.setUserRole(value);
            return this;
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>string userRole = 4;</code>
         */
        public Builder clearUserRole() {
            copyOnWrite();
            instance.clearUserRole();
            return this;
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>string userRole = 4;</code>
         */
        public Builder setUserRoleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserRoleBytes(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BarrageUser();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "userId_",
                        "username_",
                        "avatar_",
                        "userRole_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002Ȉ\u0003Ȉ\u0004Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BarrageUser> parser = PARSER;
                if (parser == null) {
                    synchronized (BarrageUser.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BarrageUser>(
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


    private static final BarrageUser DEFAULT_INSTANCE;

    static {
        BarrageUser defaultInstance = new BarrageUser();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BarrageUser.class, defaultInstance);
    }

    public static BarrageUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BarrageUser> PARSER;

    public static com.google.protobuf.Parser<BarrageUser> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
