/*
 * The kinds of media that can be shown.
 */
package com.sysato.virgo.entity

enum class MediaType {
    IMAGE,
    VIDEO,
    LOTTIE,
}
