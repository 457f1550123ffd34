/*
 * Result of one training segment, wrapping the course segment and the shared training stats. Each
 * getter walks the segment's subsections on every call, so the figures reflect the subsections'
 * current scores and stats. Timing fields are plain public longs. index starts at -1 and finished
 * at false.
 */
package unnamed;

import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.sysato.virgo.training2.rankview.v3.PlayerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmentResult {
  public final TrainingStats trainingStats;
  public final String id;          // 片段id
  public final CourseInfo.Segment segment;    // 课程片段
  public final String name;
  public long startMillis;
  public long endMillis;

  public long trainMillis;    // 片段训练时长
  public long pauseMillis;

  public int index;
  public boolean finished;

  public SegmentResult(final CourseInfo.Segment segment, final TrainingStats trainingStats) {
    this.index = -1;
    this.finished = false;
    this.id = segment.id;
    this.name = segment.name;
    this.segment = segment;
    this.trainingStats = trainingStats;
  }

  public float getAverageScore() {
    int scoredCount = 0;
    int totalScore = 0;
    for(CourseInfo.SubSection section : this.segment.getSubSections()) {
      if(section.isScoreEnable()) {
        totalScore += section.score;
        ++scoredCount;
      }
    }

    // Divides by one when no subsection is score-enabled, giving 0 instead of NaN; e.g. enabled
    // scores 80 and 90 plus one disabled give 170 / 2 = 85.0.
    return totalScore * 1f / (scoredCount == 0 ? 1 : scoredCount);
  }

  public int getCount() {
    int total = 0;
    for(CourseInfo.SubSection section : this.segment.getSubSections()) {
      if(section.isScoreEnable()) {
        // Counts come only from score-enabled subsections.
        total += section.getSubSectionStats().count.get();
      }
    }

    return total;
  }

  public long getEffectiveTrainTime() {
    // Rounds to the nearest whole second and back to milliseconds: 12499 gives 12000, and 12500
    // gives 13000.
    return Math.round(this.trainMillis * 1f / 1000f) * 1000;
  }

  public List<Double> getFlexibilityExerciseAngles() {
    List<Double> angles = new ArrayList<>();
    for(CourseInfo.SubSection section : this.segment.getSubSections()) {
      if(section.isScoreEnable()) {
        // Angles are appended in each progress map's iteration order.
        angles.addAll(section.getSubSectionStats().progress.values());
      }
    }

    return angles;
  }

  public List<Map<String, Object>> getInviteeData() {
    // Only couple-dance courses produce partner data; every other course gets null.
    if(!this.trainingStats.courseInfo.isCoupleDance()) {
      return null;
    }

    List<Map<String, Object>> result = new ArrayList<>();
    Map<String, Object> data = new HashMap<>();
    ArrayList<PlayerEntity> players = this.trainingStats.courseInfo.roomDetailEntity.getPlayerList();
    int firstScore = 0;
    int secondScore = 0;
    for(CourseInfo.SubSection section : this.segment.getSubSections()) {
      int[] playerScores = section.playerScores;
      if(playerScores != null) {
        // Slot 0 and slot 1 are summed separately over the subsections that carry player scores.
        firstScore += playerScores[0];
        secondScore += playerScores[1];
      }
    }

    for(PlayerEntity player : players) {
      if(player.imMe()) {
        continue;
      }

      if(player.getAccountId() == null) {
        continue;
      }

      // The first player that is not the current user and has an account id gets the slot-1 sum if
      // it follows the coach (value 1), else the slot-0 sum; the list then holds that one map, and
      // null is returned if no player qualifies.
      int score = player.getFollowCoach() == 1 ? secondScore : firstScore;
      data.put("accountId", player.getAccountId());
      data.put("score", score);
      data.put("effectiveDuration", this.getEffectiveTrainTime());
      result.add(data);
      return result;
    }

    return null;
  }

  public float getScore() {
    float total = 0f;
    for(CourseInfo.SubSection section : this.segment.getSubSections()) {
      // Sums historyMaxScore over all subsections, whether or not scoring is enabled, unlike
      // getAverageScore.
      total += (float)section.historyMaxScore;
    }

    return total;
  }

  @Override
  public String toString() {
    return "name: " + this.segment.name + "\naverageScore: " + this.getAverageScore() + "\nduration: " + this.trainMillis;
  }
}
