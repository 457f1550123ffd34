package com.sysato.virgo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Objects;

import unnamed.RepeatedKeyOrBuilder;

/**
 * Protobuf type {@code Feedback}
 */
public final class Feedback extends
        GeneratedMessageLite<Feedback, Feedback.Builder> implements
        RepeatedKeyOrBuilder {
    private Feedback() {
        key_ = "";
        type_ = "";
    }

    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;

    /**
     * <code>string key = 1;</code>
     */
    @Override
    public String getKey() {
        return key_;
    }

    @Override
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(key_);
    }

    private void setKey(String value) {
        Objects.requireNonNull(value);
        key_ = value;
    }

    public static final int REPEATS_FIELD_NUMBER = 2;
    private int repeats_;

    /**
     * <code>int32 repeats = 2;</code>
     */
    @Override
    public int getRepeats() {
        return repeats_;
    }

    private void setRepeats(int value) {
        repeats_ = value;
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

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    private void setType(String value) {
        Objects.requireNonNull(value);
        type_ = value;
    }

    public static Feedback parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Feedback prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Feedback}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Feedback, Builder> implements
            RepeatedKeyOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getKey() {
            return instance.getKey();
        }

        @Override
        public ByteString getKeyBytes() {
            return instance.getKeyBytes();
        }

        public Builder setKey(String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }

        @Override
        public int getRepeats() {
            return instance.getRepeats();
        }

        public Builder setRepeats(int value) {
            copyOnWrite();
            instance.setRepeats(value);
            return this;
        }

        @Override
        public String getType() {
            return instance.getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return instance.getTypeBytes();
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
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
                return new Feedback();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "key_",
                        "repeats_",
                        "type_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Feedback> parser = PARSER;
                if (parser == null) {
                    synchronized (Feedback.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Feedback>(DEFAULT_INSTANCE);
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

    private static final Feedback DEFAULT_INSTANCE;

    static {
        Feedback defaultInstance = new Feedback();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Feedback.class, defaultInstance);
    }

    public static Feedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Feedback> PARSER;

    public static Parser<Feedback> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
