
package unnamed;

public interface AvatarInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AvatarInfo)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int32 ai_body_proto_count = 1;</code>
   * @return The aiBodyProtoCount.
   */
  int getAiBodyProtoCount();

  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  java.util.List<unnamed.AiBodyProto> 
      getAiBodyProtoListList();
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  unnamed.AiBodyProto getAiBodyProtoList(int index);
  /**
   * <code>repeated .AiBodyProto ai_body_proto_list = 2;</code>
   */
  int getAiBodyProtoListCount();
}
