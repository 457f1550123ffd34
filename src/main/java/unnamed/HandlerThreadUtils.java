/*
 * Static helper that quits a HandlerThread once already-due messages are handled; false means it
 * wasn't running.
 */
package unnamed;

import android.os.HandlerThread;

import androidx.annotation.NonNull;

public final class HandlerThreadUtils {

  private HandlerThreadUtils() {
  }

  public static boolean quitSafely(@NonNull HandlerThread handlerThread) {
    return handlerThread.quitSafely();
  }

}
