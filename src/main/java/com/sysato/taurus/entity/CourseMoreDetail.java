/*
 * Serializable pairing of extra title-and-content entries with an equipment list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseMoreDetail implements Serializable {
    public List<CourseMoreInfo> more;
    public List<Equipment> equipmentList;
}
