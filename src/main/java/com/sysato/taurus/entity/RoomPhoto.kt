/*
 * Serializable holder for an optional H5 module URL for room photos.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RoomPhoto(val roomPhotosH5ModuleUrl: String? = null) : Serializable
