package com.sysato.taurus.entity

/**
 * Identifier for this popup, kept private to this file.
 */
private const val popupId = "R_1_1"
