/*
 * Timeline snapshot holding the current time scale, the current and next rounds, vote options for
 * the next verse and the next course rounds.
 */
package com.sysato.virgo.entity;

import com.sysato.virgo.training.continuous.data.TimeNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.StadiumVerseDebug;

public class TimeLineDetail implements Serializable {

	public TimeScale currentTimeScale;
	public Round currentRound;
	public Round nextRound;
	public List<VoteOption> nextVerseVoteOptions;
	public List<CourseRound> nextCourseRounds;

	/**
	 * This is an inner, non-static class, so each instance is tied to an enclosing TimeLineDetail;
	 * its verse id follows the same debug override as Round.
	 */
	public class VoteOption implements Serializable {
		@SerializedName("verseId")
		private String mVerseId;

		public String getVerseId() {
			String debugVerseId = StadiumVerseDebug.DebugVerseProvider.debugVerseId();
			if (debugVerseId != null) {
				return debugVerseId;
			}
			return mVerseId;
		}
	}

	public static class TimeScale implements Serializable {
		public int roundNum;
		public boolean isLast;
		public long calcTime;
		public long timeNodeOffset;
		public TimeNode timeNode;
	}
}
