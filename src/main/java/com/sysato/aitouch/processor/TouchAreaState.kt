/*
 * Touch area states, declared in order; callers compare them by ordinal.
 */
package com.sysato.aitouch.processor

enum class TouchAreaState {
    OUT,
    IN,
    STABLE,
    CONSUMED
}
