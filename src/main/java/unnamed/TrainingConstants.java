/*
 * Holds fixed lookup data: four characteristic UUIDs and parallel arrays of training goal names
 * and codes. It also holds a two-way mapping between training-experience codes and Chinese labels,
 * and parallel week-range labels, codes and keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

public class TrainingConstants {

    public static final UUID CHARACTERISTIC_2A2B = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");

    public static final UUID CHARACTERISTIC_3A2B = UUID.fromString("00003a2b-0000-1000-8000-00805f9b34fb");

    public static final UUID CHARACTERISTIC_3A0F = UUID.fromString("00003a0f-0000-1000-8000-00805f9b34fb");

    public static final UUID CHARACTERISTIC_3A0E = UUID.fromString("00003a0e-0000-1000-8000-00805f9b34fb");

    /**
     * Matched by index with GOAL_CODES; both hold eight entries, so index 2 pairs 减脂瘦身 with
     * FAT_LOSS.
     */
    public static final String[] GOAL_NAMES = {"增肌", "塑形", "减脂瘦身", "保持健康", "增强体能", "舒缓压力", "产后恢复", "愉悦身心"};

    public static final String[] GOAL_CODES = {"MUSCLE_GAIN", "BODY_SHAPING", "FAT_LOSS", "STAY_HEALTHY", "ENHANCE_PHYSICAL_FITNESS", "RELIEVE_STRESS", "POSTPARTUM_RECOVERY", "CHEERFUL_BODY_MIND"};

    private final static HashMap<String, String> trainDescMap = new HashMap<>();

    static {
        trainDescMap.put("NOVICE", "新手");
        trainDescMap.put("VETERAN", "有经验");
        trainDescMap.put("EXPERT", "经验丰富");
    }

    /**
     * Returns null for an empty or unknown key; for example, "VETERAN" yields 有经验.
     */
    public static String getTrainDesc(String key) {
        if (StringUtils2.isEmpty(key)) {
            return null;
        }
        return trainDescMap.get(key);
    }

    /**
     * Reverse lookup that scans all three entries; returns null for an empty or unmatched label.
     */
    public static String getTrainKey(String desc) {
        if (!StringUtils2.isEmpty(desc)) {
            for (String k : trainDescMap.keySet()) {
                if (trainDescMap.get(k).equals(desc)) {
                    return k;
                }
            }
        }
        return null;
    }
    /**
     * The three week arrays are parallel: index 1 pairs 本周 with THIS_WEEK and current_week.
     */
    public static final String[] weekNames = {"上周", "本周", "全部"};
    public static final String[] weekCodes = {"LAST_WEEK", "THIS_WEEK", "ALL_TIME"};
    public static final String[] weekKeys = {"previous_week", "current_week", "all_time"};
}
