package com.sysato.taurus.ui.main.datasource.entity

/**
 * Declaration order defines ordinal values, so reordering changes any ordinal-based comparison or
 * storage.
 */
enum class UserPlanStatus {
    UNJOINED, // 未参与
    PROGRESSING, // 进行中
    COMPLETED, // 训练完成
    CANCELED // 训练取消
}
