/*
 * Answers a device-info request with a success response whose content is a JSON object of device,
 * account, version, network and capability fields. getDeviceInfo gathers flat fields from
 * singletons and static helpers. It then calls the two append helpers to add the nested "upgrade"
 * and "v_ab" objects, and finally adds the model and app type. doAction only wraps that map.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.util.ArrayMap;

import com.sysato.extension.StringExKt;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoAction implements RequestHandler {
  /**
   * The "v_ab" object always carries "hr" as 2; "launcher" and "ktv" are added as 1 only when
   * their checks pass, and are otherwise left out.
   */
  private static void appendAbilityVersion(Map<String, Object> map) {
    JsonBuilder builder = new JsonBuilder();
    builder.put("hr", 2);
    if(UserSettingManager.INSTANCE.getBoolean("supportLauncher_deprecated")) {
      builder.put("launcher", 1);
    }

    // A comparison result of zero or above passes, so a version name equal to "3.27.0" gets "ktv".
    if(StringExKt.compareVersionName(UserInfoRepository.getInstance().getUserInfo().versionName, "3.27.0") >= 0) {
      builder.put("ktv", 1);
    }

    map.put("v_ab", builder.build());
  }

  public static void appendUpgradeConfig(Map<String, Object> map) {
    // Sized for its single "silent" entry.
    Map upgrade = new ArrayMap(1);
    upgrade.put("silent", UpgradeSettings.isSilentUpgradeEnable());
    map.put("upgrade", upgrade);
  }

  /**
   * Maps the two known application ids to short type names; any other id gives the empty string.
   */
  private static String getAppType() {
    String applicationId = BuildUtils.INSTANCE.getApplicationId();
    if("com.sysato.virgo".equals(applicationId)) {
      return "virgo";
    }

    if("com.sysato.pisces".equals(applicationId)) {
      return "pisces";
    }

    return "";
  }

  @SuppressLint(value={"MissingPermission"})
  public static Map<String, Object> getDeviceInfo() {
    Map<String, Object> info = new HashMap<>();
    info.put("btName", DeviceSystemInfo.getBluetoothName());
    info.put("state", VirgoStateManager.getState());
    info.put("accountId", UserInfoRepository.getInstance().getUserInfo().accountId);
    info.put("serial", DeviceSystemInfo.getSerial());
    info.put("time", new Date().getTime());
    // A fixed English locale keeps the digits ASCII on any device locale, e.g. ROM code 5 and
    // version code 120 give "5.120".
    Locale locale = Locale.ENGLISH;
    Object[] versionArgs = new Object[2];
    versionArgs[0] = DeviceSystemInfo.getRomVersionCode();
    BuildUtils buildUtils = BuildUtils.INSTANCE;
    versionArgs[1] = buildUtils.getVersionCode();
    info.put("softversionName", String.format(locale, "%d.%d", versionArgs));
    // Produces "app version name(combined system version name)".
    info.put("versionName", String.format(locale, "%s(%s)", buildUtils.getVersionName(), DeviceSystemInfo.getCombinedVersionName()));
    boolean firstConnectOfVersion = true;
    // True only when the connection history count for the current version is exactly 1; a count of
    // 0, 2 or more gives false.
    if(ConnectStatsManager.getInstance().getHistoryConnectTimesOfCurrentVersion() != 1) {
      firstConnectOfVersion = false;
    }

    info.put("show_upgrade_completed_info", firstConnectOfVersion);
    info.put("hasHrb", UserChangeNotifier.getInstance().isConnected());
    info.put("mac", DeviceInfoUtils.INSTANCE.getMacAddress());
    WifiInfo wifiInfo = WifiConnectionManager.getWifiManager().getConnectionInfo();
    // When there is no connection info, the "ssid" key is left out entirely rather than set to
    // null.
    if(wifiInfo != null) {
      info.put("ssid", wifiInfo.getSSID());
    }

    DeviceInfoAction.appendUpgradeConfig(info);
    DeviceInfoAction.appendAbilityVersion(info);
    info.put("m", DeviceSystemInfo.getDeviceModelType());
    info.put("appType", DeviceInfoAction.getAppType());
    return info;
  }

  @Override
  public BaseRes doAction(ClientSocket socketConnection, Request request) {
    BaseRes res = new BaseRes(request, "SUCC");
    // Nested maps from the append helpers become nested JSON objects in the serialized content.
    res.content = new JSONObject(DeviceInfoAction.getDeviceInfo()).toString();
    return res;
  }
}
