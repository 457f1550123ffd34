/*
 * Serializable holder that pairs a course's extra info entries with its equipment list.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.CourseMoreInfo;
import com.sysato.taurus.entity.Equipment;

import java.io.Serializable;
import java.util.List;

public class CourseMoreDetail implements Serializable {


    public List<CourseMoreInfo> more;
    public List<Equipment> equipmentList;

}
