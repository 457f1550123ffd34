package com.sysato.taurus_common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.PlayerHighFiveEventOrBuilder;

public final class PlayerHighFiveEvent extends GeneratedMessageLite<PlayerHighFiveEvent, PlayerHighFiveEvent.Builder> implements PlayerHighFiveEventOrBuilder {
    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    public static final int CURRENTTIMESTAMP_FIELD_NUMBER = 3;
    private static final PlayerHighFiveEvent DEFAULT_INSTANCE;
    private static volatile Parser<PlayerHighFiveEvent> PARSER;
    public static final int SUCCESS_FIELD_NUMBER = 2;
    private long accountId_;
    private long currentTimestamp_;
    private boolean success_;

    private PlayerHighFiveEvent() {
    }

    private void setAccountId(long value) {
        this.accountId_ = value;
    }

    private void clearAccountId() {
        this.accountId_ = 0L;
    }

    private void setSuccess(boolean value) {
        this.success_ = value;
    }

    private void clearSuccess() {
        this.success_ = false;
    }

    private void setCurrentTimestamp(long value) {
        this.currentTimestamp_ = value;
    }

    private void clearCurrentTimestamp() {
        this.currentTimestamp_ = 0L;
    }

    @Override
    public long getAccountId() {
        return this.accountId_;
    }

    @Override
    public boolean getSuccess() {
        return this.success_;
    }

    @Override
    public long getCurrentTimestamp() {
        return this.currentTimestamp_;
    }

    public static PlayerHighFiveEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerHighFiveEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerHighFiveEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerHighFiveEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerHighFiveEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerHighFiveEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerHighFiveEvent parseFrom(InputStream input) throws IOException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerHighFiveEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerHighFiveEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (PlayerHighFiveEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerHighFiveEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerHighFiveEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerHighFiveEvent parseFrom(CodedInputStream input) throws IOException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerHighFiveEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PlayerHighFiveEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlayerHighFiveEvent prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    static {
        PlayerHighFiveEvent playerHighFiveEvent = new PlayerHighFiveEvent();
        DEFAULT_INSTANCE = playerHighFiveEvent;
        GeneratedMessageLite.registerDefaultInstance(PlayerHighFiveEvent.class, playerHighFiveEvent);
    }

    public static PlayerHighFiveEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlayerHighFiveEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlayerHighFiveEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"accountId_", "success_", "currentTimestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0007\u0003\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlayerHighFiveEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerHighFiveEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlayerHighFiveEvent, Builder> implements PlayerHighFiveEventOrBuilder {
        private Builder() {
            super(PlayerHighFiveEvent.DEFAULT_INSTANCE);
        }

        @Override // unnamed.PlayerHighFiveEventOrBuilder
        public long getAccountId() {
            return ((PlayerHighFiveEvent) this.instance).getAccountId();
        }

        public Builder setAccountId(long value) {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).setAccountId(value);
            return this;
        }

        public Builder clearAccountId() {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).clearAccountId();
            return this;
        }

        @Override // unnamed.PlayerHighFiveEventOrBuilder
        public boolean getSuccess() {
            return ((PlayerHighFiveEvent) this.instance).getSuccess();
        }

        public Builder setSuccess(boolean value) {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).setSuccess(value);
            return this;
        }

        public Builder clearSuccess() {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).clearSuccess();
            return this;
        }

        @Override // unnamed.PlayerHighFiveEventOrBuilder
        public long getCurrentTimestamp() {
            return ((PlayerHighFiveEvent) this.instance).getCurrentTimestamp();
        }

        public Builder setCurrentTimestamp(long value) {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).setCurrentTimestamp(value);
            return this;
        }

        public Builder clearCurrentTimestamp() {
            copyOnWrite();
            ((PlayerHighFiveEvent) this.instance).clearCurrentTimestamp();
            return this;
        }
    }
}
