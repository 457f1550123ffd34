/*
 * Reads and writes Android system properties by reflecting on the hidden
 * android.os.SystemProperties class, with one getter per value type. Each getter passes the
 * caller's value as the default, and if loading the class or method fails or the call throws, it
 * prints the stack trace and returns that value unchanged. The setter likewise only prints
 * failures, and the class cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class SystemPropertyUtils {
   /**
    * Fixed at class load: Integer.MAX_VALUE on API 26 and above, 31 below.
    */
   public static final int sdkLevel = Build.VERSION.SDK_INT >= 26 ? Integer.MAX_VALUE : 31;

   private SystemPropertyUtils() {
      // Throwing here also stops instantiation through reflection.
      throw new AssertionError("Don't instance!");
   }

   @Deprecated
   public static String getSystemProperty(Context context, String key, String value) {
      try {
         // Loads the class through the given context's class loader, where the other getters use
         // Class.forName.
         Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
         // The target methods are static, so the Class object passed as receiver is ignored.
         value = (String)systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return value;
   }

   public static boolean getSystemPropertyBoolean(String key, boolean value) {
      try {
         Class<?> systemProperties = Class.forName("android.os.SystemProperties");
         // Unboxing the returned Boolean; a null would raise NullPointerException, which the catch
         // below also absorbs.
         value = (Boolean)systemProperties.getMethod("getBoolean", String.class, boolean.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return value;
   }

   public static int getSystemPropertyInt(String key, int value) {
      try {
         Class<?> systemProperties = Class.forName("android.os.SystemProperties");
         value = (Integer)systemProperties.getMethod("getInt", String.class, int.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return value;
   }

   public static long getSystemPropertyLong(String key, long value) {
      try {
         Class<?> systemProperties = Class.forName("android.os.SystemProperties");
         value = (Long)systemProperties.getMethod("getLong", String.class, long.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return value;
   }

   public static void setSystemProperty(String key, String value) {
      try {
         Class<?> systemProperties = Class.forName("android.os.SystemProperties");
         // Exceptions from the call are caught and printed, so callers cannot tell whether the
         // write took effect.
         systemProperties.getMethod("set", String.class, String.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static String getSystemProperty(String key, String value) {
      try {
         Class<?> systemProperties = Class.forName("android.os.SystemProperties");
         value = (String)systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, key, value);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return value;
   }
}
