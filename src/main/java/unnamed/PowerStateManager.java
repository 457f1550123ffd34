/*
 * Drives the device's power state (sleep, wake, user activity and reboot) through PowerManager and
 * IPowerManager methods that are reached by reflection. One lazily created instance looks up each
 * Method in its constructor. Each public action logs its caller, looks the Method up again if the
 * field is still null, and then invokes it. In these actions a failed lookup or call is caught and
 * printed, and the action has no effect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// 电源相关
public class PowerStateManager {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization runs once even across threads.
     */
    private static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final PowerStateManager instance = new PowerStateManager();
    }

    public static PowerStateManager getInstance() {
        return PowerStateManager.InstanceHolder.instance;
    }

    /**
     * Application context from AppContext, held for the singleton's whole life; this field
     * initializer runs before the constructor body that uses it.
     */
    private final Context context = AppContext.getContext();
    private final PowerManager powerManager;
    /**
     * A field stays null if its lookup failed, and the public actions retry the lookup on each
     * call while it is null.
     */
    private Method goToSleepMethod, wakeUpMethod, userActivityMethod, rebootMethod;
    /**
     * IPowerManager object built in initShutdownMethod; reboot invokes rebootMethod on this
     * object, not on powerManager.
     */
    private Object powerService;

    private PowerStateManager() {
        // Must be set first, because the lookups that follow read methods from this object's
        // class.
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        initGoToSleepMethod();
        initUserActivityMethod();
        initWakeUpMethod();
        initShutdownMethod();
    }

    /**
     * 初始化 goToSleep  函数
     */
    private void initGoToSleepMethod() {
        // getMethod finds only public methods, including inherited ones; the long argument is the
        // uptime timestamp that goToSleep passes.
        try {
            //noinspection JavaReflectionMemberAccess
            goToSleepMethod = powerManager.getClass().getMethod("goToSleep", long.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 userActivity 函数
     */
    private void initUserActivityMethod() {
        try {
            userActivityMethod = powerManager.getClass().getMethod("userActivity", long.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理 wakeUpMethod
     */
    private void initWakeUpMethod() {
        //Use reflection to get this function
        try {
            wakeUpMethod = powerManager.getClass().getMethod("wakeUp", long.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 shutdown 函数
     */
    @SuppressLint("PrivateApi")
    private void initShutdownMethod() {

        //首先获取到所有的类
        Class serviceManagerClass = null;
        Method getServiceMethod = null;
        Class powerManagerStubClass = null;
        Method asInterfaceMethod = null;
        Class rebootParamClasses[] = null;

        try {
            // Gets the power service's binder from ServiceManager and wraps it with
            // IPowerManager.Stub.asInterface, so reboot can be called on the service interface.
            serviceManagerClass = Class.forName("android.os.ServiceManager");
            getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
            // getService and asInterface are both static, so invoke is given a null receiver.
            Object binder = getServiceMethod.invoke(null, Context.POWER_SERVICE);
            powerManagerStubClass = Class.forName("android.os.IPowerManager$Stub");
            asInterfaceMethod = powerManagerStubClass.getMethod("asInterface", IBinder.class);
            powerService = asInterfaceMethod.invoke(null, binder);
            // These types must match reboot(boolean, String, boolean) exactly, or getMethod throws
            // NoSuchMethodException and rebootMethod stays null.
            rebootParamClasses = new Class[3];
            rebootParamClasses[0] = boolean.class;
            rebootParamClasses[1] = String.class;
            rebootParamClasses[2] = boolean.class;
            //重启手机
            rebootMethod = powerService.getClass().getMethod("reboot", rebootParamClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void goToSleep(String from) {
        LogUtil.i("DevicePowerManager", "[goToSleep] from: %s", from);
        try {
            // Retry the lookup. If it still fails, invoking the null field throws
            // NullPointerException, which the final catch prints.
            if (null == goToSleepMethod) {
                initGoToSleepMethod();
            }
            //noinspection ConstantConditions
            goToSleepMethod.invoke(powerManager, SystemClock.uptimeMillis());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the device through the power service's reboot(confirm, reason, wait), looked up in
     * initShutdownMethod; like goToSleep, a failed lookup or call only prints a stack trace.
     */
    public void reboot(String from) {
        LogUtil.i("DevicePowerManager", "[reboot] from: %s", from);
        try {
            if (null == rebootMethod) {
                // initShutdownMethod also refreshes powerService, the receiver passed to invoke.
                initShutdownMethod();
            }
            //noinspection ConstantConditions
            rebootMethod.invoke(powerService, false, from, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInteractive() {
        return powerManager.isInteractive();
    }

    /**
     * 强制调用 userActivity
     */
    public void userActivity() {
        // Forced, so the five-second throttle in userActivity(boolean) is skipped.
        userActivity(true);
    }

    public void wakeUp(String from) {
        LogUtil.i("DevicePowerManager", "[wakeUp] from: %s", from);
        try {
            if (null == wakeUpMethod) {
                initWakeUpMethod();
            }
            //noinspection ConstantConditions
            wakeUpMethod.invoke(powerManager, SystemClock.uptimeMillis());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * elapsedRealtime of the last call that got past the throttle. It starts at 0, so an unforced
     * call in the first five seconds after boot is skipped.
     */
    private long lastUserActivityTime = 0L;

    public void userActivity(boolean force) {
        // Example: last call at 10000 ms and now 13000 ms gives 3000 < 5000, so the call returns;
        // at 15000 ms the gap is 5000 and the call proceeds.
        if (!force && SystemClock.elapsedRealtime() - lastUserActivityTime < 5000) {
            // 5秒内只做一次  userActivity
            return;
        }
        // This is set before invoke, so a call that fails still restarts the five-second window.
        lastUserActivityTime = SystemClock.elapsedRealtime();
        try {
            if (null == userActivityMethod) {
                initUserActivityMethod();
            }
            //noinspection ConstantConditions
            userActivityMethod.invoke(powerManager, SystemClock.uptimeMillis(), 0, 0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
