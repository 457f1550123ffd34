/*
 * Names the states a controller can report: checking, connecting, connected, four failure kinds,
 * finish and completion.
 */
package com.sysato.taurus.ui.course.helper

enum class ControllerState {
    CONTROLLER_RUN_CHECK,
    CONTROLLER_CONNECTING,
    CONTROLLER_CONNECTED,
    CONTROLLER_NET_ERROR,
    CONTROLLER_PLAY_ERROR,
    CONTROLLER_FINISH,
    CONTROLLER_REPORT_FAIL,
    CONTROLLER_CONNECT_FAIL,
    CONTROLLER_COMPLETE
}
