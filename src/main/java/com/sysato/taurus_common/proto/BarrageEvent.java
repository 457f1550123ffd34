package com.sysato.taurus_common.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code BarrageEvent}
 */
public final class BarrageEvent extends
        GeneratedMessageLite<BarrageEvent, BarrageEvent.Builder> implements
        unnamed.BarrageContentListOrBuilder {
    private BarrageEvent() {
    }

    public static final int CONTENTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<BarrageContent> contents_ = emptyProtobufList();

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    @java.lang.Override
    public java.util.List<BarrageContent> getContentsList() {
        return contents_;
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    public java.util.List<? extends unnamed.BarrageContentOrBuilder>
    getContentsOrBuilderList() {
        return contents_;
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    @java.lang.Override
    public int getContentsCount() {
        return contents_.size();
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    @java.lang.Override
    public BarrageContent getContents(int index) {
        return contents_.get(index);
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    public unnamed.BarrageContentOrBuilder getContentsOrBuilder(
            int index) {
        return contents_.get(index);
    }

    private void ensureContentsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<BarrageContent> tmp = contents_;
        if (!tmp.isModifiable()) {
            contents_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void setContents(
            int index, BarrageContent value) {
        value.getClass();
        ensureContentsIsMutable();
        contents_.set(index, value);
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void addContents(BarrageContent value) {
        value.getClass();
        ensureContentsIsMutable();
        contents_.add(value);
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void addContents(
            int index, BarrageContent value) {
        value.getClass();
        ensureContentsIsMutable();
        contents_.add(index, value);
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void addAllContents(
            Iterable<? extends BarrageContent> values) {
        ensureContentsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, contents_);
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void clearContents() {
        contents_ = emptyProtobufList();
    }

    /**
     * <code>repeated .BarrageContent contents = 1;</code>
     */
    private void removeContents(int index) {
        ensureContentsIsMutable();
        contents_.remove(index);
    }

    public static BarrageEvent parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageEvent parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageEvent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BarrageEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BarrageEvent parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageEvent parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BarrageEvent parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageEvent parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BarrageEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BarrageEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BarrageEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BarrageEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BarrageEvent, Builder> implements
            unnamed.BarrageContentListOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        @java.lang.Override
        public java.util.List<BarrageContent> getContentsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getContentsList());
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        @java.lang.Override
        public int getContentsCount() {
            return instance.getContentsCount();
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        @java.lang.Override
        public BarrageContent getContents(int index) {
            return instance.getContents(index);
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder setContents(
                int index, BarrageContent value) {
            copyOnWrite();
            instance.setContents(index, value);
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder setContents(
                int index, BarrageContent.Builder builderForValue) {
            copyOnWrite();
            instance.setContents(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder addContents(BarrageContent value) {
            copyOnWrite();
            instance.addContents(value);
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder addContents(
                int index, BarrageContent value) {
            copyOnWrite();
            instance.addContents(index, value);
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder addContents(
                BarrageContent.Builder builderForValue) {
            copyOnWrite();
            instance.addContents(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder addContents(
                int index, BarrageContent.Builder builderForValue) {
            copyOnWrite();
            instance.addContents(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder addAllContents(
                Iterable<? extends BarrageContent> values) {
            copyOnWrite();
            instance.addAllContents(values);
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder clearContents() {
            copyOnWrite();
            instance.clearContents();
            return this;
        }

        /**
         * <code>repeated .BarrageContent contents = 1;</code>
         */
        public Builder removeContents(int index) {
            copyOnWrite();
            instance.removeContents(index);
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
                return new BarrageEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "contents_",
                        BarrageContent.class,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BarrageEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BarrageEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BarrageEvent>(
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


    private static final BarrageEvent DEFAULT_INSTANCE;

    static {
        BarrageEvent defaultInstance = new BarrageEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BarrageEvent.class, defaultInstance);
    }

    public static BarrageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BarrageEvent> PARSER;

    public static com.google.protobuf.Parser<BarrageEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
