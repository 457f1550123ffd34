/*
 * User level data: code, current level info, status, vitality and marked benefits. Its getters
 * read image values from the current level's resource map.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class UserLevel implements Serializable {
    public String levelCode;
    public LevelListInfo currentLevel;
    public String status;
    public int vitality;
    private static final String KEY_CHAR_IMG = "charImg";
    private static final String KEY_NUMBER_IMG = "numberImg";
    private static final String KEY_BIG_IMG = "bigImg";

    public List<BenefitCodeEntity> markedBenefits;
    public boolean protectLevelRemind = false;

    /**
     * Returns the value stored under charImg, cast to String. Returns an empty string when there
     * is no current level or its resources are null or empty.
     */
    public String getMediumGradeTag() {
        if (currentLevel != null) {
            if (currentLevel.getResources() != null && !currentLevel.getResources().isEmpty()) {
                return (String) currentLevel.getResources().get(KEY_CHAR_IMG);
            }
        }
        return "";
    }

    /**
     * Same lookup as getMediumGradeTag, but under numberImg.
     */
    public String getSmallGradeTag() {
        if (currentLevel != null) {
            if (currentLevel.getResources() != null && !currentLevel.getResources().isEmpty()) {
                return (String) currentLevel.getResources().get(KEY_NUMBER_IMG);
            }
        }
        return "";

    }


}
