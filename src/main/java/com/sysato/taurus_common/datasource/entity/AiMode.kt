/*
 * Two-state switch between AI and non-AI modes, with no extra data.
 */
package com.sysato.taurus_common.datasource.entity

enum class AiMode {
    AI,

    NON_AI
}
