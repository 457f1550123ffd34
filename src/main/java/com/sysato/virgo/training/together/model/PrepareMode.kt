/*
 * Two-way choice between REST and PREVIEW that carries no data of its own.
 */
package com.sysato.virgo.training.together.model

enum class PrepareMode {
    REST,
    PREVIEW,
}
