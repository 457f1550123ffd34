
package unnamed;

public interface CourseStageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:CourseStage)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string type = 1;</code>
   * @return The type.
   */
  java.lang.String getType();
  /**
   * <code>string type = 1;</code>
   * @return The bytes for type.
   */
  com.google.protobuf.ByteString
      getTypeBytes();

  /**
   * <code>int64 id = 2;</code>
   * @return The id.
   */
  long getId();
}
