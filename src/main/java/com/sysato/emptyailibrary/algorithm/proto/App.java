package com.sysato.emptyailibrary.algorithm.proto;

/**
 * Outer class of the AI engine's app protocol enums.
 */
public final class App {
  private App() {
  }

  /**
   * 埋点信息类型
   */
  public enum BuriedPointType {
    /**
     * <code>BURIEDPOINT_UNKNOWN = 0;</code>
     */
    BURIEDPOINT_UNKNOWN(0),
    /**
     * <code>TEACHING_START = 1;</code>
     */
    TEACHING_START(1),
    /**
     * <code>TEACHING_END = 2;</code>
     */
    TEACHING_END(2),
    /**
     * <code>FOLLOW_UP_START = 3;</code>
     */
    FOLLOW_UP_START(3),
    /**
     * <code>FOLLOW_UP_END = 4;</code>
     */
    FOLLOW_UP_END(4),
    /**
     * <code>ATTITUDE_START = 5;</code>
     */
    ATTITUDE_START(5),
    /**
     * <code>ATTITUDE_END = 6;</code>
     */
    ATTITUDE_END(6),
    /**
     * <code>ACTION_COUNTING_START = 7;</code>
     */
    ACTION_COUNTING_START(7),
    /**
     * 进入场景
     *
     * <code>SCENE_START = 8;</code>
     */
    SCENE_START(8),
    /**
     * 退出场景
     *
     * <code>SCENE_STOP = 9;</code>
     */
    SCENE_STOP(9),
    /**
     * Returned for wire numbers not in this list; it carries -1, which is never sent.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * The number is dropped, so these constants cannot be mapped back to their wire values from this
     * enum.
     */
    BuriedPointType(int value) {
      // the wire value is not stored
    }
  }

  /**
   * 数据结构ID
   */
  public enum ModelId {
    /**
     * 未知
     *
     * <code>COURSE_INFO_UNKNOWN = 0;</code>
     */
    COURSE_INFO_UNKNOWN(0),
    /**
     * 课程信息
     *
     * <code>COURSE_INFO_COURSE = 3001;</code>
     */
    COURSE_INFO_COURSE(3001),
    /**
     * 当前小节信息
     *
     * <code>COURSE_INFO_SECTION = 3002;</code>
     */
    COURSE_INFO_SECTION(3002),
    /**
     * 运动统计信息
     *
     * <code>COURSE_INFO_MOVEMENT_STATISTICS = 3003;</code>
     */
    COURSE_INFO_MOVEMENT_STATISTICS(3003),
    /**
     * 埋点信息
     *
     * <code>BURIED_POINT = 3004;</code>
     */
    BURIED_POINT(3004),
    /**
     * 视频帧姿态
     *
     * <code>COURSE_INFO_POSE_INFO = 3005;</code>
     */
    COURSE_INFO_POSE_INFO(3005),
    /**
     * 单关节角度数据
     *
     * <code>DATA_INFO_HAND_UP = 3006;</code>
     */
    DATA_INFO_HAND_UP(3006),
    /**
     * 压缩文件信息
     *
     * <code>DATA_FILE_INFO = 3007;</code>
     */
    DATA_FILE_INFO(3007),
    /**
     * 动作统计分析结果
     *
     * <code>COURSE_INFO_ACTION_RESULT = 3008;</code>
     */
    COURSE_INFO_ACTION_RESULT(3008),
    /**
     * 姿态信息
     *
     * <code>COURSE_INFO_ATTITUDE_INFO = 3009;</code>
     */
    COURSE_INFO_ATTITUDE_INFO(3009),
    /**
     * 多小节的开始和结束
     *
     * <code>COURSE_INFO_MULTIMOVSECTION_INFO = 3010;</code>
     */
    COURSE_INFO_MULTIMOVSECTION_INFO(3010),
    SCENE_INFO(3011),
    UNRECOGNIZED(-1),
    ;

    /**
     * Wire numbers kept as constants because the enum constructor does not store them; callers
     * should compare against these.
     */
    public static final int COURSE_INFO_UNKNOWN_VALUE = 0;
    public static final int COURSE_INFO_COURSE_VALUE = 3001;
    public static final int COURSE_INFO_SECTION_VALUE = 3002;
    public static final int COURSE_INFO_MOVEMENT_STATISTICS_VALUE = 3003;
    public static final int BURIED_POINT_VALUE = 3004;
    public static final int COURSE_INFO_POSE_INFO_VALUE = 3005;
    public static final int DATA_INFO_HAND_UP_VALUE = 3006;
    public static final int DATA_FILE_INFO_VALUE = 3007;
    public static final int COURSE_INFO_ACTION_RESULT_VALUE = 3008;
    public static final int COURSE_INFO_ATTITUDE_INFO_VALUE = 3009;
    public static final int COURSE_INFO_MULTIMOVSECTION_INFO_VALUE = 3010;
    public static final int SCENE_INFO_VALUE = 3011;

    ModelId(int value) {
      // the wire value is not stored
    }

    /**
     * Throws for UNRECOGNIZED; for every other constant it returns -1 rather than the value listed
     * above, so it cannot tell the known ids apart.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return -1;
    }
  }
}
