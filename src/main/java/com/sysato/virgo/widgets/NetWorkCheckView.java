/*
 * Shows a network check result inside a view switcher. show(1) displays the good icon and text,
 * and any other state shows the bad icon and layout. Six seconds after the last change, a
 * main-thread message hides both the text and the layout, while the icon stays. hide() cancels
 * that message, detaches the view from its parent and removes its child views.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ViewSwitcher;

import com.sysato.virgo.R;

import unnamed.AppLog;

public class NetWorkCheckView extends ViewSwitcher {

    private View badLayout, goodText, statusImage;

    /**
     * -1 means no result is shown; it is reset by hide so that the next show call redraws for any
     * state.
     */
    private int state = -1;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for any message; only the code 1000 is ever sent, by show.
            AppLog.i(TAG, "handleMessage setDisplayedChild start ");
            badLayout.setVisibility(View.GONE);
            goodText.setVisibility(View.GONE);
        }
    };

    public NetWorkCheckView(Context context) {
        super(context);
    }

    public void hide() {
        state = -1;
        handler.removeCallbacksAndMessages(null);

        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        removeAllViews();
    }

    public void release() {
        hide();
    }

    public void show(int state) {
        // Repeating the current state returns here, so it neither redraws nor restarts the
        // six-second timer.
        if (this.state == state) {
            return;
        }
        this.state = state;
        AppLog.i(TAG, "show: %s ", state);
        statusImage.setBackgroundResource(state == 1 ? R.mipmap.ic_network_good : R.mipmap.ic_network_bad);
        if (state == 1) {
            goodText.setVisibility(View.VISIBLE);
            badLayout.setVisibility(View.GONE);
        } else {
            goodText.setVisibility(View.GONE);
            badLayout.setVisibility(View.VISIBLE);
        }
        // Removing the pending message first means the six seconds always count from the latest
        // state change.
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 6000);
    }

    private static final String TAG = "NetworkCheckResult";

    public NetWorkCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_network_check, this);
        badLayout = findViewById(R.id.ll_bad);
        goodText = findViewById(R.id.tv_good);
        statusImage = findViewById(R.id.img);
        // Starts with no result shown, so the first show call always redraws.
        state = -1;
    }
}
