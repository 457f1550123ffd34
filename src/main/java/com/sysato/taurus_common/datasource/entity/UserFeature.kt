package com.sysato.taurus_common.datasource.entity

/**
 * 用户特性
 */
enum class UserFeature {
  /**
   * 是否开通了智能私教
   */
  AICOACH_ENABLED,

  /**
   * 日历搜索框是否弹出过了
   */
  UI_CALENDAR_POPPED_UP,

  /**
   * 日历搜索框提示是否出现过了
   */
  UI_CALENDAR_TIPS_APPEARED,
}
