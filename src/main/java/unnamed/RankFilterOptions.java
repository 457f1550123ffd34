package unnamed;

import com.sysato.taurus.R;

/**
 * Option lists shared by the rank filters and the profile screens: each label array runs parallel
 * to the code array that is sent to the server.
 */
public final class RankFilterOptions {

    /** Time range of a leaderboard. */
    public static final String[] timeLabels = {"全部", "本周", "上周"};
    public static final String[] timeValues = {"ALL_TIME", "THIS_WEEK", "LAST_WEEK"};

    /** Whose results a leaderboard shows. */
    public static final String[] scopeLabels = {"全球", "关注", "与我类似"};
    public static final String[] scopeValues = {"WORLD", "FOLLOW", "SIMILAR_TO_ME"};

    /** Training aims: the code stored in PersonalInfo.trainingAim, its name and its two icons. */
    public static final String[] GOAL_KEYS = {"MUSCLE_GAIN", "BODY_SHAPING", "FAT_LOSS", "STAY_HEALTHY",
            "RELIEVE_STRESS", "ENHANCE_PHYSICAL_FITNESS", "POSTPARTUM_RECOVERY", "CHEERFUL_BODY_MIND"};
    public static final String[] GOAL_NAMES = {"增肌", "塑型", "减脂瘦身", "健康", "舒缓压力", "增强体能", "产后恢复", "愉悦身心"};
    public static final Integer[] GOAL_ICONS = {R.mipmap.ic_goal_muscles_nor, R.mipmap.ic_goal_shaping_nor,
            R.mipmap.ic_goal_slim_nor, R.mipmap.ic_goal_health_nor, R.mipmap.ic_goal_strong_nor,
            R.mipmap.ic_goal_relax_nor, R.mipmap.ic_goal_recovery_nor, R.mipmap.ic_goal_happy_nor};
    public static final Integer[] GOAL_SELECTED_ICONS = {R.mipmap.ic_goal_muscles_sel, R.mipmap.ic_goal_shaping_sel,
            R.mipmap.ic_goal_slim_sel, R.mipmap.ic_goal_health_sel, R.mipmap.ic_goal_strong_sel,
            R.mipmap.ic_goal_relax_sel, R.mipmap.ic_goal_recovery_sel, R.mipmap.ic_goal_happy_sel};

    private static final String[] TRAIN_KEYS = {"NOVICE", "VETERAN", "EXPERT"};
    private static final String[] TRAIN_DESCS = {"新手", "有经验", "经验丰富"};

    private RankFilterOptions() {
    }

    /**
     * The name of a training experience code; an unknown or null code gives "".
     */
    public static String getTrainDesc(String trainingExperience) {
        for (int i = 0; i < TRAIN_KEYS.length; i++) {
            if (TRAIN_KEYS[i].equals(trainingExperience)) {
                return TRAIN_DESCS[i];
            }
        }
        return "";
    }
}
