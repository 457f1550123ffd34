/*
 * Keeps one process-wide record of connectivity and Wi-Fi signal level, and passes changes on to
 * registered listeners. init reads the starting network type, connection flag and signal level,
 * then registers this receiver for four system broadcasts. onReceive refreshes that state on each
 * broadcast and calls listeners only when the type or the level differs from the stored value. A
 * type change is also recorded in networkChanged, so while suspended it is held until
 * notifyNetworkChangeIfNeeded runs; signal changes are never held back. release unregisters the
 * receiver and drops all listeners, after which init can run again.
 */
package com.tencent.ai.tvs.http.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sysato.utils.Logger;
import unnamed.ll2;
import unnamed.s34;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Set once by getInstance under lock, so concurrent first calls share one object.
     */
    public static NetWorkStateReceiver instance;
    public static final Object lock = new Object();

    /**
     * Read and written only inside synchronized(this) blocks.
     */
    public boolean connected = false;
    public int connectCount = 0;
    /**
     * Signal level from calculateSignalLevel with five levels, so 0 to 4, or -1 before init or
     * when the raw reading is -127.
     */
    public int rssi = -1;
    /**
     * Last type seen; each new reading is compared with it so listeners hear only real changes.
     */
    public int networkType;

    /**
     * 是否有网络情况发生了改变
     */
    public boolean networkChanged = false;

    public Context context;

    public boolean suspended = false;

    /**
     * Iteration is done while holding this list's monitor, which a synchronized list needs for
     * safe iteration.
     */
    public final List<ll2> listeners = Collections.synchronizedList(new ArrayList<>());

    private NetWorkStateReceiver() {

    }

    public static NetWorkStateReceiver getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new NetWorkStateReceiver();
            }
            return instance;
        }
    }

    public void addOnNetWorkStateListener(ll2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public boolean getNetwork() {
        synchronized (this) {
            return connected;
        }
    }

    private boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public int getRssi() {
        return rssi;
    }

    public void init(Context context) {
        // A second call is ignored while a context is held, so the receiver is not registered
        // twice; release clears context to allow init again.
        if (this.context != null) {
            return;
        }
        this.context = context;
        networkType = s34.getNetWorkType(context);
        synchronized (this) {
            connected = isConnected(context);
        }
        Logger.i("NetWorkStateReceiver", "init current network : " + networkType);
        int rssi = s34.getWifiConnectRssi(context);
        // Any reading other than -127 is bucketed into one of five levels, 0 to 4.
        this.rssi = rssi == -127 ? -1 : WifiManager.calculateSignalLevel(rssi, 5);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.RSSI_CHANGED");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(this, filter);
    }

    /**
     * Delivers a pending type change once to every listener and then clears the flag, all under
     * the listeners lock so a flagged change is neither lost nor sent twice.
     */
    public void notifyNetworkChangeIfNeeded() {
        synchronized (listeners) {
            if (networkChanged) {
                for (ll2 listener : listeners) {
                    listener.onNetWorkStateChange(networkType);
                }
                networkChanged = false;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            int currentType = s34.getNetWorkType(context);
            synchronized (this) {
                connected = isConnected(context);
            }
            Logger.i("NetWorkStateReceiver", "CONNECTIVITY_ACTION current : " + networkType + ", new : " + currentType);
            // A drop and a return to the same type between two broadcasts does not notify, though
            // connected is still refreshed above.
            if (networkType != currentType) {
                synchronized (listeners) {
                    networkChanged = true;
                }
                networkType = currentType;
                // While suspended the change stays flagged; resume only clears the flag, so the
                // change is delivered when notifyNetworkChangeIfNeeded is next called.
                if (suspended) {
                    return;
                }
                notifyNetworkChangeIfNeeded();
            }
        } else if (action.equals("android.net.wifi.RSSI_CHANGED")
                || action.equals("android.net.wifi.WIFI_STATE_CHANGED")
                || action.equals("android.net.wifi.STATE_CHANGE")) {
            int i;
            int tempRssi = s34.getWifiConnectRssi(context);
            if (tempRssi == -127) {
                i = -1;
            } else {
                i = WifiManager.calculateSignalLevel(tempRssi, 5);
            }
            // Listeners are called only when the bucketed level changes, not on every raw reading.
            if (this.rssi != i) {
                this.rssi = i;
                synchronized (listeners) {
                    for (ll2 listener : listeners) {
                        listener.onRssiStateChange(this.rssi);
                    }
                }
                Logger.d("NetWorkStateReceiver", "rssi:" + this.rssi);
            }
        }
    }

    public void release() {
        // Unregisters only if init registered the receiver; clearing context lets init run again.
        if (context != null) {
            context.unregisterReceiver(this);
            context = null;
        }
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public void removeOnNetWorkStateListener(ll2 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void resume() {
        suspended = false;
    }

    public void suspend() {
        suspended = true;
    }
}
