/*
 * Serializable title and content pair, one entry of CourseMoreDetail.more.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CourseMoreInfo implements Serializable {
    public String title;
    public String content;
}
