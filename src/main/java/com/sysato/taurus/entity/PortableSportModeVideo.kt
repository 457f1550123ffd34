/*
 * Describes a video by id, play scene, URL and duration, and tests the scene against named
 * constants.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class PortableSportModeVideo(
        val id: Long = 0,
        val playScene: String? = null,
        val url: String? = null,
        val duration: Long = 0
) : Serializable {
    companion object {
        const val Scene_In_3 = "TAURUS_3IN1"
        const val Scene_In_2 = "TAURUS_2IN1"
    }

    /**
     * Only an exact match gives true, so a null or other scene gives false.
     */
    fun streamIn2(): Boolean {
        return Scene_In_2 == playScene
    }
}
