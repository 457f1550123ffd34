/*
 * Keeps one shared, ordered registry of pages, which may be activities, views or other objects;
 * the entry added most recently counts as the top. The visible page is found by scanning from the
 * end for an Activity, or for a View that is shown along with its ancestors. That page drives the
 * lifecycle fan-out in onPause and onResume, and the page name sent to MetricReporter on each add
 * or remove. Most methods synchronize on the single instance, and addPage and removePage call
 * updatePageState while still holding that lock.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.training2.PageView;

import java.util.ArrayList;
import java.util.List;

public class PageManager {

    public final static PageManager instance = new PageManager();

    public static PageManager getInstance() {
        return instance;
    }

    private final List<Object> pages = new ArrayList<>();

    /**
     * A view counts as visible only if it and each View ancestor are VISIBLE. Ancestors whose
     * toString starts with DecorView are skipped, and the walk stops at the first parent that is
     * not a View.
     */
    private boolean isViewVisibleToUser(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Object parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            if (!parentView.toString().startsWith("DecorView")
                    && parentView.getVisibility() != View.VISIBLE) {
                return false;
            }
            parent = parentView.getParent();
        }
        return true;
    }

    /**
     * Duplicates are allowed; removePage drops only the first equal entry.
     */
    public synchronized void addPage(Object page) {
        pages.add(page);

        updatePageState("addPage", page);
    }

    public void clear() {
        pages.clear();
    }

    public synchronized Object getTopPage() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Object page = pages.get(i);
            if (page instanceof Activity) {
                return page;
            }
            if (page instanceof View) {
                return page;
            }
        }

        // Returns an empty string rather than null when no Activity or View is registered.
        return "";
    }

    public synchronized Object getVisiblePage() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            Object page = pages.get(i);
            // An Activity is returned without a visibility check, so any hidden views registered
            // after it are passed over in its favour.
            if (page instanceof Activity) {
                return page;
            }
            if (page instanceof View) {
                if (isViewVisibleToUser((View) page)) {
                    return page;
                }
            }
        }

        return "";
    }

    public synchronized void onPause() {
        Object vp = getVisiblePage();
        if (vp instanceof PageView) {
            ((PageView) vp).onPause();
        }

        for (Object page : pages) {
            // The identity check stops the visible page from getting a second onPause. Other
            // PageViews are paused only if they opt in.
            if (page instanceof PageView && page != vp) {
                if (((PageView) page).needLifecycleCallbackIgnoreVisibility()) {
                    ((PageView) page).onPause();
                }
            }
        }
    }

    public synchronized void onResume() {
        Object vp = getVisiblePage();
        if (vp instanceof PageView) {
            ((PageView) vp).onResume();
        }

        for (Object page : pages) {
            if (page instanceof PageView && page != vp) {
                if (((PageView) page).needLifecycleCallbackIgnoreVisibility()) {
                    ((PageView) page).onResume();
                }
            }
        }
    }

    public synchronized void removePage(Object page) {
        pages.remove(page);

        updatePageState("removePage", page);
    }

    public void updatePageState(String action, Object page) {
        updatePageState();

        // The scan runs again after updatePageState(). When no page qualifies, vp is the empty
        // string, and that string becomes the reported name.
        Object vp = getVisiblePage();

        if (vp instanceof PageView) {
            MetricReporter.setCurrentPageName(((PageView) vp).getPageName());
        } else if (vp instanceof String) {
            MetricReporter.setCurrentPageName(vp.toString());
        } else if (vp == null) {
            MetricReporter.setCurrentPageName("unknown");
        } else {
            // Activities, and views that are not PageViews, are reported by their simple class
            // name.
            Class<?> clazz = vp.getClass();
            String className = clazz.getSimpleName();
            MetricReporter.setCurrentPageName(className);
        }

        AppLog.info("PageManager", "%s: %s, state: %s", action, page, VirgoStateManager.update(vp));
    }

    public void updatePageState() {
        Object vp = getVisiblePage();
        if (vp instanceof PageView) {
            VirgoStateManager.updatePageState();
        }
    }
}
