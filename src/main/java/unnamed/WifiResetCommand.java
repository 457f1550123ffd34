/*
 * Handles a remote request to reset the network: it acknowledges the request on the socket, waits
 * 1.5 s on the UI thread, then asks the server to reset the device's network when a user id and
 * Wi-Fi connection exist. Whether that call succeeds or fails, it logs the user out and, on a
 * background thread, forgets all saved Wi-Fi networks, waits half a second, logs the outcome with
 * the SSID that was connected and returns to the welcome screen. Without a user id or a connection
 * the server call is skipped.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

public class WifiResetCommand implements RequestHandler {
    private void forgetWifi(String reason) {
        // Connection info is read before forgetting so the log can name the network that was
        // connected.
        WifiManager wifiManager = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        boolean forgetWifi = WifiConnectionManager.forgetAllWifi(reason);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (forgetWifi) {
            SysatoLog.d("ForgetWiFiCommand", "forget wifi success: " + wifiInfo.getSSID());
        } else {
            SysatoLog.e("ForgetWiFiCommand", "forget wifi failed: " + wifiInfo.getSSID());
        }

        Navigator.enterWelcome("forgetWifi", false);
    }

    private void gotoForget(String reason) {
        logout(reason);
        // Logout runs on the calling thread; forgetting, which sleeps, runs off it.
        AsyncTaskUtils.executeRunnableAsync(new Runnable() {
            @Override
            public void run() {
                forgetWifi(reason);
            }
        });
    }

    private void logout(String reason) {
        UserSession.getInstance().logout(reason);
    }

    private void resetNetWork(String reason) {
        String deviceId = UserSession.getInstance().getLatestUserId();
        // An empty latest user id is treated as not ready.
        boolean isNetWorkReady = !TextUtils.isEmpty(deviceId);
        if (!isNetWorkReady || !WifiConnectionManager.getInstance().isConnected()) {
            gotoForget(reason);
            return;
        } else {
            // The observer goes through a TimedCallback with 5000 ms, and both success and error
            // lead to the same logout and forget.
            VirgoRepository.getInstance().resetDevice(deviceId, "NETWORK", new TimedCallback<>(new ApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            super.onSuccess(s);
                            gotoForget(reason);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            super.onError(s, s1);
                            gotoForget(reason);
                        }
                    }, 5 * 1000)
            );
            return;
        }

    }

    @Override
    public BaseRes doAction(ClientSocket conn, Request request) {
        // The success reply is sent here before the reset begins, and null is returned.
        ConnectionManager.sendData(conn, new BaseRes(request, "SUCC"));
        String reason = "taurusResetNetwork";
        reset(reason);
        return null;
    }

    public void reset(String reason) {
        // The reset starts 1.5 s later on the UI thread.
        ThreadUtils2.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                resetNetWork(reason);
            }
        }, 1500L);
    }
}
