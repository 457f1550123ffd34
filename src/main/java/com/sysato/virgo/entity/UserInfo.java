/*
 * Describes a user account: identity, body data, app and client details, and lists of dependencies
 * and ability versions. Helper methods classify the login source by exact userAgent strings, work
 * out the age and test for heart-rate support. clone builds its copy through a JSON round trip
 * instead of Object.clone.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.sysato.virgo.utils.Formatter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbilityVersion;
import unnamed.JsonSerializer;
import unnamed.MiscExtensionsKt;

public class UserInfo implements Serializable, Cloneable {

	public static final String MALE = "male";

	public String userAgent;
	public String username;
	public String accountId;
	public String gender;
	public float weight;
	public float height;
	public long birthday = 0;
	public String appKey;
	public String versionName;
	public int versionCode;
	public String clientToken;

	@SerializedName("avatar")
	public String avatarUrl;
	public List<Dependency> dependencies = new ArrayList<>();
    public List<AbilityVersion> mAbilityVersions = new ArrayList<>();

	private int age; // 没有 birthday 时使用

	@Keep
	public static class Dependency {
		public String appKey;
		public int appVersionCode;
	}

	public String getDisplayName() {
		return Formatter.formatUsername(username);
	}

	public boolean isMale() {
		return MALE.equalsIgnoreCase(gender);
	}

	/**
	 * A non-zero birthday always wins and is converted by toAge; otherwise the stored age is
	 * returned, which is 0 unless setAge was called.
	 */
	public int getAge() {
		if (birthday != 0) {
			int age = MiscExtensionsKt.toAge(birthday);
			return age;
		}

		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * TextUtils.equals is null-safe, so a null agent matches a null userAgent.
	 */
	public boolean isUserAgent(String agent) {
		return TextUtils.equals(this.userAgent, agent);
	}

	/**
	 * Three agent strings count as a WeChat login; isWechatB accepts only two of them and leaves
	 * out WECHAT_APPLET.
	 */
	public boolean isWechatLogin() {
		return TextUtils.equals(this.userAgent, "wechat_mp")
				|| TextUtils.equals(this.userAgent, "WECHAT_APPLET")
				|| TextUtils.equals(this.userAgent, "WECHAT_APPLET_TOB");
	}

	// 企业版
	public boolean isWechatB() {
		return TextUtils.equals(this.userAgent, "wechat_mp") || TextUtils.equals(this.userAgent, "WECHAT_APPLET_TOB");
	}

	public boolean isTaurusLogin() {
		return (TextUtils.equals(this.userAgent, "taurus_android")
				|| TextUtils.equals(this.userAgent, "taurus_ios"));
	}

	/**
	 * Needs an entry keyed "hr" (in any case) at version 2 or higher; for example, hr at version 1
	 * alone gives false.
	 */
	public boolean hasNewHeartRateAbility() {
	    for (AbilityVersion abilityVersion : mAbilityVersions) {
            if ("hr".equalsIgnoreCase(abilityVersion.getKey()) && abilityVersion.getVersion() >= 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * The copy holds only what JsonSerializer writes and reads back, and it is parsed into new
     * objects, so it shares no list instances with this one.
     */
    @Override
	public UserInfo clone() {
		return JsonSerializer.fromJson(JsonSerializer.toJson(this), UserInfo.class);
	}
}
