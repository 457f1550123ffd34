package unnamed;

import android.util.Log;

public class DebugLog {
  /**
   * Off by default, so i() logs nothing until setDebug(true) is called.
   */
  private static boolean debugEnabled;

  public static void i(String msg) {
    if(DebugLog.debugEnabled) {
      Log.i("LaunchTask", msg);
    }
  }

  public static void d(String tag, String msg) {
    if(DebugLog.debugEnabled) {
      Log.d(tag, msg);
    }
  }

  /** A tagged debug line through the app log, whether or not debug is enabled here. */
  public static void debug3(String tag, String msg) {
    AppLog.debug3(tag, msg);
  }

  public static boolean isDebug() {
    return DebugLog.debugEnabled;
  }

  public static void setDebug(boolean enabled) {
    DebugLog.debugEnabled = enabled;
  }
}
