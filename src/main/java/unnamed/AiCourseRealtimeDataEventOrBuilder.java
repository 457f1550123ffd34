
package unnamed;

public interface AiCourseRealtimeDataEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AiCourseRealtimeDataEvent)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int64 account_id = 1;</code>
   * @return The accountId.
   */
  long getAccountId();

  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  java.util.List<com.sysato.virgo.proto.CourseStage> 
      getStagesList();
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  com.sysato.virgo.proto.CourseStage getStages(int index);
  /**
   * <code>repeated .CourseStage stages = 2;</code>
   */
  int getStagesCount();

  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  java.util.List<com.sysato.virgo.proto.AIEvent> 
      getEventsList();
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  com.sysato.virgo.proto.AIEvent getEvents(int index);
  /**
   * <code>repeated .AIEvent events = 3;</code>
   */
  int getEventsCount();
}
