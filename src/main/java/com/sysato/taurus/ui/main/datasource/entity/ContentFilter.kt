/*
 * Holds a serializable set of filters, each with a field key and a list of values whose selected
 * flag can be changed in place. getCategories returns the values of the first filter whose field
 * is "categories", or null when there are no filters or none match.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class ContentFilter(val filters: List<Filter>? = null) : Serializable {

    fun getCategories(): List<Filter.FieldValue>? {
        return filters?.firstOrNull { it.field == CATEGORIES }?.fieldValues
    }

    data class Filter(
        val field: String? = null,
        val name: String? = null,
        val multiSelect: Boolean = false,
        val fieldValues: List<FieldValue>? = null,
        val splitLine: Int? = null
    ) : Serializable {

        data class FieldValue(
            val value: String? = null,
            val name: String? = null,
            val shortName: String? = null,
            val icon: String? = null,
            var selected: Boolean = false
        ) : Serializable
    }

    companion object {
        const val CATEGORIES = "categories"
    }
}
