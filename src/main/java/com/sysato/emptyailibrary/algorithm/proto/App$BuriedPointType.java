package com.sysato.emptyailibrary.algorithm.proto;

/**
 * 埋点信息类型
 */
public enum App$BuriedPointType {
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
  App$BuriedPointType(int value) {
    // the wire value is not stored
  }
}
