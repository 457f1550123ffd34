package com.sysato.taurus_common.datasource.entity

/**
 * A team's lifecycle states, in the order of the names; ordinal follows this declaration order.
 */
enum class TeamStatus {
  CREATED, // 创建了
  STARTED,  // 开始了
  ENDED,  // 结束了
  DISSOLVED // 解散了
}
