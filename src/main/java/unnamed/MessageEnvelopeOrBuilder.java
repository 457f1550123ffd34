/*
 * Read accessors of a protobuf-lite message that carries source and destination ids and apps,
 * message code and id, timestamp, priority, tags and a payload. Each string field also has a
 * ByteString getter for its UTF-8 bytes. getVersionValue gives the raw enum number behind
 * getVersion, and the has methods report whether those fields are set.
 */
package unnamed;

import com.sysato.digital.mqtt.proto.Version;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageEnvelopeOrBuilder extends MessageLiteOrBuilder {

    String getContentType();

    ByteString getContentTypeBytes();

    String getDstApp();

    ByteString getDstAppBytes();

    String getDstId();

    ByteString getDstIdBytes();

    String getExt();

    ByteString getExtBytes();

    long getFeature();

    String getMsgCode();

    ByteString getMsgCodeBytes();

    String getMsgId();

    ByteString getMsgIdBytes();

    ByteString getPayload();

    int getPriority();

    String getSrcApp();

    ByteString getSrcAppBytes();

    String getSrcId();

    ByteString getSrcIdBytes();

    String getTags();

    ByteString getTagsBytes();

    long getTs();

    Version getVersion();

    int getVersionValue();

    boolean hasDstApp();

    boolean hasDstId();

    boolean hasExt();

    boolean hasFeature();

    boolean hasTags();
}
