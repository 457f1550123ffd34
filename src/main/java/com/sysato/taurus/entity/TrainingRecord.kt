/*
 * Holds one finished training session as a serializable data record, with nested value types for
 * challenge charts, completeness ratios, course sections, movement sets and the people who trained
 * together. Nearly every property has a default, so a record can be built from partial data; only
 * tags must be passed. The derived properties classify the session by its contentType string.
 * avatars and followerName read the signed-in user's account id from the UserInfoManager singleton
 * to tell that user apart from the other participants in trainingRelation. Each nested type is
 * also Serializable, so the whole object graph can be serialized together.
 */
package com.sysato.taurus.entity

import unnamed.UserInfoManager
import unnamed.DateFormatter
import com.sysato.taurus.entity.HeartRateChart.Point
import java.io.Serializable

/**
 * The last two properties are var, so they can be set after construction. Because they sit in the
 * primary constructor, changing them also changes equals, hashCode and copy results.
 */
data class TrainingRecord(
        val activateDuration: Int = 0,
        val activityProCompletion: Double = 0.toDouble(),
        val avgHeartRate: Int = 0,
        val businessId: Long = 0,
        val calories: Int = 0,
        val challengeResultChart: ChallengeResultChart? = null,
        val complete: Boolean = false,
        val completeness: Number = 0,
        val completenessRatios: List<CompletenessRatios>? = null,
        val contentId: Long = 0,
        val contentName: String? = null,
        val contentType: String? = null,
        val courseName: String? = null,
        val courseSections: List<CourseSection>? = null,
        val description: String? = null,
        val deviceType: String? = null,
        val duration: Long = 0,
        val effectiveDuration: Long = 0,
        val endTime: Long = 0,
        val estimateCalories: Boolean = false,
        val externalTags: List<String>? = null,
        val finishTime: Long = 0,
        val heartRateChart: HeartRateChart? = null,
        val model: String? = null,
        val movementSetList: List<MovementSet>? = null,
        val rank: Boolean = false,
        val result: Int = 0,
        val source: String? = null,
        val startTime: String? = null,
        val summaryContent: String? = null,
        val tags: List<String>?,
        val trainingRecordId: Long = 0,
        val trainingRelation: List<TrainingRelation>? = null,
        val trainingType: String? = null,
        val unit: String? = null,
        var keyFramePerformance: List<KeyFramePerformance>? = null,
        var multiMovementHitCount: Int? = null
): Serializable {
    // Both checks put the literal first, so a null contentType simply yields false instead of
    // throwing.
    val isUseImageUrl: Boolean
        get() = "CHALLENGE" == contentType || "COMBINATION_MOVEMENT" == contentType

    val isChallenge: Boolean
        get() = "CHALLENGE" == contentType

    val aiHitCount: Int
        get() {
            // A missing count reads as zero, so callers always get a plain Int.
            return multiMovementHitCount ?: 0
        }

    fun avatars(): List<String> {
        // Entries whose avatarUrl is null are skipped. Example: relations B, self, C, all with
        // avatars, give self, B, C. If the user appears twice, the later entry ends up first,
        // since each match is inserted at index 0.
        val avatars: MutableList<String> = ArrayList()
        val personalInfo = UserInfoManager.getInstance().personalInfo
        if (trainingRelation != null && trainingRelation.size > 0) {
            // The destructuring follows TrainingRelation's constructor order: accountId,
            // relationType, avatarUrl, then username. Reordering those properties would silently
            // swap the values read here and in followerName.
            for ((accountId, _, avatarUrl) in trainingRelation) {
                if (avatarUrl != null) {
                    // the current user's avatar goes first
                    if (personalInfo.accountId == accountId) {
                        avatars.add(0, avatarUrl)
                    } else {
                        avatars.add(avatarUrl)
                    }
                }
            }
        }
        return avatars
    }

    // name of the first other participant that has an avatar
    fun followerName(): String? {
        val personalInfo = UserInfoManager.getInstance().personalInfo
        if (trainingRelation != null && trainingRelation.size > 0) {
            for ((accountId, _, avatarUrl, username) in trainingRelation) {
                // relationType is not consulted. The returned username may itself be null even
                // when a matching participant is found.
                if (avatarUrl != null && personalInfo.accountId != accountId) {
                    return username
                }
            }
        }
        return null
    }

    companion object {
        private const val FOLLOWER = "FOLLOWER"
        private const val LEADER = "LEADER"
    }

    // Points reuse HeartRateChart.Point, while the average and target bounds are kept as strings.
    data class ChallengeResultChart(
            val average: Average? = null,
            val chartType: String? = null,
            val points: List<Point>? = null,
            val target: Target? = null,
            val xaxis: String? = null,
            val yaxis: String? = null) : Serializable {
        data class Average(
                val cueWord: String? = null,
                val icon: String? = null,
                val max: String? = null,
                val min: String? = null) : Serializable
        data class Target(
                val cueWord: String? = null,
                val icon: String? = null,
                val max: String? = null,
                val min: String? = null) : Serializable
    }

    data class CompletenessRatios(
            val alias: String? = null,
            val count: Int = 0,
            val ratio: Number = 0,
            val type: String? = null) : Serializable

    data class CourseSection(
            var effectiveDuration: Long = 0,
            val score: Number = 0,
            val sectionId: Int = 0,
            var sectionName: String? = null) : Serializable {

        /**
         * These two are declared in the body, not the constructor, so the data class's equals,
         * hashCode, copy and toString ignore them. They are still included in Java serialization.
         */
        var movementType: String? = null
        var repeats: Int = 0


        fun resultWithUnit(): String {
            // Example: movementType "COUNT" with repeats 12 gives "12个". Any other type, including
            // null, formats effectiveDuration instead.
            return if ("COUNT" == movementType) {
                repeats.toString() + "个"
            } else {
                DateFormatter.formatToHourMin(effectiveDuration)
            }
        }
    }

    data class MovementSet(
            val avgWeight: Int = 0,
            val duration: Long = 0,
            val endTime: String? = null,
            val maxWeight: Int = 0,
            val movementId: Int = 0,
            val movementName: String? = null,
            val movementType: String? = null,
            val repeats: Int = 0,
            val setName: String? = null,
            val startTime: String? = null,
            val subSectionId: Int = 0,
            val totalWeight: Int = 0) : Serializable

    data class TrainingRelation(
            val accountId: String? = null,
            val relationType: String? = null,
            val avatarUrl: String? = null,
            val username: String? = null) : Serializable
}
