package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the floating-window library (EasyFloat, com.lzf.easyfloat, which Maven Central does not serve): shows
 * one overlay view per tag in a system window at a given place and size, moves and resizes it, and hides it on the
 * filtered pages and outside its show pattern (foreground / background). Dragging is not offered here.
 */
public final class FloatHelper {

    private static final String DEFAULT_TAG = "default";
    private static final Map<String, Builder> FLOATS = new HashMap<>();

    private FloatHelper() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Moves and resizes the float of the tag (null: the default one); nothing happens if it is not shown. */
    public static void updateFloat(String tag, int x, int y, int width, int height) {
        Builder shown = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        if (shown != null) {
            shown.params.x = x;
            shown.params.y = y;
            shown.params.width = width;
            shown.params.height = height;
            shown.windowManager.updateViewLayout(shown.view, shown.params);
        }
    }

    /** Called with the inflated float layout before it is shown. */
    public interface OnInvokeView {
        void invoke(View view);
    }

    public static final class Builder implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final Set<Class<?>> filter = new HashSet<>();
        private boolean dragEnable = true;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private int x;
        private int y;
        private boolean widthMatch;
        private boolean heightMatch;
        private int layoutId;
        private OnInvokeView invokeView;
        private WindowManager windowManager;
        private WindowManager.LayoutParams params;
        private View view;
        private int startedCount = 1;
        private boolean onFilteredPage;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setFilter(Class<?>... classes) {
            for (Class<?> c : classes) {
                filter.add(c);
            }
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Adds the float once per tag; a second show of the same tag is ignored. */
        public void show() {
            if (FLOATS.containsKey(DEFAULT_TAG)) {
                return;
            }
            Context app = activity.getApplicationContext();
            view = LayoutInflater.from(activity).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.format = PixelFormat.TRANSLUCENT;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            params.width = widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, params);
            FLOATS.put(DEFAULT_TAG, this);
            onFilteredPage = filter.contains(activity.getClass());
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            applyVisibility();
        }

        private void applyVisibility() {
            boolean foreground = startedCount > 0;
            boolean visible;
            if (showPattern == ShowPattern.FOREGROUND) {
                visible = foreground;
            } else if (showPattern == ShowPattern.BACKGROUND) {
                visible = !foreground;
            } else {
                visible = true;
            }
            view.setVisibility(visible && !onFilteredPage ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onActivityStarted(Activity a) {
            startedCount++;
            applyVisibility();
        }

        @Override
        public void onActivityResumed(Activity a) {
            onFilteredPage = filter.contains(a.getClass());
            applyVisibility();
        }

        @Override
        public void onActivityStopped(Activity a) {
            startedCount--;
            applyVisibility();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }
}
