/*
 * Calendar reference whose id Gson reads from "id" or "calendarId"; it counts as valid only when
 * that id is non-empty.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainingCalendar implements Serializable {

	@SerializedName(alternate = "calendarId", value = "id")
	public String id;

	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}

}
