package com.sysato.virgo.proto;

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

import unnamed.PhotosPreparationEventOrBuilder;

public final class PhotosPreparationEvent extends GeneratedMessageLite<PhotosPreparationEvent, PhotosPreparationEvent.Builder> implements PhotosPreparationEventOrBuilder {
    private static final PhotosPreparationEvent DEFAULT_INSTANCE = new PhotosPreparationEvent();
    public static final int PHOTOSITEMCONFIG_FIELD_NUMBER = 2;
    public static final int PHOTOSTEMPLATE_FIELD_NUMBER = 3;
    public static final int PLACEACCOUNTIDS_FIELD_NUMBER = 4;
    private static volatile Parser<PhotosPreparationEvent> PARSER = null;
    public static final int REPORTSKELETONCOUNTDOWNSEC_FIELD_NUMBER = 5;
    public static final int ROOMSTARTTIME_FIELD_NUMBER = 1;
    private PhotosItemConfig photosItemConfig_;
    private PhotosTemplate photosTemplate_;
    private Internal.LongList placeAccountIds_ = GeneratedMessageLite.emptyLongList();
    private int placeAccountIdsMemoizedSerializedSize = -1;
    private int reportSkeletonCountdownSec_;
    private long roomStartTime_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PhotosPreparationEvent.class, DEFAULT_INSTANCE);
    }

    private PhotosPreparationEvent() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhotosPreparationEvent, Builder> implements PhotosPreparationEventOrBuilder {
        private Builder() {
            super(PhotosPreparationEvent.DEFAULT_INSTANCE);
        }

        @Override
        public long getRoomStartTime() {
            return ((PhotosPreparationEvent) this.instance).getRoomStartTime();
        }

        public Builder setRoomStartTime(long value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setRoomStartTime(value);
            return this;
        }

        public Builder clearRoomStartTime() {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).clearRoomStartTime();
            return this;
        }

        @Override
        public boolean hasPhotosItemConfig() {
            return ((PhotosPreparationEvent) this.instance).hasPhotosItemConfig();
        }

        @Override
        public PhotosItemConfig getPhotosItemConfig() {
            return ((PhotosPreparationEvent) this.instance).getPhotosItemConfig();
        }

        public Builder setPhotosItemConfig(PhotosItemConfig value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setPhotosItemConfig(value);
            return this;
        }

        public Builder setPhotosItemConfig(PhotosItemConfig.Builder builderForValue) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setPhotosItemConfig(builderForValue.build());
            return this;
        }

        public Builder mergePhotosItemConfig(PhotosItemConfig value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).mergePhotosItemConfig(value);
            return this;
        }

        public Builder clearPhotosItemConfig() {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).clearPhotosItemConfig();
            return this;
        }

        @Override
        public boolean hasPhotosTemplate() {
            return ((PhotosPreparationEvent) this.instance).hasPhotosTemplate();
        }

        @Override
        public PhotosTemplate getPhotosTemplate() {
            return ((PhotosPreparationEvent) this.instance).getPhotosTemplate();
        }

        public Builder setPhotosTemplate(PhotosTemplate value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setPhotosTemplate(value);
            return this;
        }

        public Builder setPhotosTemplate(PhotosTemplate.PhotosTemplateBuilder builderForValue) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setPhotosTemplate(builderForValue.build());
            return this;
        }

        public Builder mergePhotosTemplate(PhotosTemplate value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).mergePhotosTemplate(value);
            return this;
        }

        public Builder clearPhotosTemplate() {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).clearPhotosTemplate();
            return this;
        }

        @Override
        public List<Long> getPlaceAccountIdsList() {
            return Collections.unmodifiableList(((PhotosPreparationEvent) this.instance).getPlaceAccountIdsList());
        }

        @Override
        public int getPlaceAccountIdsCount() {
            return ((PhotosPreparationEvent) this.instance).getPlaceAccountIdsCount();
        }

        @Override
        public long getPlaceAccountIds(int index) {
            return ((PhotosPreparationEvent) this.instance).getPlaceAccountIds(index);
        }

        public Builder setPlaceAccountIds(int index, long value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setPlaceAccountIds(index, value);
            return this;
        }

        public Builder addPlaceAccountIds(long value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).addPlaceAccountIds(value);
            return this;
        }

        public Builder addAllPlaceAccountIds(Iterable<? extends Long> values) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).addAllPlaceAccountIds(values);
            return this;
        }

        public Builder clearPlaceAccountIds() {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).clearPlaceAccountIds();
            return this;
        }

        @Override
        public int getReportSkeletonCountdownSec() {
            return ((PhotosPreparationEvent) this.instance).getReportSkeletonCountdownSec();
        }

        public Builder setReportSkeletonCountdownSec(int value) {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).setReportSkeletonCountdownSec(value);
            return this;
        }

        public Builder clearReportSkeletonCountdownSec() {
            copyOnWrite();
            ((PhotosPreparationEvent) this.instance).clearReportSkeletonCountdownSec();
            return this;
        }
    }

    @Override
    public long getRoomStartTime() {
        return this.roomStartTime_;
    }

    private void setRoomStartTime(long value) {
        this.roomStartTime_ = value;
    }

    private void clearRoomStartTime() {
        this.roomStartTime_ = 0;
    }

    @Override
    public boolean hasPhotosItemConfig() {
        return this.photosItemConfig_ != null;
    }

    @Override
    public PhotosItemConfig getPhotosItemConfig() {
        PhotosItemConfig photosItemConfig = this.photosItemConfig_;
        return photosItemConfig == null ? PhotosItemConfig.getDefaultInstance() : photosItemConfig;
    }

    private void setPhotosItemConfig(PhotosItemConfig value) {
        value.getClass();
        this.photosItemConfig_ = value;
    }

    private void mergePhotosItemConfig(PhotosItemConfig value) {
        value.getClass();
        PhotosItemConfig photosItemConfig = this.photosItemConfig_;
        if (photosItemConfig == null || photosItemConfig == PhotosItemConfig.getDefaultInstance()) {
            this.photosItemConfig_ = value;
        } else {
            this.photosItemConfig_ = PhotosItemConfig.newBuilder(this.photosItemConfig_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPhotosItemConfig() {
        this.photosItemConfig_ = null;
    }

    @Override
    public boolean hasPhotosTemplate() {
        return this.photosTemplate_ != null;
    }

    @Override
    public PhotosTemplate getPhotosTemplate() {
        PhotosTemplate photosTemplate = this.photosTemplate_;
        return photosTemplate == null ? PhotosTemplate.getDefaultInstance() : photosTemplate;
    }

    private void setPhotosTemplate(PhotosTemplate value) {
        value.getClass();
        this.photosTemplate_ = value;
    }

    private void mergePhotosTemplate(PhotosTemplate value) {
        value.getClass();
        PhotosTemplate photosTemplate = this.photosTemplate_;
        if (photosTemplate == null || photosTemplate == PhotosTemplate.getDefaultInstance()) {
            this.photosTemplate_ = value;
        } else {
            this.photosTemplate_ = PhotosTemplate.newBuilder(this.photosTemplate_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPhotosTemplate() {
        this.photosTemplate_ = null;
    }

    @Override
    public List<Long> getPlaceAccountIdsList() {
        return this.placeAccountIds_;
    }

    @Override
    public int getPlaceAccountIdsCount() {
        return this.placeAccountIds_.size();
    }

    @Override
    public long getPlaceAccountIds(int index) {
        return this.placeAccountIds_.getLong(index);
    }

    private void setPlaceAccountIds(int index, long value) {
        ensurePlaceAccountIdsIsMutable();
        this.placeAccountIds_.setLong(index, value);
    }

    private void addPlaceAccountIds(long value) {
        ensurePlaceAccountIdsIsMutable();
        this.placeAccountIds_.addLong(value);
    }

    private void addAllPlaceAccountIds(Iterable<? extends Long> values) {
        ensurePlaceAccountIdsIsMutable();
        AbstractMessageLite.addAll(values, this.placeAccountIds_);
    }

    private void clearPlaceAccountIds() {
        this.placeAccountIds_ = GeneratedMessageLite.emptyLongList();
    }

    private void ensurePlaceAccountIdsIsMutable() {
        if (!this.placeAccountIds_.isModifiable()) {
            this.placeAccountIds_ = GeneratedMessageLite.mutableCopy(this.placeAccountIds_);
        }
    }

    @Override
    public int getReportSkeletonCountdownSec() {
        return this.reportSkeletonCountdownSec_;
    }

    private void setReportSkeletonCountdownSec(int value) {
        this.reportSkeletonCountdownSec_ = value;
    }

    private void clearReportSkeletonCountdownSec() {
        this.reportSkeletonCountdownSec_ = 0;
    }

    public static PhotosPreparationEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosPreparationEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosPreparationEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosPreparationEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosPreparationEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotosPreparationEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhotosPreparationEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosPreparationEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosPreparationEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosPreparationEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhotosPreparationEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhotosPreparationEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhotosPreparationEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhotosPreparationEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0002\u0002\t\u0003\t\u0004%\u0005\u0004", new Object[]{"roomStartTime_", "photosItemConfig_", "photosTemplate_", "placeAccountIds_", "reportSkeletonCountdownSec_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PhotosPreparationEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotosPreparationEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PhotosPreparationEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PhotosPreparationEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
