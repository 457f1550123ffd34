/*
 * Serializable holder for one course entry: ids, name, content type, a list of overview strings
 * and a nullable boxed period.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class ExprienceCourseInfo implements Serializable {
    public String contentId;
    public String contentType;
    public String id;
    public String name;
    public List<String> overviews;
    public Long period;
}
