/*
 * Pairs a configuration string with its version as a Serializable value.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class CourseConfigEntity(
        val version: String,
        val configuration: String
) : Serializable
