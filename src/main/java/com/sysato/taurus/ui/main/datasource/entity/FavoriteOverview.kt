/*
 * Records whether an item is a favorite and when; isFavorite can be changed.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class FavoriteOverview(
        val favoriteTime: String? = null,
        var isFavorite: Boolean = false
) : Serializable
