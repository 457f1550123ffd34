package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.BrandEntity;
import com.sysato.taurus.ui.course.helper.BrandEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the phone maker's settings screens that keep the app running in the background (battery
 * optimization, auto start, battery, network), falling back to the app's own settings page where
 * a maker's screen is missing.
 */
public class BrandPermissionUtils {

    private BrandPermissionUtils() {
    }

    /** Whether this phone's maker is the given brand type, ignoring case. */
    public static boolean isCurrentBrand(String brandType) {
        return brandType != null && brandType.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The brand pages, with this phone's brand first and the others in their usual order. */
    public static List<BrandEntity> brandSort(Context context) {
        List<BrandEntity> list = BrandEntity.createBrandList(context);
        List<BrandEntity> sorted = new ArrayList<>(list.size());
        for (BrandEntity entity : list) {
            if (isCurrentBrand(entity.brandEnum.getBrandType())) {
                sorted.add(entity);
            }
        }
        for (BrandEntity entity : list) {
            if (!sorted.contains(entity)) {
                sorted.add(entity);
            }
        }
        return sorted;
    }

    public static void openBatteryOptimization(Context context) {
        if (!start(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))) {
            openAppDetails(context);
        }
    }

    public static void startToAutoStartSetting(Context context) {
        String maker = Build.MANUFACTURER;
        ComponentName[] components;
        if (BrandEnum.XIAOMI.getBrandType().equalsIgnoreCase(maker)) {
            components = new ComponentName[]{new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")};
        } else if (BrandEnum.HUAWEI.getBrandType().equalsIgnoreCase(maker)) {
            components = new ComponentName[]{
                    new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                    new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity")};
        } else if (BrandEnum.OPPO.getBrandType().equalsIgnoreCase(maker)) {
            components = new ComponentName[]{
                    new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                    new ComponentName("com.oppo.safe",
                            "com.oppo.safe.permission.startup.StartupAppListActivity")};
        } else if (BrandEnum.VIVO.getBrandType().equalsIgnoreCase(maker)) {
            components = new ComponentName[]{
                    new ComponentName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                    new ComponentName("com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")};
        } else {
            components = new ComponentName[0];
        }
        for (ComponentName component : components) {
            if (start(context, new Intent().setComponent(component))) {
                return;
            }
        }
        openAppDetails(context);
    }

    public static void openBattery(Context context) {
        if (!start(context, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY))) {
            openAppDetails(context);
        }
    }

    public static void openIntelligentNetwork(Context context) {
        if (!start(context, new Intent(Settings.ACTION_WIFI_SETTINGS))) {
            openAppDetails(context);
        }
    }

    /** The background-running tip for one of the "other" brands, by its position in that list. */
    public static String getBackgroundSettingTip(Context context, int type) {
        return context.getResources().getStringArray(R.array.permission_other_background_tips)[type];
    }

    /** The keep-in-recents tip for one of the "other" brands, by its position in that list. */
    public static String getWhitelistTip(Context context, int type) {
        return context.getResources().getStringArray(R.array.permission_other_whitelist_tips)[type];
    }

    private static void openAppDetails(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
