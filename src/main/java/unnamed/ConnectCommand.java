/*
 * Handles a connect request from a client socket. It rejects the request when a test build has
 * expired, the network is unreachable, the JSON payload or decrypted token is missing, or another
 * account already holds the device; otherwise it hands a login to LoginHelper. doAction returns an
 * error BaseRes at once for every rejection, but returns null once login starts, and the anonymous
 * LoginRequest then sends the reply itself on the same connection from onSuccess or onError. On
 * success it also registers the session as the active connection, may wake the screen and
 * schedules navigation to the welcome page. For AsyncPeerSocket connections it also stores a
 * recovery copy of the request.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.sysato.android.fsf.client.FsfServiceClient;
import com.sysato.socket.bean.BaseReq;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.LoginResponse;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.sli.TrainingExitUnExpectedSLI;
import com.sysato.virgo.splash.SplashView;
import com.sysato.virgo.training2.BaseTrainingViewModel;
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity;

import java.util.Map;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectCommand implements RequestHandler {

    /**
     * Acts only in test builds: after the debug helper's checkTestApk runs, a set testApkNewer
     * flag marks res as Error and shows a long toast, and returning true makes doAction return res
     * at once.
     */
    private boolean checkExpiredTestApk(BaseRes res) {
        if (BuildUtils.INSTANCE.getForTest()) {
            VirgoDebugHelper.checkTestApk();

            if (VirgoDebugHelper.testApkNewer) {
                String msg = "你安装的测试版 Virgo app 已过期，请联系测试同学安装最新测试包";
                res.status = "Error";
                ToastUtil.longToast(msg);
                res.errorMsg = msg;
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true and fills baseRes with already_connected_and_grab_not_permitted only when the
     * grab_device_enable system property is "0" and a different, non-empty account is already
     * stored. A missing property reads as "1", so taking over is allowed by default. Example:
     * property "0", current account "a", new "b" gives true; with the current account empty it
     * gives false.
     */
    private boolean grabDeviceDisabled(String socketText, BaseRes baseRes, String newAccountId, UserInfo userInfo) {
        String grabDeviceEnable = SystemPropertyUtils.getSystemProperty(AppContext.getContext(), "persist.virgo.grab_device_enable", "1");
        if ("0".equals(grabDeviceEnable) && !TextUtils.isEmpty(userInfo.accountId) && !TextUtils.equals(userInfo.accountId, newAccountId)) {
            baseRes.status = "Error";
            baseRes.errorMsg = AppContext.getContext().getString(R.string.connected_by_other_and_grab_not_permitted);
            baseRes.errorCode = "already_connected_and_grab_not_permitted";
            LogUtil.logErrorFormat("Login-ConnectCommand", "[doAction] from: %s, error: %s, grabDeviceEnable: %s", socketText, "already_connected_and_grab_not_permitted",
                    grabDeviceEnable);
            return true;
        }
        return false;
    }

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        // Socket name plus request number identifies this request in every log line below.
        String socketText = ConnectionManager.getSocketName(connection) + " " + request.number;
        LogUtil.logInfoFormat("Login-ConnectCommand", "[doAction] from: %s, content: %s", socketText, request.content);
        // BaseRes starts as SUCC; each rejection branch below sets status to Error before
        // returning it.
        BaseRes baseRes = new BaseRes(request);
        baseRes.status = "SUCC";

        // 测试包是否已过期
        if (checkExpiredTestApk(baseRes)) {
            return baseRes;
        }

        // The network check runs before any parsing. The content carries the current time and the
        // reason message, and errorCode tells a captive portal apart from no network at all.
        if (!WifiConnectionManager.getInstance().isReachable()) {
            Map<String, Object> map = new ArrayMap<>(2);
            map.put("time", System.currentTimeMillis());
            map.put("msg", WifiConnectionManager.getInstance().getUnReachableErrorMsg());
            baseRes.content = JsonUtils.toJson(map);

            if (WifiConnectionManager.getInstance().isCaptivePortal()) {
                baseRes.errorCode = "wifi_captive_portal";
                baseRes.errorMsg = AppContext.getContext().getString(R.string.wifi_need_verify);
            } else {
                baseRes.errorCode = "wifi_no_network";
                baseRes.errorMsg = AppContext.getContext().getString(R.string.wifi_no_network);
            }
            baseRes.status = "Error";
            LogUtil.logError("Login-ConnectCommand", "[doAction] network not reachable");
            return baseRes;
        }

        JSONObject jsonObject;
        String accountId, taurusToken, taurusTokenDecrypted, ip;
        try {
            // getString throws when token or accountId is absent, and decryption failures land in
            // the same catch, so any of these yields the same generic Error; a missing ip just
            // becomes an empty string.
            jsonObject = new JSONObject(request.content);
            taurusToken = jsonObject.getString("token");
            accountId = jsonObject.getString("accountId");
            taurusTokenDecrypted = new AesGzipCipher().decrypt(taurusToken);

            ip = jsonObject.optString("ip");

        } catch (Exception e) {
            e.printStackTrace();
            baseRes.status = "Error";
            baseRes.errorMsg = "无法解析客户端信息";
            LogUtil.logErrorFormat("Login-ConnectCommand", "[doAction] from: %s, error: %s", socketText, e.getLocalizedMessage());
            return baseRes;
        }

        if (BuildUtils.INSTANCE.isDebug()) {
            SysatoLog.debug2("Login-ConnectCommand", "taurusToken: %s\ndecryptedTaurusToken: %s", taurusToken, taurusTokenDecrypted);
        }

        // All three must be non-empty; for example, a token that decrypts to an empty string falls
        // to the else branch.
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(taurusToken) && !TextUtils.isEmpty(taurusTokenDecrypted)) {

            // optBoolean treats a missing forceConnect as false.
            boolean forceConnect = jsonObject.optBoolean("forceConnect");

            UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
            LogUtil.logInfoFormat("Login-ConnectCommand", "[doAction] tryConnect from: %s, currentAccountId: %s, newAccountId: %s, currentState: %s, forceConnect: %s",
                    socketText, userInfo.accountId, accountId, VirgoStateManager.getState(), forceConnect);

            // The grab check runs before the forceConnect check, so when grabbing is disabled even
            // a forced connect from another account is refused.
            if (grabDeviceDisabled(socketText, baseRes, accountId, userInfo)) {
                return baseRes;
            }

            // Without forceConnect a different account cannot take over; with forceConnect the
            // request goes on to login.
            if (!forceConnect && !TextUtils.isEmpty(userInfo.accountId) && !TextUtils.equals(userInfo.accountId, accountId)) {
                // 已被其他用户连接且未要求强制连接
                baseRes.status = "Error";
                baseRes.errorMsg = AppContext.getContext().getString(R.string.connected_by_other);
                baseRes.errorCode = "already_connected";
                LogUtil.logErrorFormat("Login-ConnectCommand", "[doAction] from: %s, error: %s", socketText, "already_connected");
                return baseRes;
            }

            // Captured before login so the callbacks can tell whether login changed the stored
            // account.
            String latestUserId = UserInfoRepository.getInstance().getLatestUserId();
            LoginHelper.LoginRequest loginRequest = new LoginHelper.LoginRequest(socketText, jsonObject) {
                @Override
                public void onSuccess(boolean isReLogin, LoginResponse data) {
                    // Each successful login adds one to the stored connect count for the current
                    // version.
                    ConnectStatsManager.getInstance().setHistoryConnectTimesOfCurrentVersion(
                            ConnectStatsManager.getInstance().getHistoryConnectTimesOfCurrentVersion() + 1L
                    );

                    // Location fields are optional: a missing lat, lng or client only logs an
                    // error and does not fail the connect.
                    try {
                        double lat = jsonObject.getDouble("lat");
                        double lng = jsonObject.getDouble("lng");
                        String client = jsonObject.getString("client");
                        cacheLocationData(lat, lng, client);
                    } catch (Exception e) {
                        SysatoLog.error("Login-ConnectCommand", "Get location info failed: " + e);
                    }

                    boolean screenOn = PowerStateManager.getInstance().isInteractive();
                    // The screen is woken only for a manual connect while it is off.
                    if ("manual".equals(jsonObject.optString("connectType")) && !screenOn) {
                        PowerStateManager.getInstance().wakeUp("request_connect");
                    }

                    // With the same account as before, this navigates to welcome only if the
                    // splash page is visible. With a changed account, it clears unhandled
                    // training-exit records and always navigates. The post waits 1000 ms when the
                    // screen was off and 0 ms otherwise.
                    ThreadUtils2.postToUiThreadDelayed(() -> {
                        if (TextUtils.equals(latestUserId, UserInfoRepository.getInstance().getUserInfo().accountId)) {
                            Object visiblePage = PageManager.getInstance().getVisiblePage();
                            Class<?> visiblePageClass = visiblePage != null ? visiblePage.getClass() : null;
                            if (visiblePageClass == SplashView.class) {
                                Navigator.enterWelcome("connectUserNotChanged", true);
                            }
                        } else {
                            TrainingExitUnExpectedSLI.INSTANCE.clearUnHandled();
                            Navigator.enterWelcome("connectUserChanged", true);
                        }
                    }, screenOn ? 0L : 1000L);

                    Map<String, Object> deviceInfo = DeviceInfoAction.getDeviceInfo();
                    // vt is 1 when login returned no LoginResponse data and 0 otherwise.
                    deviceInfo.put("vt", data == null ? 1 : 0);
                    boolean isTraining = "com/example/training".equals(VirgoStateManager.getState()) || "challenging".equals(VirgoStateManager.getState());
                    // Course details are added only while training or challenging and only when
                    // the account is unchanged, so a new user never receives the previous user's
                    // course or room.
                    if (isTraining) {
                        CourseInfo courseInfo = Optional.ofNullable(BaseTrainingViewModel.getControlInstance())
                                .map(baseTrainingViewModel -> baseTrainingViewModel.courseInfo)
                                .orElse(null);

                        boolean isSameUserId = TextUtils.equals(latestUserId, UserInfoRepository.getInstance().getUserInfo().accountId);
                        if (isSameUserId && courseInfo != null) {
                            deviceInfo.put("cntid", courseInfo.contentId); // content id
                            deviceInfo.put("courseName", courseInfo.name); // 课程名
                            RankDetailEntity rankRoom = courseInfo.roomDetailEntity;
                            if (rankRoom != null) {
                                deviceInfo.put("room", new JsonBuilder()
                                        .put("id", rankRoom.getRoomId()) // room id
                                        .put("name", rankRoom.getName()) // 房间名
                                        .build());
                            }
                        }
                    }
                    baseRes.status = "SUCC";
                    baseRes.content = JsonUtils.toJson(deviceInfo);
                    // The success reply goes out before the session is registered as active.
                    ConnectionManager.sendData(connection, baseRes);


                    // The session uses the user info as it stands after login, paired with this
                    // connection and the client-reported ip.
                    ClientSession session = new ClientSession(UserInfoRepository.getInstance().getUserInfo(), connection);
                    session.setLocalIp(ip);
                    ConnectionManager.getInstance().setActiveConnection(session);

                    // Only AsyncPeerSocket connections pass their peer address and a connect
                    // request to FsfServiceClient. put rewrites connectType to recovery in the
                    // shared jsonObject itself, and number is fixed at 1.
                    if (connection instanceof AsyncPeerSocket) {
                        AsyncPeerSocket peerSocket = (AsyncPeerSocket) connection;
                        FsfServiceClient.INSTANCE.setPeerAddress(new PeerAddress(peerSocket.address, peerSocket.topic));

                        // connectReq
                        try {
                            BaseReq req = new BaseReq();
                            req.ac = request.ac;
                            req.content = jsonObject.put("connectType", "recovery").toString();
                            req.number = 1L;
                            FsfServiceClient.INSTANCE.setConnectReq(JsonUtils.toJson2(req));
                        } catch (JSONException ignore) {
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // A login failure reuses the same baseRes, carrying LoginHelper's code and
                    // message back over the same connection.
                    baseRes.status = "Error";
                    baseRes.errorCode = errorCode;
                    baseRes.errorMsg = errorMsg;
                    ConnectionManager.sendData(connection, baseRes);
                }
            };

            LoginHelper.getInstance().login(loginRequest);

            // Null because the reply is sent from onSuccess or onError instead.
            return null;
        } else {
            // 解析不到client端信息，直接返回
            baseRes.status = "Error";
            baseRes.errorMsg = "无法解析客户端信息";
            LogUtil.logErrorFormat("Login-ConnectCommand", "[doAction] from: %s, error: %s", socketText, "无法解析客户端信息");
            return baseRes;
        }
    }

    private void cacheLocationData(double lat, double lng, String client) {
    }
}
