package com.sysato.aitouch

/**
 * Carries which hand an event concerns and which of three stages it reports.
 */
class SwipeEvent(val handIndex: HandIndex, val type: Type) {
    enum class Type {
        STARTED,
        DETECTED,
        SUCCESS,
    }
}
