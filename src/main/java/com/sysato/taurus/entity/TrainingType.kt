/*
 * Groups the training mode names as string constants. Because the annotation is kept only in
 * source, the plain strings are what code stores and compares at run time.
 */
package com.sysato.taurus.entity

@Retention(AnnotationRetention.SOURCE)
annotation class TrainingType {
    companion object {
        const val CHALLENGE_MODE = "CHALLENGE_MODE"
        const val PLAN_MODE = "PLAN_MODE"
        const val COURSE_MODE = "COURSE_MODE"
        const val COMBINATION_MODE = "COMBINATION_MODE"
        const val LIVING_MODE = "LIVING_MODE"
        const val MEASURE_MODE = "MEASURE_MODE"
        const val TRAINING_MOVEMENT_MODE = "TRAINING_MOVEMENT"
        const val EXPERIENCE_MEASURE_MODE = "EXPERIENCE_MEASURE_MODE"
        const val FREE_MODE = "FREE_MODE"
    }
}
