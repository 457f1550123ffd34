package com.dortenia.gpadc.ssddemo;

import com.sysato.emptyailibrary.algorithm.Node;

/**
 * Holds the pose engine's AI types and fitness types.
 */
public final class PoseWrapper {

    private PoseWrapper() {
    }

    /**
     * These constants carry no numeric code, unlike FitnessType.
     */
    public enum AiType {
        TIMING,
        COUNTING,
        STUDY
    }

    public enum FitnessType {

        KEY_FRAME(-1),
        PREPARE(2),
        ACTION_ENGINE(3),
        POSE_SHOW(4),
        HANDS_UP(6),
        HUMAN_STATISTICS(9),
        HAND_CONTROL(10),
        HAND_LAUNCHER(11),
        FACE_DETECT(13);
        private int mState = 0;

        /**
         * The constructor always overwrites the default of 0 in mState.
         */
        FitnessType(int state) {
            this.mState = state;
        }

        public int getState() {
            return this.mState;
        }

        /**
         * POSE_SHOW maps to USER_STATE_CHECK. Every other constant needs a Node constant of the same
         * name, or Node.valueOf throws IllegalArgumentException.
         */
        public Node toNode() {
            return this == POSE_SHOW ? Node.USER_STATE_CHECK : Node.valueOf(this.name());
        }

        /**
         * Returns null when no constant has this state. For example, -1 gives KEY_FRAME.
         */
        public static FitnessType valueOf(int state) {
            FitnessType[] types = values();
            int count = types.length;

            for(int index = 0; index < count; ++index) {
                FitnessType type = types[index];
                if (state == type.mState) {
                    return type;
                }
            }

            return null;
        }
    }
}
