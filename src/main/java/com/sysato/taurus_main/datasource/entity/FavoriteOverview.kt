/*
 * Serializable favorite state; isFavorite is mutable so it can be toggled.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class FavoriteOverview(
        val favoriteTime: String? = null,
        var isFavorite: Boolean = false
): Serializable
