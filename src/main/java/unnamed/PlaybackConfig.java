/*
 * Holds process-wide static AI and control switches. setAiConfig resets the switches, applies
 * recognised server keys, then builds a data-collection config from the pose and image flags and
 * passes it to AiController. getAiConfig reports four of the flags under output key names that
 * differ from the keys setAiConfig reads. The two body-control flags become true only when the
 * package check in isEnable() passes at the time they are set.
 */
package unnamed;

import android.util.ArrayMap;

import com.dortenia.gpadc.ssddemo.AiController;

import java.util.Map;

import org.json.JSONObject;

/**
 * 是否开启ai
 */
@Deprecated
public final class PlaybackConfig {

  /** the ai config for server local switch */
  private static boolean playbackControl; // 总开关
  private static boolean speechControl;    // 本地声控开关
  private static boolean aiPoseReport;    // 是否上传跟练姿态数据
  private static boolean aiImageReport;   // 是否上传跟练图片

  /**
   * The constant screenSaverEnable.
   */
  private static boolean screenSaverEnable = true;

  /**
   * Initialised by the package check at class load, so body control starts on only for that
   * package.
   */
  private static boolean bodyControl = isEnable(); // 体感开关
  private static boolean bodyControlInCourse = isEnable(); // 课中体感开关

  private static boolean isEnable() {
    return ProcessKiller.INSTANCE.isPkg("com.sysato.virgo");
  }

  /**
   * Gets server ai config.
   *
   * @return the server ai config
   */
  public static Map<String, Object> getAiConfig() {
    // Keys here are output names. For example, the flag set from the "aiControl" input key is
    // reported as "playbackControl".
    Map<String, Object> map = new ArrayMap<>(4);
    map.put("playbackControl", isPlaybackControlEnable());
    map.put("speechControl", isSpeechControlEnable());
    map.put("aPR", isAiPoseReportEnable());
    map.put("aIR", isAiImageReportEnable());
    return map;
  }

  public static boolean isAiImageReportEnable() {
    return aiImageReport;
  }

  public static boolean isAiPoseReportEnable() {
    return aiPoseReport;
  }

  public static boolean isBodyControlInCourseEnable() {
    return bodyControlInCourse;
  }

  public static boolean isIsBodyControlEnable() {
    return bodyControl;
  }

  public static boolean isPlaybackControlEnable() {
    return playbackControl;
  }

  public static boolean isScreenSaverEnable() {
    return screenSaverEnable;
  }

  public static boolean isSpeechControlEnable() {
    return speechControl;
  }

  /**
   * Sets server ai config.
   *
   * @param aiConfig the ai config
   */
  public static void setAiConfig(Map<String, Object> aiConfig) {
    // Every flag except bodyControlInCourse is cleared first, so any key missing from the map
    // leaves its flag false. bodyControlInCourse keeps its previous value when its key is absent.
    playbackControl = false;
    speechControl = false;
    aiPoseReport = false;
    aiImageReport = false;
    screenSaverEnable = false;
    bodyControl = false;
    // A null map still clears the flags and still pushes the collection config below.
    if (aiConfig != null) {
      for (Map.Entry<String, Object> entry : aiConfig.entrySet()) {
        String key = entry.getKey();
        if ("aiControl".equals(key)) {
          // A value matches only if its toString is "true" ignoring case, e.g. Boolean.TRUE or
          // "TRUE". A null value throws a NullPointerException at toString.
          playbackControl = "true".equalsIgnoreCase(entry.getValue().toString());
        } else if ("priVoiceControl".equals(key)) {
          speechControl = "true".equalsIgnoreCase(entry.getValue().toString());
        } else if ("pushPoseData".equals(key)) {
          aiPoseReport = "true".equalsIgnoreCase(entry.getValue().toString());
        } else if ("workoutImageGather".equals(key)) {
          aiImageReport = "true".equalsIgnoreCase(entry.getValue().toString());
        } else if ("longStandbyDisplayMedal".equals(key)) {
          screenSaverEnable = "true".equalsIgnoreCase(entry.getValue().toString());
        } else if ("bodyControl".equals(key)) {
          // Needs both the server value and the package check. A "true" value on another package
          // still yields false.
          bodyControl = ("true".equalsIgnoreCase(entry.getValue().toString()) && isEnable());
        } else if ("bodyControlInCourse".equals(key)) {
          bodyControlInCourse = ("true".equalsIgnoreCase(entry.getValue().toString()) && isEnable());
        }
      }
    }
    // Track, voice and picture data share one directory. Voice collection is switched on whatever
    // the flags say.
    String aiRecordDir = StorageDirs.getAiRecordDir2().getAbsolutePath();
    CollectConfig report = MediaBuilder.Companion.newBuilder()
            .setTrackInfo(isAiPoseReportEnable())
            .setTrackInfoPath(aiRecordDir)
            .setVoice(true)
            .setVoicePath(aiRecordDir)
            .setPicture(isAiImageReportEnable())
            .setPictruePath(aiRecordDir)
            .build();
    AiController.INSTANCE.switchCollectAiData(report);
  }

  /**
   * 设置播放控制开关
   *
   * @param json 包含 playbackControl 的 json
   */
  public synchronized static void setPlaybackControl(JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean keeps the current value when the key is missing or cannot be read as a boolean.
    playbackControl = json.optBoolean("playbackControl", playbackControl);
  }

  public static void setScreenSaverEnable(boolean bool) {
    screenSaverEnable = bool;
  }

  public static long playbackPauseDelayInMillis() {
    return 3000;
  }

  public static long playbackResumeDelayInMillis() {
    return 3000;
  }

}
