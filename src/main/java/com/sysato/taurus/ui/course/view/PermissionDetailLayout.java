/*
 * A card that explains one background permission for a brand. It fills the title, tip and guide
 * image from a PermissionEntity and shows the setting button only when that entity's brand matches
 * the device. The button opens one of four system settings screens, chosen by an int type.
 */
package com.sysato.taurus.ui.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.PermissionEntity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

import unnamed.BrandPermissionUtils;
import unnamed.StringUtils3;

public class PermissionDetailLayout extends LinearLayout {

    private TaurusTextView titleView;
    private TaurusTextView tipView;
    private ImageView guideImage;
    private TaurusButton settingButton;
    private LinearLayout descriptionLayout;

    /**
     * Public so the owner can reach the content container directly.
     */
    public LinearLayout contentLayout;


    public PermissionDetailLayout(Context context) {
        this(context, null);
    }

    public PermissionDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PermissionDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children to it, so the lookups in
        // initView find them.
        View view = LinearLayout.inflate(context, R.layout.layout_app_brand_permission_detail, this);
        initView(view);
    }

    private void initView(View view) {
        titleView = view.findViewById(R.id.permission_detail_title);
        tipView = view.findViewById(R.id.permission_detail_tip);
        guideImage = view.findViewById(R.id.permission_detail_img);
        settingButton = view.findViewById(R.id.permission_detail_setting);
        descriptionLayout = view.findViewById(R.id.permission_detail_description_container);
        contentLayout = view.findViewById(R.id.content_permission_container);
    }

    public void setPermissionDetail(final int type, PermissionEntity permissionEntity) {
        // A null entity leaves the inflated defaults in place, but the button listener below is
        // still set.
        if (permissionEntity != null) {
            // An empty description hides its whole container; otherwise the description text is
            // shown in the title view.
            if (StringUtils3.isEmpty(permissionEntity.description)) {
                descriptionLayout.setVisibility(GONE);
            } else {
                titleView.setText(permissionEntity.description);
            }
            tipView.setText(permissionEntity.settingTip);
            guideImage.setImageResource(permissionEntity.guideId);
            settingButton.setVisibility(BrandPermissionUtils.isCurrentBrand(permissionEntity.brandType) ? VISIBLE : GONE);
        }
        settingButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Type 0 opens battery optimization, 1 auto-start, 2 battery settings and 3
                // intelligent network; any other value makes the button do nothing.
                switch (type) {
                    case 0:
                        BrandPermissionUtils.openBatteryOptimization(getContext());
                        break;
                    case 1:
                        BrandPermissionUtils.startToAutoStartSetting(getContext());
                        break;
                    case 2:
                        BrandPermissionUtils.openBattery(getContext());
                        break;
                    case 3:
                        BrandPermissionUtils.openIntelligentNetwork(getContext());
                        break;
                    default:
                        break;

                }
            }
        });
    }
}
