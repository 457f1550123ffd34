/*
 * Shows a full-screen overlay when Wi-Fi is down or unreachable. On attach it registers with
 * WifiConnectionManager, and state changes arrive in onStateChanged. If the network is reachable,
 * that method cancels any pending tip and hides the overlay. Otherwise it posts one MSG_SHOW_TIP
 * message, after 3 s if the overlay is hidden or at once if it is visible. When the message runs,
 * showTip checks the state again and then exits, shows a "not reachable" screen or shows a "no
 * network" screen. Each screen has a variant for the splash page and one for other pages. The
 * screens are inflated lazily, cached in fields, and only one is attached at a time.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;
import com.sysato.virgo.splash.SplashView;

import unnamed.AppLog;
import unnamed.DeviceInfoUtils;
import unnamed.DeviceSystemInfo;
import unnamed.LogUtil;
import unnamed.PageManager;
import unnamed.WifiConnectionManager;

public class NetworkMonitorView extends FrameLayout implements WifiConnectionManager.WifiStateListener,
        Handler.Callback {
    private static final String TAG = "NetworkMonitorView";
    /**
     * The only message code used, so hasMessages tells whether a tip is still waiting.
     */
    private static final int MSG_SHOW_TIP = 1000;
    /**
     * In milliseconds; a drop that recovers within 3 s never brings up the overlay, because the
     * reachable callback cancels the message.
     */
    private static final int WIFI_STATE_CHANGE_INTERVAL = 3 * 1000;
    /**
     * Set on attach and cleared on detach so the static isVisible can query the one attached
     * overlay.
     */
    private static NetworkMonitorView instance = null;
    /**
     * Main-looper handler with this view as the callback, so showTip always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * The four cached screens are reused while still attached to this view and re-inflated after
     * removeAllViews has dropped them.
     */
    private View noNetworkView;
    private View noNetworkTrainingView;
    private View notReachableView;
    private View notReachableTrainingView;

    public NetworkMonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until showTip decides to display a screen.
        setVisibility(GONE);
    }

    /**
     * False whenever no instance is attached, so callers never need a reference to the view.
     */
    public static boolean isVisible() {
        return instance != null && instance.isAttachedToWindow() && instance.getVisibility() == View.VISIBLE;
    }

    private void showNetworkNotReachable() {
        setVisibility(View.VISIBLE);
        final Class<?> splashClass = SplashView.class;
        final Class<?> pageClass = PageManager.getInstance().getVisiblePage().getClass();
        // Only a visible page whose class is exactly SplashView gets the splash layouts; a
        // subclass or any other page gets the training layouts.
        if (splashClass.equals(pageClass)) {
            showNetworkNotReachableWhenNotTraining();
        } else {
            showNetworkNotReachableWhenTraining();
        }
    }

    private void showNetworkNotReachableWhenNotTraining() {

        // A null parent means exit or another screen removed this layout, so it is inflated again;
        // otherwise the existing view is only refreshed.
        if (notReachableView == null || notReachableView.getParent() == null) {
            LogUtil.i(TAG, "showNetworkNotReachableWhenNotTraining");
            // Clearing first keeps exactly one screen attached.
            removeAllViews();
            notReachableView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_network_not_reachable, this, false);
            addView(notReachableView);
        }
        final TextView tvWifiName = notReachableView.findViewById(R.id.tv_wifi_name);
        tvWifiName.setText(WifiConnectionManager.getInstance().getLastConnectedWiFiSSIDForDisplay());
        // A captive portal shows an authorize tip and icon plus the device MAC. Otherwise the
        // screen shows a no-network tip and icon and blanks the MAC, so a reused view does not
        // keep an old address.
        if (WifiConnectionManager.getInstance().isCaptivePortal()) {
            final TextView tvTip = notReachableView.findViewById(R.id.tv_tip);
            tvTip.setText(R.string.wifi_need_authorize);
            ImageView iv = notReachableView.findViewById(R.id.iv_error);
            iv.setImageResource(R.drawable.ic_wifi_need_verfiy);
            TextView mac = notReachableView.findViewById(R.id.tv_mac_address);
            mac.setText(getContext().getString(R.string.wifi_mac_address, DeviceInfoUtils.getMacAddress()));
        } else {
            final TextView tvTip = notReachableView.findViewById(R.id.tv_tip);
            tvTip.setText(R.string.wifi_no_network);
            ImageView iv = notReachableView.findViewById(R.id.iv_error);
            iv.setImageResource(R.drawable.ic_wifi_no_network);
            TextView mac = notReachableView.findViewById(R.id.tv_mac_address);
            mac.setText("");
        }
    }

    private void showNetworkNotReachableWhenTraining() {

        if (notReachableTrainingView == null || notReachableTrainingView.getParent() == null) {
            LogUtil.i(TAG, "showNetworkNotReachableWhenTraining");
            removeAllViews();
            notReachableTrainingView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_network_not_reachable_when_training, this, false);
            addView(notReachableTrainingView);
        }
        final TextView tvWifiName = notReachableTrainingView.findViewById(R.id.tv_wifi_name);
        tvWifiName.setText(WifiConnectionManager.getInstance().getLastConnectedWiFiSSIDForDisplay());
        if (WifiConnectionManager.getInstance().isCaptivePortal()) {
            final TextView tvTip = notReachableTrainingView.findViewById(R.id.tv_tip);
            tvTip.setText(R.string.wifi_need_authorize);
        } else {
            final TextView tvTip = notReachableTrainingView.findViewById(R.id.tv_tip);
            tvTip.setText(R.string.wifi_no_network);
        }
        LottieAnimationView lottieWaiting = notReachableTrainingView.findViewById(R.id.lottieWaiting);
        // Restarted on every refresh of this screen.
        lottieWaiting.playAnimation();
    }

    private void showNoNetwork() {
        final Object visiblePage = PageManager.getInstance().getVisiblePage();
        setVisibility(View.VISIBLE);
        final Class<?> splashClass = SplashView.class;
        final Class<?> pageClass = visiblePage.getClass();
        if (splashClass.equals(pageClass)) {
            showNoNetworkWhenNotTraining();
        } else {
            showNoNetworkWhenTraining();
        }
    }

    private void showNoNetworkWhenNotTraining() {

        if (noNetworkView == null || noNetworkView.getParent() == null) {
            LogUtil.i(TAG, "showNoNetworkWhenNotTraining");
            removeAllViews();
            noNetworkView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_no_network_when_not_training, this, false);
            addView(noNetworkView);
        }
        final TextView tvDeviceName = noNetworkView.findViewById(R.id.tv_device_name);
        // The no-network screens show the device's Bluetooth name in place of Wi-Fi details.
        tvDeviceName.setText(DeviceSystemInfo.getBluetoothName());
    }

    private void showNoNetworkWhenTraining() {

        if (noNetworkTrainingView == null || noNetworkTrainingView.getParent() == null) {
            LogUtil.i(TAG, "showNoNetworkWhenTraining");
            removeAllViews();
            noNetworkTrainingView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_no_network_when_training, this, false);
            addView(noNetworkTrainingView);
        }
        final TextView tvDeviceName = noNetworkTrainingView.findViewById(R.id.tv_device_name);
        tvDeviceName.setText(DeviceSystemInfo.getBluetoothName());
    }

    private void showTip() {
        final Object visiblePage = PageManager.getInstance().getVisiblePage();
        AppLog.d(TAG, "handle show message wifiState: %s, pageName: %s",
                WifiConnectionManager.getInstance().getState(),
                visiblePage.getClass().getName());
        // Reachability is tested before connection: connected but unreachable gives the
        // not-reachable screen, and neither connected nor reachable gives the no-network screen.
        if (WifiConnectionManager.getInstance().isReachable()) {
            exit("networkOk");
        } else if (WifiConnectionManager.getInstance().isConnected()) {
            showNetworkNotReachable();
        } else {
            showNoNetwork();
        }
    }

    public void exit(String from) {
        // Already hidden means nothing to do, so repeated exits neither log nor clear the views.
        if (getVisibility() == View.GONE) {
            return;
        }
        LogUtil.i(TAG, "exit from: " + from);
        setVisibility(View.GONE);
        removeAllViews();
    }

    @Override
    public boolean handleMessage(Message msg) {
        showTip();
        // Returning true marks the message as handled.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        instance = this;
        WifiConnectionManager.getInstance().addListener(this, true);
    }

    @Override
    public void onCheckingStateChanged(boolean checking) {
        // Only the end of a check triggers a new evaluation, through the same path as a normal
        // state change.
        if (!checking) {
            onStateChanged(WifiConnectionManager.getInstance().getNetworkInfo(),
                    WifiConnectionManager.getInstance().getState());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        instance = null;
        // Cancelling the pending tip keeps showTip from running after the view has left the
        // window.
        if (handler.hasMessages(MSG_SHOW_TIP)) {
            handler.removeMessages(MSG_SHOW_TIP);
        }
        WifiConnectionManager.getInstance().removeListener(this);
    }

    @Override
    public void onStateChanged(NetworkInfo info, NetworkInfo.DetailedState state) {
        // With no Wi-Fi ever connected, there is nothing to report, so any pending tip is
        // cancelled and the overlay is hidden.
        if (WifiConnectionManager.getInstance().getLastConnectedWiFiSSID() == null) {
            handler.removeMessages(MSG_SHOW_TIP);
            exit("noHistoryWifi");
            return;
        }
        if (WifiConnectionManager.getInstance().isReachable()) {
            if (handler.hasMessages(MSG_SHOW_TIP)) {
                handler.removeMessages(MSG_SHOW_TIP);
            }
            if (getVisibility() == View.VISIBLE) {
                AppLog.d(TAG, "wifi is reachable, hide");
                exit("networkOk");
            }
        } else {
            // While the manager is preparing, nothing is posted and whatever is on screen stays.
            if (WifiConnectionManager.getInstance().isPreparing()) {
                return;
            }
            final boolean visible = getVisibility() == View.VISIBLE;
            // A visible overlay refreshes at once (delay 0); a hidden one waits 3000 ms before
            // appearing.
            final long delay = visible ? 0 : WIFI_STATE_CHANGE_INTERVAL;
            // At most one tip is pending, so later unreachable events during the wait do not push
            // it back: the overlay appears 3 s after the first one.
            if (!handler.hasMessages(MSG_SHOW_TIP)) {
                AppLog.d(TAG, "send show message, state: %s, delayToShow: %d",
                        state, delay);
                handler.sendEmptyMessageDelayed(MSG_SHOW_TIP, delay);
            }
        }
    }
}
