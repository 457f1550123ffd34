/*
 * Result of a body-composition calculation: an error type plus short or char metric values.
 */
package com.dornenex.body_sl

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Only ERRORTYPE must be given; every metric defaults to zero when omitted.
 */
@Keep
data class BodyOutput(
    val ERRORTYPE: ErrorType,
    val BMI: Short = 0,
    val MUSCLE: Short = 0,
    val BDFAT: Short = 0,
    val WATER: Short = 0,
    val PROTEIN: Short = 0,
    val SKELETAL: Short = 0,
    val BMR: Short = 0,
    val SUBFAT: Short = 0,
    val BONE: Short = 0,
    val VFAL: Char = 0.toChar(),
    val AGE: Char = 0.toChar(),
    val NOFATWEIGHT: Short = 0
) : Serializable
