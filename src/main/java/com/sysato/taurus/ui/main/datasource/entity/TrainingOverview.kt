/*
 * Serializable training summary whose fields default to zero, false or null; trainedIcon derives a
 * completion drawable from the trained flag.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.sysato.taurus.R

import java.io.Serializable

import unnamed.AppContext

data class TrainingOverview(
        val position: Int = 0,
        val trained: Boolean = false,
        val trainerCount: Int = 0,
        val trainingCount: Int = 0,
        val trainingTime: String? = null
) : Serializable {

    /**
     * Loads the icon through the application context; returns null when trained is false.
     */
    fun trainedIcon(): Drawable? {
        if (trained) {
            return ContextCompat.getDrawable(AppContext.getContext(), R.drawable.icon_train_completed)
        }
        return null
    }
}
