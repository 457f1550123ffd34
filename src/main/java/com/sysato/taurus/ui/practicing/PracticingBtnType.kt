/*
 * Practicing-screen button states, each carrying a fixed integer code.
 */
package com.sysato.taurus.ui.practicing

enum class PracticingBtnType(val btnType: Int) {
    NORMAL(1),
    BUY_MEMBER(2),
    NOT_SUPPORT_VERSION_UPDATE(3),
    ACCEPT(4)
}
