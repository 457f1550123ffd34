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

import unnamed.RealtimeStageRankEventOrBuilder;

/**
 * <pre>
 *实时排名事件
 * </pre>
 *
 * Protobuf type {@code RealtimeStageRankEvent}
 */
public final class RealtimeStageRankEvent extends
        GeneratedMessageLite<RealtimeStageRankEvent, RealtimeStageRankEvent.Builder> implements
        // @@protoc_insertion_point(message_implements:RealtimeStageRankEvent)
        RealtimeStageRankEventOrBuilder {
    private RealtimeStageRankEvent() {
        type_ = "";
        enterOrders_ = emptyIntList();
        scores_ = emptyDoubleList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    /**
     * <code>int64 id = 1;</code>
     *
     * @return The id.
     */
    @java.lang.Override
    public long getId() {
        return id_;
    }

    /**
     * <code>int64 id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(long value) {
        id_ = value;
    }

    /**
     * <code>int64 id = 1;</code>
     */
    private void clearId() {
        id_ = 0L;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private String type_;

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>string type = 2;</code>
     *
     * @return The type.
     */
    @java.lang.Override
    public String getType() {
        return type_;
    }

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>string type = 2;</code>
     *
     * @return The bytes for type.
     */
    @java.lang.Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>string type = 2;</code>
     *
     * @param value The type to set.
     */
    private void setType(
            String value) {
        value.getClass();

        type_ = value;
    }

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>string type = 2;</code>
     */
    private void clearType() {

        type_ = getDefaultInstance().getType();
    }

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>string type = 2;</code>
     *
     * @param value The bytes for type to set.
     */
    private void setTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();

    }

    public static final int ENTERORDERS_FIELD_NUMBER = 3;
    private Internal.IntList enterOrders_;

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     *
     * @return A list containing the enterOrders.
     */
    @java.lang.Override
    public List<Integer>
    getEnterOrdersList() {
        return enterOrders_;
    }

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     *
     * @return The count of enterOrders.
     */
    @java.lang.Override
    public int getEnterOrdersCount() {
        return enterOrders_.size();
    }

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The enterOrders at the given index.
     */
    @java.lang.Override
    public int getEnterOrders(int index) {
        return enterOrders_.getInt(index);
    }

    private int enterOrdersMemoizedSerializedSize = -1;

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The enterOrders to set.
     */
    private void setEnterOrders(
            int index, int value) {
        ensureEnterOrdersIsMutable();
        enterOrders_.setInt(index, value);
    }

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     *
     * @param value The enterOrders to add.
     */
    private void addEnterOrders(int value) {
        ensureEnterOrdersIsMutable();
        enterOrders_.addInt(value);
    }

    /**
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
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
     * <pre>
     * 所有用户进场顺序
     * </pre>
     *
     * <code>repeated int32 enterOrders = 3;</code>
     */
    private void clearEnterOrders() {
        enterOrders_ = emptyIntList();
    }

    private void ensureEnterOrdersIsMutable() {
        Internal.IntList tmp = enterOrders_;
        if (!tmp.isModifiable()) {
            enterOrders_ =
                    mutableCopy(tmp);
        }
    }

    public static final int SCORES_FIELD_NUMBER = 4;
    private Internal.DoubleList scores_;

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     *
     * @return A list containing the scores.
     */
    @java.lang.Override
    public List<Double>
    getScoresList() {
        return scores_;
    }

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     *
     * @return The count of scores.
     */
    @java.lang.Override
    public int getScoresCount() {
        return scores_.size();
    }

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The scores at the given index.
     */
    @java.lang.Override
    public double getScores(int index) {
        return scores_.getDouble(index);
    }

    private int scoresMemoizedSerializedSize = -1;

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     *
     * @param index The index to set the value at.
     * @param value The scores to set.
     */
    private void setScores(
            int index, double value) {
        ensureScoresIsMutable();
        scores_.setDouble(index, value);
    }

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     *
     * @param value The scores to add.
     */
    private void addScores(double value) {
        ensureScoresIsMutable();
        scores_.addDouble(value);
    }

    /**
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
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
     * <pre>
     * 所有用户分数
     * </pre>
     *
     * <code>repeated double scores = 4;</code>
     */
    private void clearScores() {
        scores_ = emptyDoubleList();
    }

    private void ensureScoresIsMutable() {
        Internal.DoubleList tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    mutableCopy(tmp);
        }
    }

    public static final int TOTAL_FIELD_NUMBER = 5;
    private int total_;

    /**
     * <pre>
     * 总人数
     * </pre>
     *
     * <code>int32 total = 5;</code>
     *
     * @return The total.
     */
    @java.lang.Override
    public int getTotal() {
        return total_;
    }

    /**
     * <pre>
     * 总人数
     * </pre>
     *
     * <code>int32 total = 5;</code>
     *
     * @param value The total to set.
     */
    private void setTotal(int value) {

        total_ = value;
    }

    /**
     * <pre>
     * 总人数
     * </pre>
     *
     * <code>int32 total = 5;</code>
     */
    private void clearTotal() {

        total_ = 0;
    }

    public static final int ISENDED_FIELD_NUMBER = 6;
    private boolean isEnded_;

    /**
     * <code>bool isEnded = 6;</code>
     *
     * @return The isEnded.
     */
    @java.lang.Override
    public boolean getIsEnded() {
        return isEnded_;
    }

    /**
     * <code>bool isEnded = 6;</code>
     *
     * @param value The isEnded to set.
     */
    private void setIsEnded(boolean value) {

        isEnded_ = value;
    }

    /**
     * <code>bool isEnded = 6;</code>
     */
    private void clearIsEnded() {

        isEnded_ = false;
    }

    public static RealtimeStageRankEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RealtimeStageRankEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeStageRankEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RealtimeStageRankEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeStageRankEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RealtimeStageRankEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RealtimeStageRankEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RealtimeStageRankEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RealtimeStageRankEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RealtimeStageRankEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RealtimeStageRankEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RealtimeStageRankEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RealtimeStageRankEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *实时排名事件
     * </pre>
     * <p>
     * Protobuf type {@code RealtimeStageRankEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RealtimeStageRankEvent, Builder> implements
            // @@protoc_insertion_point(builder_implements:RealtimeStageRankEvent)
            RealtimeStageRankEventOrBuilder {
        // Construct using com.sysato.virgo.proto.RealtimeStageRankEvent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 id = 1;</code>
         *
         * @return The id.
         */
        @java.lang.Override
        public long getId() {
            return instance.getId();
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>int64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         * 事件类型
         * </pre>
         *
         * <code>string type = 2;</code>
         *
         * @return The type.
         */
        @java.lang.Override
        public String getType() {
            return instance.getType();
        }

        /**
         * <pre>
         * 事件类型
         * </pre>
         *
         * <code>string type = 2;</code>
         *
         * @return The bytes for type.
         */
        @java.lang.Override
        public ByteString getTypeBytes() {
            return instance.getTypeBytes();
        }

        /**
         * <pre>
         * 事件类型
         * </pre>
         *
         * <code>string type = 2;</code>
         *
         * @param value The type to set.
         */
        public Builder setType(
                String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <pre>
         * 事件类型
         * </pre>
         *
         * <code>string type = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         * 事件类型
         * </pre>
         *
         * <code>string type = 2;</code>
         *
         * @param value The bytes for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        /**
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
         *
         * @return A list containing the enterOrders.
         */
        @java.lang.Override
        public List<Integer>
        getEnterOrdersList() {
            return Collections.unmodifiableList(
                    instance.getEnterOrdersList());
        }

        /**
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
         *
         * @return The count of enterOrders.
         */
        @java.lang.Override
        public int getEnterOrdersCount() {
            return instance.getEnterOrdersCount();
        }

        /**
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The enterOrders at the given index.
         */
        @java.lang.Override
        public int getEnterOrders(int index) {
            return instance.getEnterOrders(index);
        }

        /**
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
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
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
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
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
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
         * <pre>
         * 所有用户进场顺序
         * </pre>
         *
         * <code>repeated int32 enterOrders = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnterOrders() {
            copyOnWrite();
            instance.clearEnterOrders();
            return this;
        }

        /**
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
         *
         * @return A list containing the scores.
         */
        @java.lang.Override
        public List<Double>
        getScoresList() {
            return Collections.unmodifiableList(
                    instance.getScoresList());
        }

        /**
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
         *
         * @return The count of scores.
         */
        @java.lang.Override
        public int getScoresCount() {
            return instance.getScoresCount();
        }

        /**
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The scores at the given index.
         */
        @java.lang.Override
        public double getScores(int index) {
            return instance.getScores(index);
        }

        /**
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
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
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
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
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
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
         * <pre>
         * 所有用户分数
         * </pre>
         *
         * <code>repeated double scores = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearScores() {
            copyOnWrite();
            instance.clearScores();
            return this;
        }

        /**
         * <pre>
         * 总人数
         * </pre>
         *
         * <code>int32 total = 5;</code>
         *
         * @return The total.
         */
        @java.lang.Override
        public int getTotal() {
            return instance.getTotal();
        }

        /**
         * <pre>
         * 总人数
         * </pre>
         *
         * <code>int32 total = 5;</code>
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
         * <pre>
         * 总人数
         * </pre>
         *
         * <code>int32 total = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTotal() {
            copyOnWrite();
            instance.clearTotal();
            return this;
        }

        /**
         * <code>bool isEnded = 6;</code>
         *
         * @return The isEnded.
         */
        @java.lang.Override
        public boolean getIsEnded() {
            return instance.getIsEnded();
        }

        /**
         * <code>bool isEnded = 6;</code>
         *
         * @param value The isEnded to set.
         * @return This builder for chaining.
         */
        public Builder setIsEnded(boolean value) {
            copyOnWrite();
            instance.setIsEnded(value);
            return this;
        }

        /**
         * <code>bool isEnded = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsEnded() {
            copyOnWrite();
            instance.clearIsEnded();
            return this;
        }
        // @@protoc_insertion_point(builder_scope:RealtimeStageRankEvent)
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RealtimeStageRankEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "id_",
                        "type_",
                        "enterOrders_",
                        "scores_",
                        "total_",
                        "isEnded_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0002\u0002\u0208" +
                                "\u0003'\u0004#\u0005\u0004\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RealtimeStageRankEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RealtimeStageRankEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RealtimeStageRankEvent>(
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


    // @@protoc_insertion_point(class_scope:RealtimeStageRankEvent)
    private static final RealtimeStageRankEvent DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new RealtimeStageRankEvent();
        GeneratedMessageLite.registerDefaultInstance(
                RealtimeStageRankEvent.class, DEFAULT_INSTANCE);
    }

    public static RealtimeStageRankEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RealtimeStageRankEvent> PARSER;

    public static Parser<RealtimeStageRankEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
