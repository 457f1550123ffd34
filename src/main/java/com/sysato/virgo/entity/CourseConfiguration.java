/*
 * A tree of scoring settings for multi-movement courses, split into strong, super-strong and weak
 * tiers, each with nested factor, score and timing entities. Every number is boxed (Long, Float,
 * Integer), so a key missing from the input stays null rather than zero, and callers must check
 * before unboxing. The two group end-time entities pick one of four per-device values by comparing
 * Build.MODEL against fixed model strings. No other part of the tree reads device state.
 */
package com.sysato.virgo.entity;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseConfiguration implements Serializable {

	public MultiMovementEntity multiMovement;

	public static class MultiMovementEntity implements Serializable {
		public StrongEntity strong;
		public SuperStrongEntity superStrong;
		public WeakEntity weak;

		public static class WeakEntity implements Serializable {

			/** 弱人图标显示时间 */
			public Long interval;

			public Long showScoreInterval;

			public Integer score;
		}

		public static class SuperStrongEntity implements Serializable {

			/** 强人图标显示时间 */
			public Long interval;

			public Float seriesFactor;
			public Float missingIdentifyFactor;
			public Integer score;

			public RateEntity rate;

			public static class RateEntity implements Serializable {
				@SerializedName("LEG")
				public Float leg;

				@SerializedName("FIST")
				public Float fist;

				@SerializedName("FIST_LEG")
				public Float fistLeg;
			}
		}

		public static class StrongEntity implements Serializable {
			public Long singleActionRecognizeTime;

			public Float seriesFactor;

			// 动作系数
			public Float awesomeFactor;

			public AwesomeFitFactorEntity awesomeFitFactor;

			// 卡点比例
			public Float beatFitFactor;

			public Float groupCompleteFactor;

			public GroupShowTimeEntity groupShowTime;

			public Integer score;

			public GroupEndTimeEntity groupEndTime;

			public GroupEndShowTimeEntity groupEndShowTime;

			public static class AwesomeFitFactorEntity implements Serializable {
				public Float beforeRate;
				public Float afterRate;
				public Long before;
				public Long after;
				public String type;
			}

			public static class GroupEndTimeEntity implements Serializable {

				/**
				 * One end-time value per device family; findEndTime decides which one applies on
				 * the running device.
				 */
				public Long mini;
				public Long qiJian;

				/** 尊享 */
				public Long zunXiang;

				public Long balkHash;

				/**
				 * Returns the chosen field as a Long, so the result is null when that field is
				 * absent. The default is zunXiang; the later model checks are
				 * independent ifs and override earlier picks.
				 */
				public Long findEndTime() {
					String model = Build.MODEL;
					/* 其他 */
					Long endTime = zunXiang;
					// Model names match exactly and case-sensitively: "Slim-Lite" yields mini,
					// while "slim-lite" or any unlisted model keeps zunXiang.
					if ("Slim-Lite".equals(model)) {
						endTime = mini;
					} else if ("Slim".equals(model)) {
						endTime = zunXiang;
					}
					if ("Slim-Classic".equals(model) || "Slim-Classic 2".equals(
							model)) {
						endTime = qiJian;
					}
					// "Slim-Classic 3 Plus" fails every earlier test, so this check alone sets
					// balkHash.
					if ("Slim-Classic 3".equals(model) || "Slim-Classic 3 Plus".equals(
							model)) {
						endTime = balkHash;
					}
					return endTime;
				}
			}

			public static class GroupEndShowTimeEntity implements Serializable {

				public Long mini;
				public Long qiJian;

				/** 尊享 */
				public Long zunXiang;

				public Long balkHash;

				/**
				 * Uses the same model-to-field selection as GroupEndTimeEntity, over this entity's
				 * own four fields: "Slim-Classic 2" gives qiJian, an unlisted model gives
				 * zunXiang, and an absent field gives null.
				 */
				public Long findEndTime() {
					String model = Build.MODEL;
					/* 其他 */
					Long endTime = zunXiang;
					if ("Slim-Lite".equals(model)) {
						endTime = mini;
					} else if ("Slim".equals(model)) {
						endTime = zunXiang;
					}
					if ("Slim-Classic".equals(model) || "Slim-Classic 2".equals(
							model)) {
						endTime = qiJian;
					}
					if ("Slim-Classic 3".equals(model) || "Slim-Classic 3 Plus".equals(
							model)) {
						endTime = balkHash;
					}
					return endTime;
				}
			}

			public static class GroupShowTimeEntity implements Serializable {
				public Long head;
			}
		}
	}
}
