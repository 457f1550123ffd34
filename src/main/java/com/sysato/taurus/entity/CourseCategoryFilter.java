/*
 * Serializable set of filter options offered for courses: categories, coaches, intensity levels
 * and periods.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryFilter implements Serializable {
    public List<CategoryFiltersBean> categoryFilters;
    public List<CoachFilterBean> coachFilters;
    public List<Integer> intensity;
    public List<Long> periods;
}
