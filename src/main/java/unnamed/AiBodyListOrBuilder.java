
package unnamed;

public interface AiBodyListOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AiBodyList)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int32 count = 1;</code>
   * @return The count.
   */
  int getCount();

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
