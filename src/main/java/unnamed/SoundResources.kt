/*
 * Holds raw audio resource ids for training voice cues in one singleton. Single ids cover fixed
 * moments, and arrays group several clips under one kind of cue, such as count or time
 * encouragement, praise, rest and completion.
 */
package unnamed

import com.sysato.virgo.R

/**
 * The single ids are var, so any code can swap a clip and every later reader gets the new id. The
 * arrays are val, but their elements can still be replaced.
 */
object SoundResources {
    // prepare
    var PREPARE_FIRST_TRAIN = R.raw.combination_01

    var PREPARE_NEXT_GO = R.raw.combination_02

    // score count
    var SCORE_COUNT_SOUND = R.raw.c_score_count_sound

    // score time
    var END_SCORE_TIME = R.raw.combination_12

    // score count
    var END_SCORE_COUNT = R.raw.combination_13

    // combo
    var COMBO_TRIGGER = R.raw.c_combo_trigger

    // score time(int second)
    var SCORE_TIME_SOUND = R.raw.c_score_time_sound

    /**
     * A lone id rather than a pool, and reassignable like the single ids above.
     */
    var REST_END_PREV_FIVE_SEC = R.raw.combination_89

    // count based encourage
    val countEncourage_1 = arrayOf(
        R.raw.combination_04, R.raw.combination_05, R.raw.combination_06,
        R.raw.combination_39, R.raw.combination_40, R.raw.combination_41,
        R.raw.combination_42, R.raw.combination_43, R.raw.combination_44,
        R.raw.combination_45, R.raw.combination_46, R.raw.combination_48
    )

    /**
     * Fourteen entries, so valid indexes run from 0 to 13; the first pool has twelve.
     */
    val countEncourage_2 = arrayOf(
        R.raw.combination_07, R.raw.combination_08, R.raw.combination_09,
        R.raw.combination_49, R.raw.combination_50, R.raw.combination_51,
        R.raw.combination_52, R.raw.combination_53, R.raw.combination_54,
        R.raw.combination_55, R.raw.combination_56, R.raw.combination_57,
        R.raw.combination_58, R.raw.combination_59
    )

    /**
     * Eight entries, the same ids in the same order as the first eight of timeEncourage_2.
     */
    val countEncourage_3 = arrayOf(
        R.raw.combination_10, R.raw.combination_11, R.raw.combination_60,
        R.raw.combination_61, R.raw.combination_62, R.raw.combination_63,
        R.raw.combination_64, R.raw.combination_65
    )

    // praise
    val praiseSound = arrayOf(
        R.raw.combination_14, R.raw.combination_16, R.raw.combination_17,
        R.raw.combination_66, R.raw.combination_67, R.raw.combination_68,
        R.raw.combination_69, R.raw.combination_70, R.raw.combination_71,
        R.raw.combination_72, R.raw.combination_73, R.raw.combination_74
    )

    // time consume based encourage
    val timeEncourage_1 = arrayOf(
        R.raw.combination_18, R.raw.combination_19, R.raw.combination_20,
        R.raw.combination_21, R.raw.combination_75, R.raw.combination_76,
        R.raw.combination_77a, R.raw.combination_77b, R.raw.combination_78,
        R.raw.combination_79, R.raw.combination_80
    )

    /**
     * Nine entries: countEncourage_3's eight plus combination_100. The two pools share clips, but
     * a change to one array does not carry over to the other.
     */
    val timeEncourage_2 = arrayOf(
        R.raw.combination_10, R.raw.combination_11, R.raw.combination_60,
        R.raw.combination_61, R.raw.combination_62, R.raw.combination_63,
        R.raw.combination_64, R.raw.combination_65, R.raw.combination_100
    )

    // rest sound
    val restStart = arrayOf(
        R.raw.combination_23, R.raw.combination_24, R.raw.combination_81,
        R.raw.combination_82, R.raw.combination_83, R.raw.combination_84,
        R.raw.combination_85, R.raw.combination_86, R.raw.combination_87,
        R.raw.combination_88
    )

    /**
     * Seventeen entries, the largest pool here, with indexes 0 to 16.
     */
    val restHealth = arrayOf(
        R.raw.combination_31, R.raw.combination_32, R.raw.combination_33,
        R.raw.combination_34, R.raw.combination_35, R.raw.combination_36,
        R.raw.combination_90, R.raw.combination_91, R.raw.combination_92,
        R.raw.combination_93, R.raw.combination_94, R.raw.combination_95a,
        R.raw.combination_95b, R.raw.combination_96, R.raw.combination_97,
        R.raw.combination_98, R.raw.combination_99
    )

    // complete
    val complete = arrayOf(
        R.raw.combination_37, R.raw.combination_38, R.raw.combination_30
    )
}
