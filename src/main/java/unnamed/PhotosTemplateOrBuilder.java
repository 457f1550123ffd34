package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code PhotosTemplate} and its builder.
 */
public interface PhotosTemplateOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {


}
