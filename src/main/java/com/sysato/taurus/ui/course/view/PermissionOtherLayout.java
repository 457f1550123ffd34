/*
 * Shows tips and shortcut buttons for brands outside the main four, selected by an index into
 * brandNames. setOtherPermission fills two tip texts for that index. It shows three settings
 * buttons only when the device is that brand, or when the index is the last catch-all entry and
 * the manufacturer matches no known name. Click listeners are wired once at construction, while
 * button visibility is decided again on each setOtherPermission call.
 */
package com.sysato.taurus.ui.course.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.helper.BrandEnum;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

import unnamed.BrandPermissionUtils;

/**
 * <p>
 * desc   :其他设置权限
 */
public class PermissionOtherLayout extends LinearLayout {

    private TaurusButton batteryOptimizationButton;
    private TaurusTextView backgroundTipView;
    private TaurusButton autoStartButton;
    private TaurusTextView whitelistTipView;
    private TaurusButton batteryButton;
    /**
     * Public so the owner can reach the content container directly.
     */
    public LinearLayout contentLayout;

    public PermissionOtherLayout(Context context) {
        this(context, null);
    }

    public PermissionOtherLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PermissionOtherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LinearLayout.inflate(context, R.layout.layout_permission_other, this);
        initView(view);
        // Listeners are attached after initView, since they need the looked-up buttons.
        initData();
    }

    private void initData() {
        batteryOptimizationButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BrandPermissionUtils.openBatteryOptimization(getContext());
            }
        });
        autoStartButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BrandPermissionUtils.startToAutoStartSetting(getContext());
            }
        });
        batteryButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BrandPermissionUtils.openBattery(getContext());
            }
        });
    }

    private void initView(View view) {
        backgroundTipView = view.findViewById(R.id.tip_permission_other_background);
        autoStartButton = view.findViewById(R.id.setting_permission_other_auto_start);
        whitelistTipView = view.findViewById(R.id.tip_permission_other_whitelist);
        batteryButton = view.findViewById(R.id.setting_permission_other_battery);
        batteryOptimizationButton = view.findViewById(R.id.setting_permission_other_battery_optimization);
        contentLayout = view.findViewById(R.id.content_permission_other);
    }

    /**
     * Indexed by the type passed to setOtherPermission, so the order matters and type must be 0 to
     * 6; the last entry is the catch-all.
     */
    private static String[] brandNames = {"samsung", "oneplus", "smartisan", "Meizu", "lenovo", "letv", "other"};

    /**
     * 判断当前厂商既不是小米、华为、vivo、oppo，也不在brandNames列表中
     */
    private boolean isOtherBrandType(){
        // Build.MANUFACTURER is compared case-insensitively, so "Xiaomi" matches the "xiaomi" key.
        String brandType = Build.MANUFACTURER;
        if(BrandEnum.XIAOMI.getBrandType().equalsIgnoreCase(brandType) ||
                BrandEnum.HUAWEI.getBrandType().equalsIgnoreCase(brandType) ||
                BrandEnum.VIVO.getBrandType().equalsIgnoreCase(brandType) ||
                BrandEnum.OPPO.getBrandType().equalsIgnoreCase(brandType)){
            return false;
        }
        // Example: "Samsung" matches "samsung" and returns false; "Google" matches nothing in
        // either check and returns true.
        for (String type : brandNames) {
            if(type.equalsIgnoreCase(brandType)){
                return false;
            }
        }
        return true;
    }

    public void setOtherPermission(int type) {
        // Tips are set for every type, whether or not the buttons end up visible.
        backgroundTipView.setText(BrandPermissionUtils.getBackgroundSettingTip(getContext(), type));
        whitelistTipView.setText(BrandPermissionUtils.getWhitelistTip(getContext(), type));

        /*
        当前机型属于该品牌，或该项为最后一项且当前厂商不在已知品牌中时，显示操作按钮，否则隐藏
         */
        boolean isBrand = BrandPermissionUtils.isCurrentBrand(brandNames[type]);
        // Example: brandNames.length-1 is 6, so for type 6 on a device whose manufacturer is
        // "Google" the buttons show even if isCurrentBrand("other") is false. For type 0 on that
        // device they stay hidden unless isCurrentBrand("samsung") is true.
        if(isBrand || (type==brandNames.length-1 && isOtherBrandType())){
            batteryOptimizationButton.setVisibility(VISIBLE);
            autoStartButton.setVisibility(VISIBLE);
            batteryButton.setVisibility(VISIBLE);
        }else {
            batteryOptimizationButton.setVisibility(GONE);
            autoStartButton.setVisibility(GONE);
            batteryButton.setVisibility(GONE);
        }
    }
}
