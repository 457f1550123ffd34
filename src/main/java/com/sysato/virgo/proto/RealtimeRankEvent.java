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

import unnamed.RealtimeRankEventOrBuilder;

/**
 * Protobuf type {@code RealtimeRankEvent}
 */
public final class RealtimeRankEvent extends
        GeneratedMessageLite<
                RealtimeRankEvent, RealtimeRankEvent.Builder> implements
        RealtimeRankEventOrBuilder {
    private RealtimeRankEvent() {
        enterOrders_ = emptyIntList();
        scores_ = emptyDoubleList();
    }

    public static final int ENTERORDERS_FIELD_NUMBER = 1;
    private Internal.IntList enterOrders_;

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @return A list containing the enterOrders.
     */
    @Override
    public List<Integer>
    getEnterOrdersList() {
        return enterOrders_;
    }

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @return The count of enterOrders.
     */
    @Override
    public int getEnterOrdersCount() {
        return enterOrders_.size();
    }

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The enterOrders at the given index.
     */
    @Override
    public int getEnterOrders(int index) {
        return enterOrders_.getInt(index);
    }

    private int enterOrdersMemoizedSerializedSize = -1;

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @param index The index of the property to set.
     * @param value The enterOrders to set.
     */
    private void setEnterOrders(
            int index, int value) {
        ensureEnterOrdersIsMutable();
        enterOrders_.setInt(index, value);
    }

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @param value The enterOrders to add.
     */
    private void addEnterOrders(int value) {
        ensureEnterOrdersIsMutable();
        enterOrders_.addInt(value);
    }

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     *
     * @param values The enterOrders to add.
     */
    private void addAllEnterOrders(
            Iterable<? extends Integer> values) {
        ensureEnterOrdersIsMutable();
        AbstractMessageLite.addAll(
                values, enterOrders_);
    }

    /**
     * <code>repeated int32 enterOrders = 1;</code>
     */
    private void clearEnterOrders() {
        enterOrders_ = emptyIntList();
    }

    private void ensureEnterOrdersIsMutable() {
        Internal.IntList tmp = enterOrders_;
        if (!tmp.isModifiable()) {
            enterOrders_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int SCORES_FIELD_NUMBER = 2;
    private Internal.DoubleList scores_;

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @return A list containing the scores.
     */
    @Override
    public List<Double>
    getScoresList() {
        return scores_;
    }

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @return The count of scores.
     */
    @Override
    public int getScoresCount() {
        return scores_.size();
    }

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The scores at the given index.
     */
    @Override
    public double getScores(int index) {
        return scores_.getDouble(index);
    }

    private int scoresMemoizedSerializedSize = -1;

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @param index The index of the property to set.
     * @param value The scores to set.
     */
    private void setScores(
            int index, double value) {
        ensureScoresIsMutable();
        scores_.setDouble(index, value);
    }

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @param value The scores to add.
     */
    private void addScores(double value) {
        ensureScoresIsMutable();
        scores_.addDouble(value);
    }

    /**
     * <code>repeated double scores = 2;</code>
     *
     * @param values The scores to add.
     */
    private void addAllScores(
            Iterable<? extends Double> values) {
        ensureScoresIsMutable();
        AbstractMessageLite.addAll(
                values, scores_);
    }

    /**
     * <code>repeated double scores = 2;</code>
     */
    private void clearScores() {
        scores_ = emptyDoubleList();
    }

    private void ensureScoresIsMutable() {
        Internal.DoubleList tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int TOTAL_FIELD_NUMBER = 3;
    private int total_;

    /**
     * <code>int32 total = 3;</code>
     *
     * @return The total.
     */
    @Override
    public int getTotal() {
        return total_;
    }

    /**
     * <code>int32 total = 3;</code>
     *
     * @param value The total to set.
     */
    private void setTotal(int value) {

        total_ = value;
    }

    /**
     * <code>int32 total = 3;</code>
     */
    private void clearTotal() {

        total_ = 0;
    }

    public static RealtimeRankEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RealtimeRankEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeRankEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RealtimeRankEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeRankEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RealtimeRankEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeRankEvent parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RealtimeRankEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RealtimeRankEvent parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RealtimeRankEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RealtimeRankEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RealtimeRankEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RealtimeRankEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    /**
     * Protobuf type {@code RealtimeRankEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RealtimeRankEvent, Builder> implements
            RealtimeRankEventOrBuilder {
        // Construct using RealtimeRankEvent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @return A list containing the enterOrders.
         */
        @Override
        public List<Integer>
        getEnterOrdersList() {
            return Collections.unmodifiableList(
                    instance.getEnterOrdersList());
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @return The count of enterOrders.
         */
        @Override
        public int getEnterOrdersCount() {
            return instance.getEnterOrdersCount();
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The enterOrders at the given index.
         */
        @Override
        public int getEnterOrders(int index) {
            return instance.getEnterOrders(index);
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The enterOrders to set.
         * @return This builder for chaining.
         */
        public Builder setEnterOrders(
                int index, int value) {
            copyOnWrite();
            instance.setEnterOrders(index, value);
            return this;
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @param value The enterOrders to add.
         * @return This builder for chaining.
         */
        public Builder addEnterOrders(int value) {
            copyOnWrite();
            instance.addEnterOrders(value);
            return this;
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @param values The enterOrders to add.
         * @return This builder for chaining.
         */
        public Builder addAllEnterOrders(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllEnterOrders(values);
            return this;
        }

        /**
         * <code>repeated int32 enterOrders = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnterOrders() {
            copyOnWrite();
            instance.clearEnterOrders();
            return this;
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @return A list containing the scores.
         */
        @Override
        public List<Double>
        getScoresList() {
            return Collections.unmodifiableList(
                    instance.getScoresList());
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @return The count of scores.
         */
        @Override
        public int getScoresCount() {
            return instance.getScoresCount();
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The scores at the given index.
         */
        @Override
        public double getScores(int index) {
            return instance.getScores(index);
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The scores to set.
         * @return This builder for chaining.
         */
        public Builder setScores(
                int index, double value) {
            copyOnWrite();
            instance.setScores(index, value);
            return this;
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @param value The scores to add.
         * @return This builder for chaining.
         */
        public Builder addScores(double value) {
            copyOnWrite();
            instance.addScores(value);
            return this;
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @param values The scores to add.
         * @return This builder for chaining.
         */
        public Builder addAllScores(
                Iterable<? extends Double> values) {
            copyOnWrite();
            instance.addAllScores(values);
            return this;
        }

        /**
         * <code>repeated double scores = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearScores() {
            copyOnWrite();
            instance.clearScores();
            return this;
        }

        /**
         * <code>int32 total = 3;</code>
         *
         * @return The total.
         */
        @Override
        public int getTotal() {
            return instance.getTotal();
        }

        /**
         * <code>int32 total = 3;</code>
         *
         * @param value The total to set.
         * @return This builder for chaining.
         */
        public Builder setTotal(int value) {
            copyOnWrite();
            instance.setTotal(value);
            return this;
        }

        /**
         * <code>int32 total = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTotal() {
            copyOnWrite();
            instance.clearTotal();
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
                return new RealtimeRankEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "enterOrders_",
                        "scores_",
                        "total_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\'\u0002#\u0003" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RealtimeRankEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RealtimeRankEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RealtimeRankEvent>(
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


    private static final RealtimeRankEvent DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        RealtimeRankEvent instance = new RealtimeRankEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                RealtimeRankEvent.class, instance);
    }

    public static RealtimeRankEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RealtimeRankEvent> PARSER;

    public static Parser<RealtimeRankEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
