package com.sysato.taurus.ui.course

/**
 * Why a training was left midway.
 */
enum class MidwayOutReason {
    REASON_USER_OPERATION
}
