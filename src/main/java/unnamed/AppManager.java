package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * AppManager : 用于管理Activity堆栈的工具类
 * <p>
 * 一般用于Activity管理、应用程序的退出时的操作等业务
 * <p>
 * 在使用的时候直接调用{@code AppManager.getAppManager().*} 部分方法，请参见下面
 */

public class AppManager {


    /**
     * Lazily created without locking, so two threads calling getAppManager first can create two
     * instances.
     */
    private static AppManager instance;

    /**
     * The top of the stack is the last activity added; callers must call removeActivity when one
     * is destroyed.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private Stack<Fragment> fragmentStack = new Stack<Fragment>();


    private AppManager() {

    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void addFragment(Fragment fragment) {
        if (fragment != null) {
            fragmentStack.add(fragment);
        }

    }

    /**
     * 应用入口退出
     *
     */
    public void appExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
            // The stacks are cleared if finishing throws, so stale references are not kept.
            activityStack.clear();
            fragmentStack.clear();
            e.printStackTrace();
        }
    }


    /**
     * 获取当前最顶部Activity
     */
    public synchronized Activity currentActivity() {
        Activity activity = null;
        try {
            // lastElement throws on an empty stack; that exception is caught, so null is returned
            // then.
            activity = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;

    }

    /**
     * 获取当前最顶部Fragment
     */
    public synchronized Fragment currentFragment() {
        // Unlike currentActivity, this throws when the fragment stack is empty.
        Fragment fragment = fragmentStack.lastElement();
        return fragment;
    }

    /**
     * 结束当前Activity(堆栈中最后一个)
     */
    public synchronized void finishActivity() {
        // Throws when no activity has been added.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {

        // Activities already finishing or null are skipped here, but the clear below still drops
        // them.
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
                iterator.remove();
            }
        }

        activityStack.clear();
    }

    /**
     * 结束所有Activity
     *
     * @param cls 除了指定Activity
     */
    public synchronized void finishAllActivityIngoreCls(Class<?> cls) {

        // A null class finishes nothing, rather than finishing all activities.
        if (cls == null) {
            return;
        }

        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (null != activity) {
                // Exact class match only; a subclass of cls is finished too.
                if (!activity.getClass().equals(cls)) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    iterator.remove();
                }
            }
        }
    }


    public synchronized void finishToFlutterPage() {
        if (activityStack.size() > 0) {
            List<Activity> activities = new ArrayList<>();
            // Walks from the top of the stack down so the newest activity is checked first.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (ObjectUtils.isNotNull(activity)) {
                    String name = activity.getClass().getSimpleName();
                    // Flutter containers are recognised by simple class name, ignoring case.
                    boolean isFlutterActivity = "TransparentFlutterContainerActivity".equalsIgnoreCase(name)
                            || "FlutterContainerActivity".equalsIgnoreCase(name)
                            || "FlutterContainerBlackActivity".equalsIgnoreCase(name)
                            || "FlutterBoostActivity".equalsIgnoreCase(name);
                    // only the topmost non-Flutter activity is finished
                    if (!isFlutterActivity) {
                        activity.finish();
                        activities.add(activity);
                        break;
                    }
                }
            }

            // Removal is deferred so the stack is not changed while it is being indexed.
            for (Activity activity : activities) {
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 获取指定的Activity
     */
    public synchronized Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Returns the live stack, not a copy, so callers can change it without the lock.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }


    /**
     * 查询flutter容器的activity
     */
    public synchronized Activity getFlutterActivity() {
        if (activityStack.size() > 0) {
            // Searches from the top so the newest Flutter container is returned.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                String name = activity.getClass().getSimpleName();
                if ("TransparentFlutterContainerActivity".equalsIgnoreCase(name)
                        || "FlutterContainerActivity".equalsIgnoreCase(name)
                        || "FlutterContainerBlackActivity".equalsIgnoreCase(name)
                        || "FlutterBoostActivity".equalsIgnoreCase(name)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    /**
     * 回到MainPage
     */
    public void gotoHome() {
        Router.getInstance().
                build("/taurusMain/MainActivity").navigation();
    }

    /**
     * 回到MainPage
     */
    public void gotoMainPage() {
        // The postcard is built before the stack is cleared, and navigation starts only after
        // every activity is finished.
        Postcard postcard = Router.getInstance().
                build("/taurusMain/MainActivity");
        finishAllActivity();
        postcard.navigation();

    }

    /**
     * 是否有Activity存在
     */
    public boolean hasActivity() {
        // Not synchronized, unlike most other methods.
        return !activityStack.isEmpty();// 如果集合不为空就返回true，否则返回false。
    }

    public synchronized boolean isFragment() {
        return !fragmentStack.isEmpty();

    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public synchronized void removeFragment(Fragment fragment) {
        if (fragment != null && fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 结束指定的Activity
     */
    public synchronized void finishActivity(Activity activity) {
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public synchronized void finishActivity(Class<?> cls) {

        if (cls == null) {
            return;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (null != activity && activity.getClass().equals(cls)) {
                // Removing through the iterator lets the loop continue; all matching instances are
                // finished.
                iterator.remove();
                activity.finish();
            }
        }
    }
}
