/*
 * Full-screen camera error overlay that registers itself with DeviceStatus when built and posts
 * each callback to the UI thread. onError schedules showError, which picks a title, subtitle and
 * icon for the code, inflates the layout once, attaches the view match-parent to the container and
 * shows the first child. onErrorRemove schedules hide, which detaches the view and clears its
 * children. The static currentError, shared by all instances, skips repeat errors. release() hides
 * the view and unregisters it.
 */
package com.sysato.virgo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sysato.virgo.R;

import unnamed.AppLog;
import unnamed.DeviceStatus;
import unnamed.FeedbackOverlay;
import unnamed.ThreadUtils2;

/**
 * @see DeviceStatus
 */
public class CameraErrorView extends ViewSwitcher implements DeviceStatus.AiErrorCallback {
    /**
     * Last error code shown by any instance; it is reset to 0 by hide so the same code can be
     * shown again.
     */
    public static int currentError;

    private final FrameLayout container;
    private final Handler showHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            setDisplayedChild(1);
        }
    };
    private int priority;

    public CameraErrorView(FrameLayout container, int priority) {
        super(container.getContext());
        this.container = container;
        this.priority = priority;
        // Removing before adding keeps this view from being registered twice.
        DeviceStatus.INSTANCE.removeCallback(this);
        DeviceStatus.INSTANCE.addCallback(this);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void hide() {
        currentError = 0;
        // Drops any pending message so a queued switch to child 1 cannot fire after hiding.
        showHandler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        // With no children left, the next showError inflates the layout again.
        removeAllViews();
    }

    @Override
    public boolean onError(int errorType) {
        ThreadUtils2.postToUiThread(() -> showError(errorType));
        //异常状态浮层优先级高于其他浮层
        FeedbackOverlay.INSTANCE.hide("CameraErrorDisplay");
        return false;
    }

    @Override
    public boolean onErrorRemove(int errorType) {
        ThreadUtils2.postToUiThread(this::hide);
        return false;
    }

    public void release() {
        hide();
        DeviceStatus.INSTANCE.removeCallback(this);
    }

    public void showError(int error) {
        // Returns early for the code already on screen, even if a different instance showed it.
        if (currentError == error) {
            return;
        }
        currentError = error;
        AppLog.d("CameraErrorDisplay", "showError: %s, priority: %d", error, priority);
        Context context = container.getContext();
        String title;
        String subtitle;
        int iconResId;
        // Codes 30, 10 and 40 each select their own strings and icon; any other code, such as 20,
        // gets the generic camera error text.
        if (error == 30) {
            title = context.getString(R.string.camera_light_title);
            subtitle = context.getString(R.string.camera_light_subtitle);
            iconResId = R.drawable.ic_light_error;
        } else if (error == 10) {
            title = context.getString(R.string.camera_mask_title);
            subtitle = context.getString(R.string.camera_mask_subtitle);
            iconResId = R.drawable.ic_camera_mask;
        } else if (error == 40) {
            title = context.getString(R.string.camera_error_close_title);
            subtitle = context.getString(R.string.camera_error_close_subtitle);
            iconResId = R.drawable.ic_camera_close;
        } else {
            title = context.getString(R.string.camera_error_title);
            subtitle = context.getString(R.string.camera_error_subtitle);
            iconResId = R.drawable.ic_camera_error;
        }
        FrameLayout container = this.container;
        // The view has no parent on the first error or after hide; the layout is inflated only
        // when there are no children, and -1, -1 means MATCH_PARENT on both sides.
        if (getParent() == null) {
            if (getChildCount() == 0) {
                LayoutInflater.from(container.getContext()).inflate(R.layout.view_system_error, this, true);
                setInAnimation(getContext(), R.anim.fade_in);
                setOutAnimation(getContext(), R.anim.fade_out);
                setAnimateFirstView(true);
            }
            container.addView(this, new FrameLayout.LayoutParams(-1, -1));
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_subtitle)).setText(subtitle);
        ((ImageView) findViewById(R.id.iv_error_large)).setImageResource(iconResId);
        ((ImageView) findViewById(R.id.iv_error_small)).setImageResource(iconResId);
        setDisplayedChild(0);
    }
}
