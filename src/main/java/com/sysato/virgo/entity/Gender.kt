package com.sysato.virgo.entity

/**
 * UNKNOWN comes first, so it is the zero ordinal.
 */
enum class Gender{
    UNKNOWN,
    FEMALE, // 女
    MALE, // 男
    AGENDER
}
