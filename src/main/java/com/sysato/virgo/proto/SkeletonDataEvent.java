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

import unnamed.SkeletonDataEventOrBuilder;

public final class SkeletonDataEvent extends
        GeneratedMessageLite<SkeletonDataEvent, SkeletonDataEvent.Builder> implements
        SkeletonDataEventOrBuilder {
    private SkeletonDataEvent() {
        skeletonData_ = "";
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

    public static final int SKELETONDATA_FIELD_NUMBER = 2;
    private String skeletonData_;

    /**
     * <code>string skeletonData = 2;</code>
     */
    @Override
    public String getSkeletonData() {
        return skeletonData_;
    }

    /**
     * <code>string skeletonData = 2;</code>
     */
    @Override
    public ByteString
    getSkeletonDataBytes() {
        return ByteString.copyFromUtf8(skeletonData_);
    }

    /**
     * <code>string skeletonData = 2;</code>
     */
    private void setSkeletonData(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        skeletonData_ = value;
    }

    /**
     * <code>string skeletonData = 2;</code>
     */
    private void clearSkeletonData() {

        skeletonData_ = getDefaultInstance().getSkeletonData();
    }

    /**
     * <code>string skeletonData = 2;</code>
     */
    private void setSkeletonDataBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        skeletonData_ = value.toStringUtf8();

    }

    public static final int HEARTRATE_FIELD_NUMBER = 3;
    private int heartRate_;

    /**
     * <code>int32 heartRate = 3;</code>
     */
    @Override
    public int getHeartRate() {
        return heartRate_;
    }

    /**
     * <code>int32 heartRate = 3;</code>
     */
    private void setHeartRate(int value) {

        heartRate_ = value;
    }

    /**
     * <code>int32 heartRate = 3;</code>
     */
    private void clearHeartRate() {

        heartRate_ = 0;
    }

    public static final int HEARTRATEPERCENT_FIELD_NUMBER = 4;
    private int heartRatePercent_;

    /**
     * <code>int32 heartRatePercent = 4;</code>
     */
    @Override
    public int getHeartRatePercent() {
        return heartRatePercent_;
    }

    /**
     * <code>int32 heartRatePercent = 4;</code>
     */
    private void setHeartRatePercent(int value) {

        heartRatePercent_ = value;
    }

    /**
     * <code>int32 heartRatePercent = 4;</code>
     */
    private void clearHeartRatePercent() {

        heartRatePercent_ = 0;
    }

    public static SkeletonDataEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkeletonDataEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SkeletonDataEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkeletonDataEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SkeletonDataEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkeletonDataEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SkeletonDataEvent parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SkeletonDataEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SkeletonDataEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SkeletonDataEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SkeletonDataEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SkeletonDataEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SkeletonDataEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SkeletonDataEvent, Builder> implements
            SkeletonDataEventOrBuilder {
        // Construct using SkeletonDataEvent.newBuilder()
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
         * <code>string skeletonData = 2;</code>
         */
        @Override
        public String getSkeletonData() {
            return instance.getSkeletonData();
        }

        /**
         * <code>string skeletonData = 2;</code>
         */
        @Override
        public ByteString
        getSkeletonDataBytes() {
            return instance.getSkeletonDataBytes();
        }

        /**
         * <code>string skeletonData = 2;</code>
         */
        public Builder setSkeletonData(
                String value) {
            copyOnWrite();
            instance.setSkeletonData(value);
            return this;
        }

        /**
         * <code>string skeletonData = 2;</code>
         */
        public Builder clearSkeletonData() {
            copyOnWrite();
            instance.clearSkeletonData();
            return this;
        }

        /**
         * <code>string skeletonData = 2;</code>
         */
        public Builder setSkeletonDataBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSkeletonDataBytes(value);
            return this;
        }

        /**
         * <code>int32 heartRate = 3;</code>
         */
        @Override
        public int getHeartRate() {
            return instance.getHeartRate();
        }

        /**
         * <code>int32 heartRate = 3;</code>
         */
        public Builder setHeartRate(int value) {
            copyOnWrite();
            instance.setHeartRate(value);
            return this;
        }

        /**
         * <code>int32 heartRate = 3;</code>
         */
        public Builder clearHeartRate() {
            copyOnWrite();
            instance.clearHeartRate();
            return this;
        }

        /**
         * <code>int32 heartRatePercent = 4;</code>
         */
        @Override
        public int getHeartRatePercent() {
            return instance.getHeartRatePercent();
        }

        /**
         * <code>int32 heartRatePercent = 4;</code>
         */
        public Builder setHeartRatePercent(int value) {
            copyOnWrite();
            instance.setHeartRatePercent(value);
            return this;
        }

        /**
         * <code>int32 heartRatePercent = 4;</code>
         */
        public Builder clearHeartRatePercent() {
            copyOnWrite();
            instance.clearHeartRatePercent();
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
                return new SkeletonDataEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "skeletonData_",
                        "heartRate_",
                        "heartRatePercent_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\u0208\u0003\u0004\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SkeletonDataEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SkeletonDataEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SkeletonDataEvent>(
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


    private static final SkeletonDataEvent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SkeletonDataEvent();
        GeneratedMessageLite.registerDefaultInstance(
                SkeletonDataEvent.class, DEFAULT_INSTANCE);
    }

    public static SkeletonDataEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SkeletonDataEvent> PARSER;

    public static com.google.protobuf.Parser<SkeletonDataEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
