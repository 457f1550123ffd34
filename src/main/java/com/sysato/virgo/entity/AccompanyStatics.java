/*
 * Statistics holder whose user list Gson reads from the "users" key, next to a head count.
 */
package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccompanyStatics implements Serializable {

	@SerializedName("users")
	public List<AccompanyUser> accompanyUserList;
	public int numberOfPeople;
}
