/*
 * Serializable holder for a course's ids, name, content type, overview lines and period, with
 * public fields and no logic.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;
import java.util.List;

/**
 * courseDetail
 */
public class ExprienceCourseInfo implements Serializable {

    public String id;
    public String contentId;
    public String name;
    public String contentType;

    public List<String> overviews;

    public Long period;
}
