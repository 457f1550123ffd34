package com.sysato.virgo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.PlayerSyncOrBuilder;

public final class PhotosReportSkeletonEvent extends GeneratedMessageLite<PhotosReportSkeletonEvent, PhotosReportSkeletonEvent.PhotosReportSkeletonEventBuilder> implements PlayerSyncOrBuilder {
    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private static final PhotosReportSkeletonEvent DEFAULT_INSTANCE = new PhotosReportSkeletonEvent();
    public static final int BONESDATA_FIELD_NUMBER = 3;
    public static final int CURRENTTIMESTAMP_FIELD_NUMBER = 4;
    private static volatile Parser<PhotosReportSkeletonEvent> PARSER = null;
    public static final int PLAYERGROUPID_FIELD_NUMBER = 2;
    private long accountId_;
    private String bonesData_ = "";
    private long currentTimestamp_;
    private long playerGroupId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PhotosReportSkeletonEvent.class, DEFAULT_INSTANCE);
    }

    public static final class PhotosReportSkeletonEventBuilder extends GeneratedMessageLite.Builder<PhotosReportSkeletonEvent, PhotosReportSkeletonEventBuilder> implements PlayerSyncOrBuilder {
        public PhotosReportSkeletonEventBuilder clearAccountId() {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).clearAccountId();
            return this;
        }

        public PhotosReportSkeletonEventBuilder clearBonesData() {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).clearBonesData();
            return this;
        }

        public PhotosReportSkeletonEventBuilder clearCurrentTimestamp() {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).clearCurrentTimestamp();
            return this;
        }

        public PhotosReportSkeletonEventBuilder clearPlayerGroupId() {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).clearPlayerGroupId();
            return this;
        }

        public long getAccountId() {
            return ((PhotosReportSkeletonEvent) this.instance).getAccountId();
        }

        public String getBonesData() {
            return ((PhotosReportSkeletonEvent) this.instance).getBonesData();
        }

        public ByteString getBonesDataBytes() {
            return ((PhotosReportSkeletonEvent) this.instance).getBonesDataBytes();
        }

        public long getCurrentTimestamp() {
            return ((PhotosReportSkeletonEvent) this.instance).getCurrentTimestamp();
        }

        public long getPlayerGroupId() {
            return ((PhotosReportSkeletonEvent) this.instance).getPlayerGroupId();
        }

        public PhotosReportSkeletonEventBuilder setAccountId(long value) {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).setAccountId(value);
            return this;
        }

        public PhotosReportSkeletonEventBuilder setBonesData(String value) {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).setBonesData(value);
            return this;
        }

        public PhotosReportSkeletonEventBuilder setBonesDataBytes(ByteString value) {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).setBonesDataBytes(value);
            return this;
        }

        public PhotosReportSkeletonEventBuilder setCurrentTimestamp(long value) {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).setCurrentTimestamp(value);
            return this;
        }

        public PhotosReportSkeletonEventBuilder setPlayerGroupId(long value) {
            copyOnWrite();
            ((PhotosReportSkeletonEvent) this.instance).setPlayerGroupId(value);
            return this;
        }

        private PhotosReportSkeletonEventBuilder() {
            super(PhotosReportSkeletonEvent.DEFAULT_INSTANCE);
        }
    }

    private PhotosReportSkeletonEvent() {
    }

    private void clearAccountId() {
        this.accountId_ = 0;
    }

    private void clearBonesData() {
        this.bonesData_ = getDefaultInstance().getBonesData();
    }

    private void clearCurrentTimestamp() {
        this.currentTimestamp_ = 0;
    }

    private void clearPlayerGroupId() {
        this.playerGroupId_ = 0;
    }

    public static PhotosReportSkeletonEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhotosReportSkeletonEventBuilder newBuilder() {
        return (PhotosReportSkeletonEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhotosReportSkeletonEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (PhotosReportSkeletonEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosReportSkeletonEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhotosReportSkeletonEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccountId(long value) {
        this.accountId_ = value;
    }

    private void setBonesData(String value) {
        if (value != null) {
            this.bonesData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setBonesDataBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.bonesData_ = value.toStringUtf8();
    }

    private void setCurrentTimestamp(long value) {
        this.currentTimestamp_ = value;
    }

    private void setPlayerGroupId(long value) {
        this.playerGroupId_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhotosReportSkeletonEvent();
            case NEW_BUILDER:
                return new PhotosReportSkeletonEventBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"accountId_", "playerGroupId_", "bonesData_", "currentTimestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003Ȉ\u0004\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhotosReportSkeletonEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotosReportSkeletonEvent.class) {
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

    public long getAccountId() {
        return this.accountId_;
    }

    public String getBonesData() {
        return this.bonesData_;
    }

    public ByteString getBonesDataBytes() {
        return ByteString.copyFromUtf8(this.bonesData_);
    }

    public long getCurrentTimestamp() {
        return this.currentTimestamp_;
    }

    public long getPlayerGroupId() {
        return this.playerGroupId_;
    }

    public static PhotosReportSkeletonEventBuilder newBuilder(PhotosReportSkeletonEvent prototype) {
        return (PhotosReportSkeletonEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhotosReportSkeletonEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosReportSkeletonEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosReportSkeletonEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosReportSkeletonEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosReportSkeletonEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosReportSkeletonEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosReportSkeletonEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosReportSkeletonEvent parseFrom(InputStream input) throws IOException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosReportSkeletonEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosReportSkeletonEvent parseFrom(CodedInputStream input) throws IOException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosReportSkeletonEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosReportSkeletonEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
