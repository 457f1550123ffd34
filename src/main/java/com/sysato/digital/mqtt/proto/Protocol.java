package com.sysato.digital.mqtt.proto;

import com.google.protobuf.GeneratedMessageLite;

import unnamed.MessageEnvelopeOrBuilder;

/**
 * <pre>
 * 传输协议
 * </pre>
 */
public final class Protocol extends
        GeneratedMessageLite<Protocol, Protocol.Builder> implements
        MessageEnvelopeOrBuilder {
    private Protocol() {
        srcApp_ = "";
        dstApp_ = "";
        srcId_ = "";
        dstId_ = "";
        msgCode_ = "";
        tags_ = "";
        msgId_ = "";
        contentType_ = "";
        payload_ = com.google.protobuf.ByteString.EMPTY;
        ext_ = "";
    }

    private int bitField0_;

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>.unnamed.Version version = 1;</code>
     *
     * @return The enum numeric value on the wire for version.
     */
    @Override
    public int getVersionValue() {
        return version_;
    }

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>.unnamed.Version version = 1;</code>
     *
     * @return The version.
     */
    @Override
    public Version getVersion() {
        Version result = Version.forNumber(version_);
        return result == null ? Version.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>.unnamed.Version version = 1;</code>
     *
     * @param value The enum numeric value on the wire for version to set.
     */
    private void setVersionValue(int value) {
        version_ = value;
    }

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>.unnamed.Version version = 1;</code>
     *
     * @param value The version to set.
     */
    private void setVersion(Version value) {
        version_ = value.getNumber();

    }

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>.unnamed.Version version = 1;</code>
     */
    private void clearVersion() {

        version_ = 0;
    }

    public static final int SRCAPP_FIELD_NUMBER = 2;
    private String srcApp_;

    /**
     * <pre>
     * 发送端App标识
     * </pre>
     *
     * <code>string srcApp = 2;</code>
     *
     * @return The srcApp.
     */
    @Override
    public String getSrcApp() {
        return srcApp_;
    }

    /**
     * <pre>
     * 发送端App标识
     * </pre>
     *
     * <code>string srcApp = 2;</code>
     *
     * @return The bytes for srcApp.
     */
    @Override
    public com.google.protobuf.ByteString
    getSrcAppBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(srcApp_);
    }

    /**
     * <pre>
     * 发送端App标识
     * </pre>
     *
     * <code>string srcApp = 2;</code>
     *
     * @param value The srcApp to set.
     */
    private void setSrcApp(
            String value) {
        value.getClass();
        srcApp_ = value;
    }

    /**
     * <pre>
     * 发送端App标识
     * </pre>
     *
     * <code>string srcApp = 2;</code>
     */
    private void clearSrcApp() {

        srcApp_ = getDefaultInstance().getSrcApp();
    }

    /**
     * <pre>
     * 发送端App标识
     * </pre>
     *
     * <code>string srcApp = 2;</code>
     *
     * @param value The bytes for srcApp to set.
     */
    private void setSrcAppBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        srcApp_ = value.toStringUtf8();

    }

    public static final int DSTAPP_FIELD_NUMBER = 3;
    private String dstApp_;

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     *
     * @return Whether the dstApp field is set.
     */
    @Override
    public boolean hasDstApp() {
        return ((bitField0_ & 1) != 0);
    }

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     *
     * @return The dstApp.
     */
    @Override
    public String getDstApp() {
        return dstApp_;
    }

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     *
     * @return The bytes for dstApp.
     */
    @Override
    public com.google.protobuf.ByteString
    getDstAppBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(dstApp_);
    }

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     *
     * @param value The dstApp to set.
     */
    private void setDstApp(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        dstApp_ = value;
    }

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     */
    private void clearDstApp() {
        bitField0_ = (bitField0_ & ~0x00000001);
        dstApp_ = getDefaultInstance().getDstApp();
    }

    /**
     * <pre>
     * 接收端App标识
     * </pre>
     *
     * <code>optional string dstApp = 3;</code>
     *
     * @param value The bytes for dstApp to set.
     */
    private void setDstAppBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        dstApp_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int SRCID_FIELD_NUMBER = 4;
    private String srcId_;

    /**
     * <pre>
     * 发送端业务标识
     * </pre>
     *
     * <code>string srcId = 4;</code>
     *
     * @return The srcId.
     */
    @Override
    public String getSrcId() {
        return srcId_;
    }

    /**
     * <pre>
     * 发送端业务标识
     * </pre>
     *
     * <code>string srcId = 4;</code>
     *
     * @return The bytes for srcId.
     */
    @Override
    public com.google.protobuf.ByteString
    getSrcIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(srcId_);
    }

    /**
     * <pre>
     * 发送端业务标识
     * </pre>
     *
     * <code>string srcId = 4;</code>
     *
     * @param value The srcId to set.
     */
    private void setSrcId(
            String value) {
        value.getClass();
        srcId_ = value;
    }

    /**
     * <pre>
     * 发送端业务标识
     * </pre>
     *
     * <code>string srcId = 4;</code>
     */
    private void clearSrcId() {

        srcId_ = getDefaultInstance().getSrcId();
    }

    /**
     * <pre>
     * 发送端业务标识
     * </pre>
     *
     * <code>string srcId = 4;</code>
     *
     * @param value The bytes for srcId to set.
     */
    private void setSrcIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        srcId_ = value.toStringUtf8();

    }

    public static final int DSTID_FIELD_NUMBER = 5;
    private String dstId_;

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     *
     * @return Whether the dstId field is set.
     */
    @Override
    public boolean hasDstId() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     *
     * @return The dstId.
     */
    @Override
    public String getDstId() {
        return dstId_;
    }

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     *
     * @return The bytes for dstId.
     */
    @Override
    public com.google.protobuf.ByteString
    getDstIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(dstId_);
    }

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     *
     * @param value The dstId to set.
     */
    private void setDstId(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        dstId_ = value;
    }

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     */
    private void clearDstId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        dstId_ = getDefaultInstance().getDstId();
    }

    /**
     * <pre>
     * 接收端业务标识
     * </pre>
     *
     * <code>optional string dstId = 5;</code>
     *
     * @param value The bytes for dstId to set.
     */
    private void setDstIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        dstId_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static final int MSGCODE_FIELD_NUMBER = 6;
    private String msgCode_;

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>string msgCode = 6;</code>
     *
     * @return The msgCode.
     */
    @Override
    public String getMsgCode() {
        return msgCode_;
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>string msgCode = 6;</code>
     *
     * @return The bytes for msgCode.
     */
    @Override
    public com.google.protobuf.ByteString
    getMsgCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(msgCode_);
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>string msgCode = 6;</code>
     *
     * @param value The msgCode to set.
     */
    private void setMsgCode(
            String value) {
        value.getClass();
        msgCode_ = value;
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>string msgCode = 6;</code>
     */
    private void clearMsgCode() {

        msgCode_ = getDefaultInstance().getMsgCode();
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>string msgCode = 6;</code>
     *
     * @param value The bytes for msgCode to set.
     */
    private void setMsgCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        msgCode_ = value.toStringUtf8();

    }

    public static final int TAGS_FIELD_NUMBER = 7;
    private String tags_;

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     *
     * @return Whether the tags field is set.
     */
    @Override
    public boolean hasTags() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     *
     * @return The tags.
     */
    @Override
    public String getTags() {
        return tags_;
    }

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     *
     * @return The bytes for tags.
     */
    @Override
    public com.google.protobuf.ByteString
    getTagsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(tags_);
    }

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     *
     * @param value The tags to set.
     */
    private void setTags(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        tags_ = value;
    }

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     */
    private void clearTags() {
        bitField0_ = (bitField0_ & ~0x00000004);
        tags_ = getDefaultInstance().getTags();
    }

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>optional string tags = 7;</code>
     *
     * @param value The bytes for tags to set.
     */
    private void setTagsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        tags_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static final int FEATURE_FIELD_NUMBER = 8;
    private long feature_;

    /**
     * <pre>
     * 同步可确定的唯一消息标识
     * </pre>
     *
     * <code>optional uint64 feature = 8;</code>
     *
     * @return Whether the feature field is set.
     */
    @Override
    public boolean hasFeature() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <pre>
     * 同步可确定的唯一消息标识
     * </pre>
     *
     * <code>optional uint64 feature = 8;</code>
     *
     * @return The feature.
     */
    @Override
    public long getFeature() {
        return feature_;
    }

    /**
     * <pre>
     * 同步可确定的唯一消息标识
     * </pre>
     *
     * <code>optional uint64 feature = 8;</code>
     *
     * @param value The feature to set.
     */
    private void setFeature(long value) {
        bitField0_ |= 0x00000008;
        feature_ = value;
    }

    /**
     * <pre>
     * 同步可确定的唯一消息标识
     * </pre>
     *
     * <code>optional uint64 feature = 8;</code>
     */
    private void clearFeature() {
        bitField0_ = (bitField0_ & ~0x00000008);
        feature_ = 0L;
    }

    public static final int MSGID_FIELD_NUMBER = 9;
    private String msgId_;

    /**
     * <pre>
     * 消息唯一标识，发送时必须唯一
     * </pre>
     *
     * <code>string msgId = 9;</code>
     *
     * @return The msgId.
     */
    @Override
    public String getMsgId() {
        return msgId_;
    }

    /**
     * <pre>
     * 消息唯一标识，发送时必须唯一
     * </pre>
     *
     * <code>string msgId = 9;</code>
     *
     * @return The bytes for msgId.
     */
    @Override
    public com.google.protobuf.ByteString
    getMsgIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(msgId_);
    }

    /**
     * <pre>
     * 消息唯一标识，发送时必须唯一
     * </pre>
     *
     * <code>string msgId = 9;</code>
     *
     * @param value The msgId to set.
     */
    private void setMsgId(
            String value) {
        value.getClass();
        msgId_ = value;
    }

    /**
     * <pre>
     * 消息唯一标识，发送时必须唯一
     * </pre>
     *
     * <code>string msgId = 9;</code>
     */
    private void clearMsgId() {

        msgId_ = getDefaultInstance().getMsgId();
    }

    /**
     * <pre>
     * 消息唯一标识，发送时必须唯一
     * </pre>
     *
     * <code>string msgId = 9;</code>
     *
     * @param value The bytes for msgId to set.
     */
    private void setMsgIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        msgId_ = value.toStringUtf8();

    }

    public static final int TS_FIELD_NUMBER = 10;
    private long ts_;

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 ts = 10;</code>
     *
     * @return The ts.
     */
    @Override
    public long getTs() {
        return ts_;
    }

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 ts = 10;</code>
     *
     * @param value The ts to set.
     */
    private void setTs(long value) {

        ts_ = value;
    }

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>uint64 ts = 10;</code>
     */
    private void clearTs() {

        ts_ = 0L;
    }

    public static final int PRIORITY_FIELD_NUMBER = 11;
    private int priority_;

    /**
     * <pre>
     * 消息优先级
     * </pre>
     *
     * <code>int32 priority = 11;</code>
     *
     * @return The priority.
     */
    @Override
    public int getPriority() {
        return priority_;
    }

    /**
     * <pre>
     * 消息优先级
     * </pre>
     *
     * <code>int32 priority = 11;</code>
     *
     * @param value The priority to set.
     */
    private void setPriority(int value) {

        priority_ = value;
    }

    /**
     * <pre>
     * 消息优先级
     * </pre>
     *
     * <code>int32 priority = 11;</code>
     */
    private void clearPriority() {

        priority_ = 0;
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 12;
    private String contentType_;

    /**
     * <pre>
     * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
     * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
     * </pre>
     *
     * <code>string contentType = 12;</code>
     *
     * @return The contentType.
     */
    @Override
    public String getContentType() {
        return contentType_;
    }

    /**
     * <pre>
     * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
     * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
     * </pre>
     *
     * <code>string contentType = 12;</code>
     *
     * @return The bytes for contentType.
     */
    @Override
    public com.google.protobuf.ByteString
    getContentTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(contentType_);
    }

    /**
     * <pre>
     * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
     * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
     * </pre>
     *
     * <code>string contentType = 12;</code>
     *
     * @param value The contentType to set.
     */
    private void setContentType(
            String value) {
        value.getClass();
        contentType_ = value;
    }

    /**
     * <pre>
     * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
     * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
     * </pre>
     *
     * <code>string contentType = 12;</code>
     */
    private void clearContentType() {

        contentType_ = getDefaultInstance().getContentType();
    }

    /**
     * <pre>
     * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
     * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
     * </pre>
     *
     * <code>string contentType = 12;</code>
     *
     * @param value The bytes for contentType to set.
     */
    private void setContentTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        contentType_ = value.toStringUtf8();

    }

    public static final int PAYLOAD_FIELD_NUMBER = 13;
    private com.google.protobuf.ByteString payload_;

    /**
     * <pre>
     *  消息体,自定义
     * </pre>
     *
     * <code>bytes payload = 13;</code>
     *
     * @return The payload.
     */
    @Override
    public com.google.protobuf.ByteString getPayload() {
        return payload_;
    }

    /**
     * <pre>
     *  消息体,自定义
     * </pre>
     *
     * <code>bytes payload = 13;</code>
     *
     * @param value The payload to set.
     */
    private void setPayload(com.google.protobuf.ByteString value) {
        value.getClass();
        payload_ = value;
    }

    /**
     * <pre>
     *  消息体,自定义
     * </pre>
     *
     * <code>bytes payload = 13;</code>
     */
    private void clearPayload() {
        payload_ = getDefaultInstance().getPayload();
    }

    public static final int EXT_FIELD_NUMBER = 14;
    private String ext_;

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     *
     * @return Whether the ext field is set.
     */
    @Override
    public boolean hasExt() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     *
     * @return The ext.
     */
    @Override
    public String getExt() {
        return ext_;
    }

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     *
     * @return The bytes for ext.
     */
    @Override
    public com.google.protobuf.ByteString
    getExtBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(ext_);
    }

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     *
     * @param value The ext to set.
     */
    private void setExt(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        ext_ = value;
    }

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     */
    private void clearExt() {
        bitField0_ = (bitField0_ & ~0x00000010);
        ext_ = getDefaultInstance().getExt();
    }

    /**
     * <pre>
     * 自定义扩展字段
     * </pre>
     *
     * <code>optional string ext = 14;</code>
     *
     * @param value The bytes for ext to set.
     */
    private void setExtBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ext_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static Protocol parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Protocol parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Protocol parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Protocol parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Protocol parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Protocol prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 传输协议
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Protocol, Builder> implements
            MessageEnvelopeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>.unnamed.Version version = 1;</code>
         *
         * @return The enum numeric value on the wire for version.
         */
        @Override
        public int getVersionValue() {
            return instance.getVersionValue();
        }

        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>.unnamed.Version version = 1;</code>
         *
         * @param value The enum numeric value on the wire for version to set.
         * @return This builder for chaining.
         */
        public Builder setVersionValue(int value) {
            copyOnWrite();
            instance.setVersionValue(value);
            return this;
        }

        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>.unnamed.Version version = 1;</code>
         *
         * @return The version.
         */
        @Override
        public Version getVersion() {
            return instance.getVersion();
        }

        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>.unnamed.Version version = 1;</code>
         *
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(Version value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <pre>
         * 版本号
         * </pre>
         *
         * <code>.unnamed.Version version = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <pre>
         * 发送端App标识
         * </pre>
         *
         * <code>string srcApp = 2;</code>
         *
         * @return The srcApp.
         */
        @Override
        public String getSrcApp() {
            return instance.getSrcApp();
        }

        /**
         * <pre>
         * 发送端App标识
         * </pre>
         *
         * <code>string srcApp = 2;</code>
         *
         * @return The bytes for srcApp.
         */
        @Override
        public com.google.protobuf.ByteString
        getSrcAppBytes() {
            return instance.getSrcAppBytes();
        }

        /**
         * <pre>
         * 发送端App标识
         * </pre>
         *
         * <code>string srcApp = 2;</code>
         *
         * @param value The srcApp to set.
         * @return This builder for chaining.
         */
        public Builder setSrcApp(
                String value) {
            copyOnWrite();
            instance.setSrcApp(value);
            return this;

        }

        /**
         * <pre>
         * 发送端App标识
         * </pre>
         *
         * <code>string srcApp = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSrcApp() {
            copyOnWrite();
            instance.clearSrcApp();
            return this;
        }

        /**
         * <pre>
         * 发送端App标识
         * </pre>
         *
         * <code>string srcApp = 2;</code>
         *
         * @param value The bytes for srcApp to set.
         * @return This builder for chaining.
         */
        public Builder setSrcAppBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSrcAppBytes(value);
            return this;

        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @return Whether the dstApp field is set.
         */
        @Override
        public boolean hasDstApp() {
            return instance.hasDstApp();
        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @return The dstApp.
         */
        @Override
        public String getDstApp() {
            return instance.getDstApp();
        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @return The bytes for dstApp.
         */
        @Override
        public com.google.protobuf.ByteString
        getDstAppBytes() {
            return instance.getDstAppBytes();
        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @param value The dstApp to set.
         * @return This builder for chaining.
         */
        public Builder setDstApp(
                String value) {
            copyOnWrite();
            instance.setDstApp(value);
            return this;

        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDstApp() {
            copyOnWrite();
            instance.clearDstApp();
            return this;
        }

        /**
         * <pre>
         * 接收端App标识
         * </pre>
         *
         * <code>optional string dstApp = 3;</code>
         *
         * @param value The bytes for dstApp to set.
         * @return This builder for chaining.
         */
        public Builder setDstAppBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDstAppBytes(value);
            return this;

        }

        /**
         * <pre>
         * 发送端业务标识
         * </pre>
         *
         * <code>string srcId = 4;</code>
         *
         * @return The srcId.
         */
        @Override
        public String getSrcId() {
            return instance.getSrcId();
        }

        /**
         * <pre>
         * 发送端业务标识
         * </pre>
         *
         * <code>string srcId = 4;</code>
         *
         * @return The bytes for srcId.
         */
        @Override
        public com.google.protobuf.ByteString
        getSrcIdBytes() {
            return instance.getSrcIdBytes();
        }

        /**
         * <pre>
         * 发送端业务标识
         * </pre>
         *
         * <code>string srcId = 4;</code>
         *
         * @param value The srcId to set.
         * @return This builder for chaining.
         */
        public Builder setSrcId(
                String value) {
            copyOnWrite();
            instance.setSrcId(value);
            return this;

        }

        /**
         * <pre>
         * 发送端业务标识
         * </pre>
         *
         * <code>string srcId = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSrcId() {
            copyOnWrite();
            instance.clearSrcId();
            return this;
        }

        /**
         * <pre>
         * 发送端业务标识
         * </pre>
         *
         * <code>string srcId = 4;</code>
         *
         * @param value The bytes for srcId to set.
         * @return This builder for chaining.
         */
        public Builder setSrcIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSrcIdBytes(value);
            return this;

        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @return Whether the dstId field is set.
         */
        @Override
        public boolean hasDstId() {
            return instance.hasDstId();
        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @return The dstId.
         */
        @Override
        public String getDstId() {
            return instance.getDstId();
        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @return The bytes for dstId.
         */
        @Override
        public com.google.protobuf.ByteString
        getDstIdBytes() {
            return instance.getDstIdBytes();
        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @param value The dstId to set.
         * @return This builder for chaining.
         */
        public Builder setDstId(
                String value) {
            copyOnWrite();
            instance.setDstId(value);
            return this;

        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDstId() {
            copyOnWrite();
            instance.clearDstId();
            return this;
        }

        /**
         * <pre>
         * 接收端业务标识
         * </pre>
         *
         * <code>optional string dstId = 5;</code>
         *
         * @param value The bytes for dstId to set.
         * @return This builder for chaining.
         */
        public Builder setDstIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDstIdBytes(value);
            return this;

        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>string msgCode = 6;</code>
         *
         * @return The msgCode.
         */
        @Override
        public String getMsgCode() {
            return instance.getMsgCode();
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>string msgCode = 6;</code>
         *
         * @return The bytes for msgCode.
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgCodeBytes() {
            return instance.getMsgCodeBytes();
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>string msgCode = 6;</code>
         *
         * @param value The msgCode to set.
         * @return This builder for chaining.
         */
        public Builder setMsgCode(
                String value) {
            copyOnWrite();
            instance.setMsgCode(value);
            return this;

        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>string msgCode = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMsgCode() {
            copyOnWrite();
            instance.clearMsgCode();
            return this;
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>string msgCode = 6;</code>
         *
         * @param value The bytes for msgCode to set.
         * @return This builder for chaining.
         */
        public Builder setMsgCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMsgCodeBytes(value);
            return this;

        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @return Whether the tags field is set.
         */
        @Override
        public boolean hasTags() {
            return instance.hasTags();
        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @return The tags.
         */
        @Override
        public String getTags() {
            return instance.getTags();
        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @return The bytes for tags.
         */
        @Override
        public com.google.protobuf.ByteString
        getTagsBytes() {
            return instance.getTagsBytes();
        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @param value The tags to set.
         * @return This builder for chaining.
         */
        public Builder setTags(
                String value) {
            copyOnWrite();
            instance.setTags(value);
            return this;

        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTags() {
            copyOnWrite();
            instance.clearTags();
            return this;
        }

        /**
         * <pre>
         * 标签
         * </pre>
         *
         * <code>optional string tags = 7;</code>
         *
         * @param value The bytes for tags to set.
         * @return This builder for chaining.
         */
        public Builder setTagsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTagsBytes(value);
            return this;

        }

        /**
         * <pre>
         * 同步可确定的唯一消息标识
         * </pre>
         *
         * <code>optional uint64 feature = 8;</code>
         *
         * @return Whether the feature field is set.
         */
        @Override
        public boolean hasFeature() {
            return instance.hasFeature();
        }

        /**
         * <pre>
         * 同步可确定的唯一消息标识
         * </pre>
         *
         * <code>optional uint64 feature = 8;</code>
         *
         * @return The feature.
         */
        @Override
        public long getFeature() {
            return instance.getFeature();
        }

        /**
         * <pre>
         * 同步可确定的唯一消息标识
         * </pre>
         *
         * <code>optional uint64 feature = 8;</code>
         *
         * @param value The feature to set.
         * @return This builder for chaining.
         */
        public Builder setFeature(long value) {
            copyOnWrite();
            instance.setFeature(value);
            return this;
        }

        /**
         * <pre>
         * 同步可确定的唯一消息标识
         * </pre>
         *
         * <code>optional uint64 feature = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFeature() {
            copyOnWrite();
            instance.clearFeature();
            return this;
        }

        /**
         * <pre>
         * 消息唯一标识，发送时必须唯一
         * </pre>
         *
         * <code>string msgId = 9;</code>
         *
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            return instance.getMsgId();
        }

        /**
         * <pre>
         * 消息唯一标识，发送时必须唯一
         * </pre>
         *
         * <code>string msgId = 9;</code>
         *
         * @return The bytes for msgId.
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgIdBytes() {
            return instance.getMsgIdBytes();
        }

        /**
         * <pre>
         * 消息唯一标识，发送时必须唯一
         * </pre>
         *
         * <code>string msgId = 9;</code>
         *
         * @param value The msgId to set.
         * @return This builder for chaining.
         */
        public Builder setMsgId(
                String value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;

        }

        /**
         * <pre>
         * 消息唯一标识，发送时必须唯一
         * </pre>
         *
         * <code>string msgId = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMsgId() {
            copyOnWrite();
            instance.clearMsgId();
            return this;
        }

        /**
         * <pre>
         * 消息唯一标识，发送时必须唯一
         * </pre>
         *
         * <code>string msgId = 9;</code>
         *
         * @param value The bytes for msgId to set.
         * @return This builder for chaining.
         */
        public Builder setMsgIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMsgIdBytes(value);
            return this;

        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 ts = 10;</code>
         *
         * @return The ts.
         */
        @Override
        public long getTs() {
            return instance.getTs();
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 ts = 10;</code>
         *
         * @param value The ts to set.
         * @return This builder for chaining.
         */
        public Builder setTs(long value) {
            copyOnWrite();
            instance.setTs(value);
            return this;
        }

        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>uint64 ts = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTs() {
            copyOnWrite();
            instance.clearTs();
            return this;
        }

        /**
         * <pre>
         * 消息优先级
         * </pre>
         *
         * <code>int32 priority = 11;</code>
         *
         * @return The priority.
         */
        @Override
        public int getPriority() {
            return instance.getPriority();
        }

        /**
         * <pre>
         * 消息优先级
         * </pre>
         *
         * <code>int32 priority = 11;</code>
         *
         * @param value The priority to set.
         * @return This builder for chaining.
         */
        public Builder setPriority(int value) {
            copyOnWrite();
            instance.setPriority(value);
            return this;
        }

        /**
         * <pre>
         * 消息优先级
         * </pre>
         *
         * <code>int32 priority = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPriority() {
            copyOnWrite();
            instance.clearPriority();
            return this;
        }

        /**
         * <pre>
         * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
         * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
         * </pre>
         *
         * <code>string contentType = 12;</code>
         *
         * @return The contentType.
         */
        @Override
        public String getContentType() {
            return instance.getContentType();
        }

        /**
         * <pre>
         * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
         * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
         * </pre>
         *
         * <code>string contentType = 12;</code>
         *
         * @return The bytes for contentType.
         */
        @Override
        public com.google.protobuf.ByteString
        getContentTypeBytes() {
            return instance.getContentTypeBytes();
        }

        /**
         * <pre>
         * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
         * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
         * </pre>
         *
         * <code>string contentType = 12;</code>
         *
         * @param value The contentType to set.
         * @return This builder for chaining.
         */
        public Builder setContentType(
                String value) {
            copyOnWrite();
            instance.setContentType(value);
            return this;

        }

        /**
         * <pre>
         * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
         * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
         * </pre>
         *
         * <code>string contentType = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContentType() {
            copyOnWrite();
            instance.clearContentType();
            return this;
        }

        /**
         * <pre>
         * contentType内容类型，请设置包含编码信息(=json ||=json; charset=utf-8)
         * 或使用 ContentType.APPLICATION_JSON.getMimeType() 结果
         * </pre>
         *
         * <code>string contentType = 12;</code>
         *
         * @param value The bytes for contentType to set.
         * @return This builder for chaining.
         */
        public Builder setContentTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContentTypeBytes(value);
            return this;

        }

        /**
         * <pre>
         *  消息体,自定义
         * </pre>
         *
         * <code>bytes payload = 13;</code>
         *
         * @return The payload.
         */
        @Override
        public com.google.protobuf.ByteString getPayload() {
            return instance.getPayload();
        }

        /**
         * <pre>
         *  消息体,自定义
         * </pre>
         *
         * <code>bytes payload = 13;</code>
         *
         * @param value The payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayload(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        /**
         * <pre>
         *  消息体,自定义
         * </pre>
         *
         * <code>bytes payload = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @return Whether the ext field is set.
         */
        @Override
        public boolean hasExt() {
            return instance.hasExt();
        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @return The ext.
         */
        @Override
        public String getExt() {
            return instance.getExt();
        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @return The bytes for ext.
         */
        @Override
        public com.google.protobuf.ByteString
        getExtBytes() {
            return instance.getExtBytes();
        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            copyOnWrite();
            instance.setExt(value);
            return this;

        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExt() {
            copyOnWrite();
            instance.clearExt();
            return this;
        }

        /**
         * <pre>
         * 自定义扩展字段
         * </pre>
         *
         * <code>optional string ext = 14;</code>
         *
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setExtBytes(value);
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
                return new Protocol();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "version_",
                        "srcApp_",
                        "dstApp_",
                        "srcId_",
                        "dstId_",
                        "msgCode_",
                        "tags_",
                        "feature_",
                        "msgId_",
                        "ts_",
                        "priority_",
                        "contentType_",
                        "payload_",
                        "ext_",
                };
                String info =
                        "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                                "\u0003\u1208\u0000\u0004\u0208\u0005\u1208\u0001\u0006\u0208\u0007\u1208\u0002\b" +
                                "\u1003\u0003\t\u0208\n\u0002\u000b\u0004\f\u0208\r\n\u000e\u1208\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Protocol> parser = PARSER;
                if (parser == null) {
                    synchronized (Protocol.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Protocol>(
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


    private static final Protocol DEFAULT_INSTANCE;

    static {
        Protocol defaultInstance = new Protocol();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Protocol.class, defaultInstance);
    }

    public static Protocol getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Protocol> PARSER;

    public static com.google.protobuf.Parser<Protocol> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
