
package unnamed;

public interface AiBodyProtoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AiBodyProto)
    com.google.protobuf.MessageLiteOrBuilder {
}
