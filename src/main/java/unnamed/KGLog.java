/*
 * Static wrappers around android.util.Log that emit only while enabled is true. The short-named
 * methods pass the caller's tag through. The log-prefixed ones use a single fixed tag and put the
 * caller's tag at the start of the message.
 */
package unnamed;

import android.util.Log;

public class KGLog {

    /**
     * False by default, so nothing is logged until a caller sets it.
     */
    public static boolean enabled;

    public static void d( String tag, String msg) {
        if (enabled){
            Log.d(tag,msg);
        }
    }

    public static void i(String tag, String msg){
        if (enabled){
            Log.i(tag,msg);
        }
    }

    public static void e( String tag, String msg) {
        if (enabled){
            Log.e(tag,msg);
        }
    }

    public static void v( String tag, String msg) {
        if (enabled){
            Log.v(tag,msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled){
            Log.w(tag,msg);
        }
    }
    /**
     * For example, logD("Net", "ok") writes "Net: ok" under the fixed tag, so all these messages
     * can be filtered together.
     */
    public static void logD(String tag, String msg) {
        if (enabled){
            Log.d("[OpenPlanSdk]",tag +": "+ msg);
        }
    }

    public static void logV( String tag, String msg) {
        if (enabled){
            Log.v("[OpenPlanSdk]", tag +": "+ msg);
        }
    }

    public static void logI( String tag, String msg) {
        if (enabled){
            Log.i("[OpenPlanSdk]", tag +": "+ msg);
        }
    }

    public static void logW( String tag, String msg) {
        if (enabled){
            Log.w("[OpenPlanSdk]", tag +": "+ msg);
        }
    }

    public static void logE( String tag, String msg) {
        if (enabled){
            Log.e("[OpenPlanSdk]", tag +": "+ msg);
        }
    }
}
