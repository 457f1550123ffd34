/*
 * Pairs a tab key with unparsed JSON content and optional filters; all default to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.google.gson.JsonElement
import java.io.Serializable

data class HomeTabContent(
        val key: String? = null,
        val content: JsonElement? = null,
        val contentFilters: ContentFilter? = null
) : Serializable
