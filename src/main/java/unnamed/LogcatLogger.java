/*
 * Sends AbstractLogger output to Android's Log, choosing the Log method by severity; the thread
 * and timestamp arguments are not used.
 */
package unnamed;

import android.util.Log;

/**
 * An [AbstractLogger] that uses the android [Log] class to log messages.
 */
public final class LogcatLogger extends AbstractLogger {
   public static final LogcatLogger INSTANCE = new LogcatLogger();

   @Override
   protected void write(int severity, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
      // Severity is matched as single-bit values 1, 2, 4, 8, 16 and 32; 16 and 32 both log as
      // errors, and any other value is dropped silently.
      switch(severity) {
      case 1:
         Log.v(tag, message, throwable);
         break;
      case 2:
         Log.d(tag, message, throwable);
         break;
      case 4:
         Log.i(tag, message, throwable);
         break;
      case 8:
         Log.w(tag, message, throwable);
         break;
      case 16:
         Log.e(tag, message, throwable);
         break;
      case 32:
         Log.e(tag, message, throwable);
      }

   }
}
