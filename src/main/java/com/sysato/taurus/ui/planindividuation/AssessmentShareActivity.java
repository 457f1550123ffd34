/*
 * Shows a shareable card for an assessment record received from AssessmentRecordActivity. The
 * user's personal info and the record are bound into the layout, and the same seven-axis radar
 * chart is drawn from the record. The bottom bar offers a cancel button and a share view. Picking
 * a platform takes a screenshot of the content view and passes that bitmap to ShareUtils for that
 * platform. mRecord is set in initData and read by the chart helpers.
 */
package com.sysato.taurus.ui.planindividuation;

import unnamed.ShareUtils;

import unnamed.ViewScreenshot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MeasureCourseRecord;
import com.sysato.taurus.entity.MeasureRecordItem;
import com.sysato.taurus.entity.MesaureDimension;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.github.mikephil.charting.data.RadarEntry;
import com.jalderen.taurus_share.SharePlatform;
import com.jalderen.taurus_share.TaurusShareView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAssessmentShareBinding;
import unnamed.StatusBarUtils;
import unnamed.UserInfoManager;

public class AssessmentShareActivity extends BaseActivity<ActivityAssessmentShareBinding, BaseViewModel> {

    private MeasureCourseRecord mRecord;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_assessment_share;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    /**
     * Same axis order as AssessmentRecordActivity, so the shared chart matches the one on the
     * record screen.
     */
    private List<RadarEntry> createEntryData() {
        List<RadarEntry> entryList = new ArrayList<>();

        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.STAYING_POWER.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.CORE_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_STRENGTH.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.LOWER_LIMB_FLEXIBILITY.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.BODY_FLEXIBILITY.name())));
        entryList.add(new RadarEntry(getMeasureResult(MesaureDimension.UPPER_LIMB_FLEXIBILITY.name())));

        return entryList;
    }

    // Returns the result value of the given dimension, clamped to 1..3; 1 if absent.
    private int getMeasureResult(String dimension) {
        // Same lookup and in-place clamp as the record screen. A record sent from there already
        // holds clamped values for the charted dimensions, so the clamp then changes nothing.
        for (MeasureRecordItem item : mRecord.measureResults) {
            if (item.dimension != null && dimension.equalsIgnoreCase(item.dimension.name())) {
                if (item.resultValue > 3) {
                    item.resultValue = 3;
                }
                if (item.resultValue < 1) {
                    item.resultValue = 1;
                }

                return item.resultValue;
            }
        }

        return 1;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without a record there is nothing to show, so the screen closes before any binding or
        // drawing.
        mRecord = (MeasureCourseRecord) intent.getSerializableExtra("KeyExtras");
        if (mRecord == null) {
            finish();
            return;
        }

        // These two values feed the layout's data-binding variables; the chart is filled
        // separately because it takes entries rather than the record.
        binding.setPersonalInfo(UserInfoManager.getInstance().getPersonalInfo());
        binding.setRecord(mRecord);

        binding.radarChart.initData(createEntryData());
        binding.radarChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(2131099851), 0);
    }

    @Override
    public void initViewObservable() {
        // The cancel button and the share view sit inside the bottom action container, so they are
        // looked up through it rather than through the binding.
        LinearLayout bottomActionContainer = findViewById(R.id.bottom_action_container);

        bottomActionContainer.findViewById(R.id.cancel_button).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                finish();
            }
        });

        TaurusShareView shareView = bottomActionContainer.findViewById(R.id.share_view);
        shareView.setTaurusShareListener(new TaurusShareView.TaurusShareListener() {
            @Override
            public void onClick(SharePlatform sharePlatform) {
                // The screenshot is taken at tap time, so it captures contentView as currently
                // drawn, chart included.
                ShareUtils.Companion.shareBitmap(sharePlatform, ViewScreenshot.Companion.shotView(binding.contentView));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
