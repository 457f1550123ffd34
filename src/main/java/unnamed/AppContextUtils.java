/*
 * Holds a process-wide Context set through set(), and posts Runnables to the main thread through a
 * main-looper Handler that is created on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextUtils {
    private static Context appContext;

    public static Context get() {
        return appContext;
    }
    public static void set(Context context){
        appContext = context;
    }

    private static Handler mainHandler;

    public static String getCurrentMethodName(){
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        // Takes the fifth frame of the current thread's trace; which method that is depends on how
        // many runtime frames sit on top, and a shallower stack throws
        // ArrayIndexOutOfBoundsException.
        return elements[4].getMethodName();
    }

    public static void post(Runnable runnable){
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable,long delay){
        if (null == mainHandler)
            mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.postDelayed(runnable, delay);
    }
}
