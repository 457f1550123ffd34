package com.dortenia.gpadc.ssddemo;

/**
 * These constants carry no numeric code, unlike PoseWrapper$FitnessType.
 */
public enum PoseWrapper$AiType {
    TIMING,
    COUNTING,
    STUDY
}
