/*
 * Shows one tab per brand over a ViewPager2 of brand permission pages, in the order returned by
 * BrandPermissionUtils.brandSort. Each tab gets a custom centered label that changes color when
 * selected. Permission clicks from the page adapter are forwarded to an outside listener when one
 * is set.
 */
package com.sysato.taurus.ui.course.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.BrandEntity;
import com.sysato.taurus.entity.PermissionEntity;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import unnamed.BrandPermissionAdapter;
import unnamed.BrandPermissionUtils;

public class PermissionSettingLayout extends ConstraintLayout {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Public so the owner can reach the setting container directly.
     */
    public LinearLayout container;

    private PermissionSettingListener permissionListener;


    /**
     * Receives the permission type and entity from a click on one of the pages.
     */
    public interface PermissionSettingListener {
        void onPermissionClick(int type, PermissionEntity permissionEntity);
    }


    public PermissionSettingLayout(Context context) {
        this(context, null);
    }

    public PermissionSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PermissionSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = ViewGroup.inflate(context, R.layout.layout_app_permission_setting, this);
        initView(view);
        initData();
    }

    private void initData() {
        List<BrandEntity> list = BrandPermissionUtils.brandSort(getContext());
        BrandPermissionAdapter listAdapter = new BrandPermissionAdapter(getContext(), list);
        // Keeping as many offscreen pages as there are brands holds every page alive while
        // swiping. brandSort must return at least one brand, since ViewPager2 rejects a limit of
        // 0.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(listAdapter);
        // The mediator's attach needs the adapter to be set already, which is why setAdapter comes
        // first.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            TaurusTextView label = new TaurusTextView(getContext());
            label.setGravity(Gravity.CENTER);
            // ColorStateList uses the first matching state set, so the selected entry must come
            // before the empty catch-all.
            int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{},
            };
            int[] colors = new int[]{
                getContext().getResources().getColor(2131099751),
                getContext().getResources().getColor(2131099755)
            };
            ColorStateList colorList = new ColorStateList(states, colors);
            label.setText(list.get(position).brandEnum.getBrandName());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(colorList);
            tab.setCustomView(label);
        }).attach();

        // The listener field is read at click time, so it can be set after construction; while
        // none is set, clicks are dropped.
        listAdapter.setOnPermissionListener(((type, permissionEntity) -> {
            if (permissionListener != null) {
                permissionListener.onPermissionClick(type, permissionEntity);
            }
        }));
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.permission_tab);
        viewPager = view.findViewById(R.id.permission_view_pager);
        container = view.findViewById(R.id.permission_setting_container);
    }

    public void setOnPermissionSettingListener(PermissionSettingListener permissionSettingListener) {
        this.permissionListener = permissionSettingListener;
    }
}
