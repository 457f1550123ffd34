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
import java.util.Objects;

import unnamed.PlayerScoreOrBuilder;

/**
 * Protobuf type {@code PlayerScore}
 */
public final class PlayerScore extends
        GeneratedMessageLite<PlayerScore, PlayerScore.Builder> implements
        PlayerScoreOrBuilder {
    private PlayerScore() {
        unit_ = "";
        type_ = "";
    }

    public static final int SCORE_FIELD_NUMBER = 1;
    private double score_;

    /**
     * <code>double score = 1;</code>
     */
    @Override
    public double getScore() {
        return score_;
    }

    /**
     * <code>double score = 1;</code>
     */
    private void setScore(double value) {

        score_ = value;
    }

    /**
     * <code>double score = 1;</code>
     */
    private void clearScore() {

        score_ = 0D;
    }

    public static final int UNIT_FIELD_NUMBER = 2;
    private String unit_;

    /**
     * <code>string unit = 2;</code>
     */
    @Override
    public String getUnit() {
        return unit_;
    }

    /**
     * <code>string unit = 2;</code>
     */
    @Override
    public ByteString
    getUnitBytes() {
        return ByteString.copyFromUtf8(unit_);
    }

    /**
     * <code>string unit = 2;</code>
     */
    private void setUnit(
            String value) {
        Objects.requireNonNull(value);

        unit_ = value;
    }

    /**
     * <code>string unit = 2;</code>
     */
    private void clearUnit() {

        unit_ = getDefaultInstance().getUnit();
    }

    /**
     * <code>string unit = 2;</code>
     */
    private void setUnitBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        unit_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private String type_;

    /**
     * <code>string type = 3;</code>
     */
    @Override
    public String getType() {
        return type_;
    }

    /**
     * <code>string type = 3;</code>
     */
    @Override
    public ByteString
    getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    /**
     * <code>string type = 3;</code>
     */
    private void setType(
            String value) {
        Objects.requireNonNull(value);

        type_ = value;
    }

    /**
     * <code>string type = 3;</code>
     */
    private void clearType() {

        type_ = getDefaultInstance().getType();
    }

    /**
     * <code>string type = 3;</code>
     */
    private void setTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();

    }

    public static PlayerScore parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerScore parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerScore parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerScore parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerScore parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerScore parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerScore parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerScore parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerScore parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerScore parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerScore parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerScore parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlayerScore prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    /**
     * Protobuf type {@code PlayerScore}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PlayerScore, Builder> implements
            PlayerScoreOrBuilder {
        // Construct using PlayerScore.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>double score = 1;</code>
         */
        @Override
        public double getScore() {
            return instance.getScore();
        }

        /**
         * <code>double score = 1;</code>
         */
        public Builder setScore(double value) {
            copyOnWrite();
            instance.setScore(value);
            return this;
        }

        /**
         * <code>double score = 1;</code>
         */
        public Builder clearScore() {
            copyOnWrite();
            instance.clearScore();
            return this;
        }

        /**
         * <code>string unit = 2;</code>
         */
        @Override
        public String getUnit() {
            return instance.getUnit();
        }

        /**
         * <code>string unit = 2;</code>
         */
        @Override
        public ByteString
        getUnitBytes() {
            return instance.getUnitBytes();
        }

        /**
         * <code>string unit = 2;</code>
         */
        public Builder setUnit(
                String value) {
            copyOnWrite();
            instance.setUnit(value);
            return this;
        }

        /**
         * <code>string unit = 2;</code>
         */
        public Builder clearUnit() {
            copyOnWrite();
            instance.clearUnit();
            return this;
        }

        /**
         * <code>string unit = 2;</code>
         */
        public Builder setUnitBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUnitBytes(value);
            return this;
        }

        /**
         * <code>string type = 3;</code>
         */
        @Override
        public String getType() {
            return instance.getType();
        }

        /**
         * <code>string type = 3;</code>
         */
        @Override
        public ByteString
        getTypeBytes() {
            return instance.getTypeBytes();
        }

        /**
         * <code>string type = 3;</code>
         */
        public Builder setType(
                String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>string type = 3;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>string type = 3;</code>
         */
        public Builder setTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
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
                return new PlayerScore();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "score_",
                        "unit_",
                        "type_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0000\u0002" +
                                "\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PlayerScore> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerScore.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PlayerScore>(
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


    private static final PlayerScore DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        PlayerScore instance = new PlayerScore();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                PlayerScore.class, instance);
    }

    public static PlayerScore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PlayerScore> PARSER;

    public static Parser<PlayerScore> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
