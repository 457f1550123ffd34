/*
 * Serializable home-page course data grouping hot, latest and favorite courses, recommendations,
 * live courses and featured content.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseIndexData implements Serializable {


    public List<CourseInfo> hots;
    public List<CourseInfo> latestCourses;
    public List<CourseInfo> favorites;
    public List<CourseRecommend> recommends;
    public List<LiveCourseInfo> liveCourses;
    public List<FeaturedContent> featuredContents; //活动专属内容
}
