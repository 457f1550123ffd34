/*
 * Training plan reference whose id is read from "id", "planId" or "userPlanId", plus a schedule
 * id, a schedule date and an origin marker.
 */
package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringUtils;

public class TrainingPlanData implements Serializable {

	@SerializedName(alternate = {"planId", "userPlanId"}, value = "id")
	public String id;

	public String scheduleId;

	public long scheduleDate;

	public String from;

	/**
	 * Matches "COURSE_DETAIL" exactly and case-sensitively; a null origin gives false.
	 */
	public boolean isFromCourseDetail() {
        return "COURSE_DETAIL".equals(from);
	}

	public boolean isValid() {
		return !StringUtils.isEmpty(id);
	}
}
