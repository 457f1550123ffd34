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

import unnamed.PhotosTemplateOrBuilder;

public final class PhotosTemplate extends GeneratedMessageLite<PhotosTemplate, PhotosTemplate.PhotosTemplateBuilder> implements PhotosTemplateOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final PhotosTemplate DEFAULT_INSTANCE = new PhotosTemplate();
    private static volatile Parser<PhotosTemplate> PARSER = null;
    public static final int PEOPLES_FIELD_NUMBER = 2;
    public static final int PLACEJSON_FIELD_NUMBER = 3;
    private String code_ = "";
    private int peoples_;
    private String placeJson_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PhotosTemplate.class, DEFAULT_INSTANCE);
    }

    public static final class PhotosTemplateBuilder extends GeneratedMessageLite.Builder<PhotosTemplate, PhotosTemplateBuilder> implements PhotosTemplateOrBuilder {
        public PhotosTemplateBuilder clearCode() {
            copyOnWrite();
            ((PhotosTemplate) this.instance).clearCode();
            return this;
        }

        public PhotosTemplateBuilder clearPeoples() {
            copyOnWrite();
            ((PhotosTemplate) this.instance).clearPeoples();
            return this;
        }

        public PhotosTemplateBuilder clearPlaceJson() {
            copyOnWrite();
            ((PhotosTemplate) this.instance).clearPlaceJson();
            return this;
        }

        public String getCode() {
            return ((PhotosTemplate) this.instance).getCode();
        }

        public ByteString getCodeBytes() {
            return ((PhotosTemplate) this.instance).getCodeBytes();
        }

        public int getPeoples() {
            return ((PhotosTemplate) this.instance).getPeoples();
        }

        public String getPlaceJson() {
            return ((PhotosTemplate) this.instance).getPlaceJson();
        }

        public ByteString getPlaceJsonBytes() {
            return ((PhotosTemplate) this.instance).getPlaceJsonBytes();
        }

        public PhotosTemplateBuilder setCode(String value) {
            copyOnWrite();
            ((PhotosTemplate) this.instance).setCode(value);
            return this;
        }

        public PhotosTemplateBuilder setCodeBytes(ByteString value) {
            copyOnWrite();
            ((PhotosTemplate) this.instance).setCodeBytes(value);
            return this;
        }

        public PhotosTemplateBuilder setPeoples(int value) {
            copyOnWrite();
            ((PhotosTemplate) this.instance).setPeoples(value);
            return this;
        }

        public PhotosTemplateBuilder setPlaceJson(String value) {
            copyOnWrite();
            ((PhotosTemplate) this.instance).setPlaceJson(value);
            return this;
        }

        public PhotosTemplateBuilder setPlaceJsonBytes(ByteString value) {
            copyOnWrite();
            ((PhotosTemplate) this.instance).setPlaceJsonBytes(value);
            return this;
        }

        private PhotosTemplateBuilder() {
            super(PhotosTemplate.DEFAULT_INSTANCE);
        }
    }

    private PhotosTemplate() {
    }

    private void clearCode() {
        this.code_ = getDefaultInstance().getCode();
    }

    private void clearPeoples() {
        this.peoples_ = 0;
    }

    private void clearPlaceJson() {
        this.placeJson_ = getDefaultInstance().getPlaceJson();
    }

    public static PhotosTemplate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhotosTemplateBuilder newBuilder() {
        return (PhotosTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhotosTemplate parseDelimitedFrom(InputStream input) throws IOException {
        return (PhotosTemplate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosTemplate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhotosTemplate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCode(String value) {
        if (value != null) {
            this.code_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.code_ = value.toStringUtf8();
    }

    private void setPeoples(int value) {
        this.peoples_ = value;
    }

    private void setPlaceJson(String value) {
        if (value != null) {
            this.placeJson_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPlaceJsonBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.placeJson_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhotosTemplate();
            case NEW_BUILDER:
                return new PhotosTemplateBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"code_", "peoples_", "placeJson_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0004\u0003Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhotosTemplate> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotosTemplate.class) {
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

    public String getCode() {
        return this.code_;
    }

    public ByteString getCodeBytes() {
        return ByteString.copyFromUtf8(this.code_);
    }

    public int getPeoples() {
        return this.peoples_;
    }

    public String getPlaceJson() {
        return this.placeJson_;
    }

    public ByteString getPlaceJsonBytes() {
        return ByteString.copyFromUtf8(this.placeJson_);
    }

    public static PhotosTemplateBuilder newBuilder(PhotosTemplate prototype) {
        return (PhotosTemplateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhotosTemplate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosTemplate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosTemplate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosTemplate parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosTemplate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosTemplate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosTemplate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosTemplate parseFrom(InputStream input) throws IOException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosTemplate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosTemplate parseFrom(CodedInputStream input) throws IOException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosTemplate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PhotosTemplate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
