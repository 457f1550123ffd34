/*
 * Observable course-filter state that keeps the offered options beside the user's choices. The
 * choice Vectors hold ids picked for each dimension, and they sit next to choiceCount and two
 * checkbox flags. resetChoice clears all of these but leaves the offered options and the enable
 * flags untouched. The two lookup methods scan the option lists one by one to test whether an id
 * is offered.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.Vector;

import androidx.databinding.BaseObservable;

import unnamed.CollectionUtils;

public class CourseFilter extends BaseObservable implements Serializable {

    public CourseCategoryFilter listOrigin;
    public Vector<Long> periods;
    public Vector<Integer> intensities;
    public Vector<CourseCategory> categories;
    public Vector<Coach> coaches;

    public boolean isCheckedFavorite;
    public boolean isCheckedCompleted;

    /**
     * Choices start as empty Vectors, so callers can add to them without a null check.
     */
    public Vector<Long> choicePeriods = new Vector<>();
    public Vector<Long> choiceIntensities = new Vector<>();
    public Vector<Long> choiceCategoryIds = new Vector<>();
    public Vector<Long> choiceCoachIds = new Vector<>();

    public int choiceCount = 0;

    /**
     * Per-option enable flags, which resetChoice does not clear.
     */
    public Vector<Boolean> enablePeriods = new Vector<>();
    public Vector<Boolean> enableIntensities = new Vector<>();
    public Vector<Boolean> enableCategoryIds = new Vector<>();
    public Vector<Boolean> enableCoachIds = new Vector<>();

    /**
     * 是否包含该分类
     * @param categoryId
     * @return
     */
    public boolean isContainsCategory(long categoryId) {
        // With no categories loaded this returns false; otherwise the scan stops at the first
        // matching id.
        if (!CollectionUtils.isEmpty(categories)) {
            for (CourseCategory category : categories) {
                if (categoryId == category.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否包含该教练
     * @param coachId
     * @return
     */
    public boolean isContainsCoach(long coachId) {
        if (!CollectionUtils.isEmpty(coaches)) {
            for (Coach coach: coaches) {
                if (coachId == coach.id) {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetChoice() {
        isCheckedFavorite = false;
        isCheckedCompleted = false;
        choiceCategoryIds.clear();
        // choiceCount is zeroed together with the lists, so the count matches the emptied choices.
        choiceCount = 0;
        choiceCoachIds.clear();
        choiceIntensities.clear();
        choicePeriods.clear();
    }
}
