/*
 * Handles device update checks and settings through static methods and shared static fields.
 * getVirgoUpdateInfo waits three seconds, asks the connected device for update info, and passes a
 * successful reply to dealVirgoUpdate. dealVirgoUpdate stores the info, reads the device name and
 * version code, and decides whether to open the update tips screen on the UI thread.
 * getVirgoUpdateSetting fills the auto-update flag, version name and update ids that
 * checkIfVirgoAutoUpdateEnabled, isVirgoVersionBefore1350 and hasVirgoUpdateIds read.
 * setVirgoAutoUpdateEnabled sends the silent setting, and the two show methods toast a completion
 * message from a JSON config.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.sysato.extension.StringExKt;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VirgoUpdateHelper {


    /**
     * Null when the last settings reply had no update_ids or an empty array; read by
     * getVirgoUpdateIds and hasVirgoUpdateIds.
     */
    private static volatile long[] virgoUpdateIds;

    /**
     * Written from the settings reply's upgrade.silent value and after a successful
     * setVirgoAutoUpdateEnabled send.
     */
    private static volatile boolean virgoAutoUpdateEnabled;

    /**
     * Null until getVirgoUpdateSetting parses a successful reply; a null value makes
     * isVirgoVersionBefore1350 return true.
     */
    private static volatile String virgoVersionName;
    /**
     * Starts true; setAutoCheckUpdate(false) makes getVirgoUpdateInfo return at once.
     */
    private static boolean sNeedCheckUpdate = true;

    public static boolean checkIfVirgoAutoUpdateEnabled() {
        // An older or unknown version always reports auto-update off, whatever the stored flag
        // says.
        if (VirgoUpdateHelper.isVirgoVersionBefore1350()) {
            return false;
        }
        return VirgoUpdateHelper.isVirgoAutoUpdateEnabled();

    }

    public static void dealVirgoUpdate(final BaseRes res) {
        final String content = res.content;
        final VirgoUpdateInfo updateInfo = JsonParserHolder.getParser().fromJson(content, VirgoUpdateInfo.class);
        // A reply that parses to null clears the pending update state and its saved time, and
        // stops here.
        if (updateInfo == null) {
            SysatoLog.debug4("dealVirgoUpdate return, updateInfo is null");
            DeviceConnectHelper.getInstance().resetVirgoUpdate();
            VirgoUpdatePrefs.getInstance().resetVirgoUpdateTime();
            return;
        }
        // The info is recorded and marked as notified before any of the display checks below, so
        // it is stored even when no dialog appears.
        DeviceConnectHelper.getInstance().setVirgoUpdateInfo(updateInfo);
        DeviceConnectHelper.getInstance().setVirgoHasUpdateNotify(true);
        try {
            Map<String, String> extraInfo = res.extraInfo;
            if (extraInfo != null) {
                String vn = extraInfo.get("vn");
                updateInfo.deviceName = res.extraInfo.get("dn");
                // The first two characters of vn are skipped and the rest is parsed as hex, so
                // "xx1F" gives 31. deviceName is set first, so a missing vn still records the name
                // while the NullPointerException is caught below.
                updateInfo.vrigoVc = Integer.parseInt(vn.substring(2), 16);
                SysatoLog.info("dealVirgoUpdate virgo vc = " + updateInfo.vrigoVc + ", vn=" + vn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设备更新页存在时，就不弹更新提示框了
        if (ObjectUtils.isNotNull(AppManager.getAppManager().getActivity(
                RouterManager.INSTANCE.getClassByRouterPath("/taurus/VirgoDeviceUpdateActivity")))) {
            SysatoLog.debug4("dealVirgoUpdate return, VirgoDeviceUpdateActivity is present");
            return;
        }
        // 如果已经在上次提示过这个版本，且不是不可跳过更新的版本，则跳过
        boolean shouldShowVirgoUpdate = VirgoUpdatePrefs.getInstance().shouldShowVirgoUpdate(
                updateInfo.versionName);
        // A forced update is shown even when this version was already prompted.
        if (!shouldShowVirgoUpdate && !updateInfo.forceUpdate) {
            SysatoLog.debug4("dealVirgoUpdate return, shouldShowVirgoUpdate:" + shouldShowVirgoUpdate);
            return;
        }
        // Always false when the device's version name is unknown or before 1.35.0.
        boolean virgoAutoUpdateEnabled = checkIfVirgoAutoUpdateEnabled();
        // Skips the dialog unless it is forced or the download has finished with auto-update off;
        // for example, forceUpdate false with the download finished and auto-update on only logs.
        if (!updateInfo.forceUpdate && (!updateInfo.isDownloadFinish() || virgoAutoUpdateEnabled)) {
            SysatoLog.debug4("dealVirgoUpdate return, downloadProgress:" + updateInfo.downloadProgress + ", virgoAutoUpdateEnabled:" + virgoAutoUpdateEnabled);
        } else {
            SysatoLog.debug4("dealVirgoUpdate show update dialog, forceUpdate:" + updateInfo.forceUpdate + "，downloadProgress:"
                    + updateInfo.downloadProgress + ", virgoAutoUpdateEnabled:" + virgoAutoUpdateEnabled);
            // Activities are looked up when the runnable runs on the UI thread, not when it is
            // posted.
            ThreadUtils3.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    final Activity activity = AppManager.getAppManager().currentActivity();
                    final Activity updateTipsActivity = AppManager.getAppManager().getActivity(
                            RouterManager.INSTANCE.getClassByRouterPath("/taurus/VirgoUpdateTipsActivity"));
                    // No foreground activity, or an already open tips screen, ends the run without
                    // saving the version.
                    if (ObjectUtils.isNull(activity)) {
                        return;
                    }
                    if (updateTipsActivity != null) {
                        return;
                    }
                    try {
                        // A current course controller counts as training; navigation to the tips
                        // screen is skipped then, but the version below is still saved.
                        boolean training = CourseControllerLocator.Companion.currentController() != null;
                        SysatoLog.info("registerUpdateNotify dealVirgoUpdate start training = " + training);
                        DeviceConnectHelper.getInstance().setVirgoUpdateInfo(updateInfo);
                        if (!training) {
                            Router.getInstance().build("/taurus/VirgoUpdateTipsActivity").navigation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try, so the version is recorded even if navigation throws.
                    VirgoUpdatePrefs.getInstance().saveVirgoUpdateVersion(updateInfo.versionName);
                }
            });
        }
    }

    public static String filterVirgoVersionName(String vn) {
        // Keeps the part before the first "(", so "1.2.3(45)" becomes "1.2.3"; a "(" at index 0
        // keeps the whole string, and null or empty input returns "".
        if (!TextUtils.isEmpty(vn)) {
            int index = vn.indexOf("(");
            if (index > 0) {
                return vn.substring(0, index);
            }
            return vn;
        }
        return "";
    }

    public static long[] getVirgoUpdateIds() {
        return virgoUpdateIds;
    }

    public static void getVirgoUpdateInfo() {
        SysatoLog.info("getVirgoUpdateInfo sNeedCheckUpdate : " + sNeedCheckUpdate);
        if (!sNeedCheckUpdate) {
            return;
        }
        CoroutinesUtils.Companion.runOnUiThreadDelay(null, 3000L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    SysatoLog.info("getVirgoUpdateInfo check start");
                    Activity setupActivity = AppManager.getAppManager().getActivity(
                            RouterManager.INSTANCE.getClassByRouterPath("/taurus/BleSetupContentActivity"));
                    // While the setup screen is open, the method calls itself, which schedules
                    // another three-second wait, and this repeats until that screen is gone or
                    // sNeedCheckUpdate turns false.
                    if (ObjectUtils.isNotNull(setupActivity)) {
                        SysatoLog.info("getVirgoUpdateInfo steup page is not finish");
                        VirgoUpdateHelper.getVirgoUpdateInfo();
                        return null;
                    }
                    // When disconnected, nothing is sent and the update state is left as is.
                    if (DeviceConnectHelper.getInstance().isConnected()) {
                        SysatoLog.info("getVirgoUpdateInfo has connect");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("check", true);
                        // Sends {"check":true} with a 30000 ms timeout; an error reply resets the
                        // update state.
                        DataSender.startSendData("update/get_info", jsonObject.toString(), 30000L,
                                new SocketResponseListener() {

                                    @Override
                                    public void onError(String message, String code) {
                                        SysatoLog.info("getVirgoUpdateInfo onError " + message);
                                        DeviceConnectHelper.getInstance().resetVirgoUpdate();
                                    }

                                    @Override
                                    public void onSucc(BaseRes baseRes) {
                                        // Progress is marked ready on any success callback, before
                                        // the reply's own status is checked.
                                        VirgoUpdatePrefs.getInstance().setProgressReady(true);
                                        try {
                                            SysatoLog.info("getVirgoUpdateInfo onSucc " + baseRes.content);
                                            // Only a successful reply with content goes to
                                            // dealVirgoUpdate; exceptions there are caught and
                                            // printed.
                                            if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                                                dealVirgoUpdate(baseRes);
                                            } else {
                                                DeviceConnectHelper.getInstance().resetVirgoUpdate();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    public static void getVirgoUpdateSetting(BaseRes baseRes) {
        try {
            // A failed or empty reply leaves all three static values unchanged.
            if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                JSONObject jsonObject = new JSONObject(baseRes.content);
                JSONObject upgrade = jsonObject.optJSONObject("upgrade");
                if (upgrade != null) {
                    // An upgrade object without silent sets the flag false; a reply without
                    // upgrade leaves the flag as it was.
                    virgoAutoUpdateEnabled = upgrade.optBoolean("silent", false);
                    SysatoLog.debug4("getVirgoUpdateSetting, sVirgoAutoUpdateEnabled : " + virgoAutoUpdateEnabled);
                }
                // A missing versionName is stored as an empty string rather than null.
                virgoVersionName = filterVirgoVersionName(jsonObject.optString("versionName", ""));
                SysatoLog.debug4("getVirgoUpdateSetting, sVirgoVersionName : " + virgoVersionName);
                JSONArray jsonArray = jsonObject.optJSONArray("update_ids");
                SysatoLog.debug4("getVirgoUpdateSetting, sVirgoUpdateIds : " + jsonArray);
                if (jsonArray != null && jsonArray.length() > 0) {
                    long[] updateIds = new long[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries that cannot be read as a number become 0.
                        updateIds[i] = jsonArray.optLong(i, 0);
                    }
                    virgoUpdateIds = updateIds;
                } else {
                    // A missing or empty update_ids clears the ids from any earlier reply.
                    virgoUpdateIds = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasVirgoUpdateIds() {
        return virgoUpdateIds != null && virgoUpdateIds.length > 0;
    }

    public static boolean isVirgoAutoUpdateEnabled() {
        return virgoAutoUpdateEnabled;
    }

    /**
     * A null version name, before any settings reply, counts as before 1.35.0.
     */
    public static boolean isVirgoVersionBefore1350() {
        // Numeric comparison of each dot-separated part: "1.4.0" is before "1.35.0", and "1.100.0"
        // is after it.
        return virgoVersionName == null || StringExKt.compareVersionName(virgoVersionName, "1.35.0") < 0;
    }

    public static void sendVirgoUpdateSetting(boolean auto, final SocketResponseListener listener) {
        // A disconnected call reports "not connected" with code "-1" straight to the listener,
        // without sending.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            // The body is built by concatenation; auto true sends {"upgrade":{"silent":true}}.
            DataSender.startSendData("set_device_config",
                    "{\"upgrade\":{\"silent\":" + auto + "}}",
                    new SocketResponseListener() {
                        @Override
                        public void onSucc(BaseRes baseRes) {
                            if (null != listener) {
                                listener.onSucc(baseRes);
                            }
                        }

                        @Override
                        public void onError(String s, String s1) {
                            if (null != listener) {
                                listener.onError(s, s1);
                            }
                        }
                    });
        } else {
            if (null != listener) {
                listener.onError("not connected", "-1");
            }
        }
    }

    public static void setAutoCheckUpdate(boolean need) {
        sNeedCheckUpdate = need;
    }

    public static void setVirgoAutoUpdateEnabled(final boolean auto) {
        setVirgoAutoUpdateEnabled(auto, null);
    }

    /**
     * The stored flag changes only when the device answers with success; errors and unsuccessful
     * replies leave it unchanged, and listener still gets every callback.
     */
    public static void setVirgoAutoUpdateEnabled(final boolean auto, final SocketResponseListener listener) {
        VirgoUpdateHelper.sendVirgoUpdateSetting(auto, new SocketResponseListener() {
            @Override
            public void onSucc(BaseRes baseRes) {
                SysatoLog.info("setVirgoAutoUpdateEnabled onSucc:" + baseRes.isSucc());
                if (baseRes.isSucc()) {
                    virgoAutoUpdateEnabled = auto;
                }
                if (null != listener) {
                    listener.onSucc(baseRes);
                }
            }

            @Override
            public void onError(String s, String s1) {
                SysatoLog.info("setVirgoAutoUpdateEnabled onError:" + s1 + "," + s);
                if (null != listener) {
                    listener.onError(s, s1);
                }
            }
        });
    }

    /**
     * 通知player更新完成
     *
     * @param config 配置
     */
    public static void showUpdateVirgoNotify(String config) {
        // Shows a toast only when show_upgrade_completed_info is true, the config's accountId
        // equals the logged-in account id, and btName is non-empty. A missing accountId reads as
        // 0. Parse failures, including a non-numeric account id, are caught and printed.
        try {
            if (!StringUtils2.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                long accountId = jsonObject.optLong("accountId");
                long myAccountId = Long.parseLong(LoginManager.getInstance().getAccountId());
                boolean boLength = jsonObject.optBoolean("show_upgrade_completed_info", false);
                String name = jsonObject.optString("btName");
                if (boLength && myAccountId == accountId) {
                    if (!StringUtils2.isEmpty(name)) {
                        ToastUtils.showToast(name + " 更新完成");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param config 设备信息
     */
    public static void showVirgoUpdateTipIfNeed(String config) {
        // Unlike showUpdateVirgoNotify, this checks neither the account nor the name, so a missing
        // btName leaves only the completion text, and the pending update state is reset after the
        // toast.
        try {
            if (!StringUtils2.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                boolean boLength = jsonObject.optBoolean("show_upgrade_completed_info", false);
                String name = jsonObject.optString("btName");
                if (boLength) {
                    ToastUtils.showToast(name + " 更新完成");
                    DeviceConnectHelper.getInstance().resetVirgoUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
