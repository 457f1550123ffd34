/*
 * Builds the guide cards for permission setup screens, one list per device family. Each
 * resource-based factory resolves title, description and settings tip from string resources
 * through the given Context at call time. It pairs them with a drawable and returns a new list in
 * a fixed order: consumption, auto, running, then clear-apps where present.
 * createOtherPermissionEntity instead returns title-only entries taken from OTHER_BRAND.
 */
package com.sysato.taurus.entity;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.sysato.taurus.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionEntity {
    /**
     * Title-only entry: description and settingTip stay null and guideId stays 0, so it carries no
     * guide image resource.
     */
    public PermissionEntity(String title) {
        this.title = title;
    }

    public PermissionEntity(String title,
                            String description,
                            String settingTip,
                            int guideId) {
        this.title = title;
        this.description = description;
        this.settingTip = settingTip;
        this.guideId = guideId;
    }

    //权限类型标题
    public String title;
    //权限需求描述
    public String description;
    //去设置提示
    public String settingTip;
    //图片
    @DrawableRes
    public int guideId;

    public String brandType;

    /**
     * Seven labels turned into title-only entries by createOtherPermissionEntity, in this order;
     * the final one is a catch-all "other" label.
     */
    private static final String[] OTHER_BRAND = {"三星", "一加", "锤子", "魅族", "联想", "乐视", "其他"};

    /**
     * Four cards, the only factory besides the XM one that adds the clear-apps card; its auto,
     * running and clear-apps tips use hw_ prefixed strings.
     */
    public static List<PermissionEntity> createHWPermissionEntity(Context context) {
        List<PermissionEntity> list = new ArrayList<>();
        // getString throws Resources.NotFoundException for an unknown id, so every referenced
        // string must exist in the resources.
        list.add(new PermissionEntity(context.getString(R.string.permission_consumption_title),
                context.getString(R.string.permission_consumption_description),
                context.getString(R.string.permission_consumption_detail),
                R.drawable.permission_hw_consumption));
        list.add(new PermissionEntity(context.getString(R.string.permission_auto_title),
                context.getString(R.string.permission_auto_description),
                context.getString(R.string.hw_permission_auto_detail),
                R.drawable.permission_hw_auto));
        list.add(new PermissionEntity(context.getString(R.string.permission_running_title),
                context.getString(R.string.permission_running_description),
                context.getString(R.string.hw_permission_running_detail),
                R.drawable.permission_hw_running));
        list.add(new PermissionEntity(context.getString(R.string.permission_clear_apps_title),
                context.getString(R.string.hw_permission_clear_apps_description),
                context.getString(R.string.hw_permission_clear_apps_detail),
                R.drawable.permission_hw_clear_apps));
        // Callers get a new ArrayList each time, so they may add or reorder entries without
        // affecting later calls.
        return list;
    }

    /**
     * Three cards with no clear-apps step; only the auto tip is brand-specific, while consumption
     * and running reuse the shared detail strings.
     */
    public static List<PermissionEntity> createVIVOPermissionEntity(Context context) {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity(context.getString(R.string.permission_consumption_title),
                context.getString(R.string.permission_consumption_description),
                context.getString(R.string.permission_consumption_detail),
                R.drawable.permission_vivo_consumption));
        list.add(new PermissionEntity(context.getString(R.string.permission_auto_title),
                context.getString(R.string.permission_auto_description),
                context.getString(R.string.permission_auto_detail_vivo),
                R.drawable.permission_vivo_auto));
        list.add(new PermissionEntity(context.getString(R.string.permission_running_title),
                context.getString(R.string.permission_running_description),
                context.getString(R.string.permission_running_detail),
                R.drawable.permission_vivo_running));
        return list;
    }


    /**
     * Three cards; the auto tip comes from permission_auto_detail_oppo and the running tip from
     * permission_running_description_oppo.
     */
    public static List<PermissionEntity> createOPPOPermissionEntity(Context context) {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity(context.getString(R.string.permission_consumption_title),
                context.getString(R.string.permission_consumption_description),
                context.getString(R.string.permission_consumption_detail),
                R.drawable.permission_oppo_consumption));
        list.add(new PermissionEntity(context.getString(R.string.permission_auto_title),
                context.getString(R.string.permission_auto_description),
                context.getString(R.string.permission_auto_detail_oppo),
                R.drawable.permission_oppo_auto));
        list.add(new PermissionEntity(context.getString(R.string.permission_running_title),
                context.getString(R.string.permission_running_description),
                context.getString(R.string.permission_running_description_oppo),
                R.drawable.permission_oppo_running));
        return list;
    }


    /**
     * Four cards; the running tip comes from permission_running_dscription_xm, and the clear-apps
     * card from the shared permission_clear_apps_des and permission_clear_apps_detail strings.
     */
    public static List<PermissionEntity> createXMPermissionEntity(Context context) {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity(context.getString(R.string.permission_consumption_title),
                context.getString(R.string.permission_consumption_description),
                context.getString(R.string.permission_consumption_detail),
                R.drawable.permission_xm_consumption));
        list.add(new PermissionEntity(context.getString(R.string.permission_auto_title),
                context.getString(R.string.permission_auto_description),
                context.getString(R.string.permission_auto_detail_xm),
                R.drawable.permission_xm_auto));
        list.add(new PermissionEntity(context.getString(R.string.permission_running_title),
                context.getString(R.string.permission_running_description),
                context.getString(R.string.permission_running_dscription_xm),
                R.drawable.permission_xm_running));
        list.add(new PermissionEntity(context.getString(R.string.permission_clear_apps_title),
                context.getString(R.string.permission_clear_apps_des),
                context.getString(R.string.permission_clear_apps_detail),
                R.drawable.permission_xm_clear_apps));
        return list;
    }

    public static List<PermissionEntity> createOtherPermissionEntity(Context context) {
        List<PermissionEntity> list = new ArrayList<>();
        // Builds one title-only entity per OTHER_BRAND label, seven in all, without reading any
        // resources.
        for (String str : OTHER_BRAND)
            list.add(new PermissionEntity(str));
        return list;
    }
}
