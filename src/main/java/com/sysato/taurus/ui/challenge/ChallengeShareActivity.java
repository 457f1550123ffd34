/*
 * Shows a share card for one challenge record: the user's name and avatar, the finish time, a
 * smoothed result curve and, when asked for, this week's rank. The record comes from the intent or
 * is loaded by id, and showRecord then fills the binding and hands the activity to
 * ChallengeShareViewModel. Tapping the background button opens ChooseShareBackgroundActivity, and
 * onActivityResult applies either the built-in image or the local file it returns. Tapping share
 * opens a reused CustomerViewShareDialog. Weibo result intents and permission results are passed
 * on to that dialog once it exists.
 */
package com.sysato.taurus.ui.challenge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.ConvolutionUtils;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.ChallengeRecord;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.widget.CustomerViewShareDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ChallengeShareBinding;
import unnamed.CollectionUtils;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.TimeFormatUtils;

public class ChallengeShareActivity extends TBaseActivity<ChallengeShareBinding, ChallengeShareViewModel>
        implements WbShareCallback {

    /**
     * Boolean extra. When true and the record has a weekly personal best, the rank group is shown.
     */
    public static final String KEY_EXTRA_NEED_SHOW_RANK = "key_extra_need_show_rank";

    /**
     * Request code for the background chooser. onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_ID = 1001;

    /**
     * Must be non-null before showRecord runs. It is bound into the layout and read for the finish
     * time, chart and rank.
     */
    private ChallengeRecord mRecord;
    private boolean mIsNeedShowRank = false;
    /**
     * Created on the first share tap and reused after that. Until then it is null, so onNewIntent
     * and permission results skip it.
     */
    private CustomerViewShareDialog mCustomerViewShareDialog;

    /**
     * The built-in background now shown, or null if none was picked or a local file replaced it.
     * It is sent to the chooser so the chooser can mark that tile.
     */
    private Integer mCurrentSelectedResourceId;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_challenge_share;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Reads the record from the intent, or loads it by its "id" (the training record list passes
     * only that), and fills the share card. Without either there is nothing to show, so the screen
     * closes at once.
     */
    @Override
    public void initData() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);

        // A full record in "KeyExtras" wins over an "id" extra, so no request is made when both
        // are present.
        mRecord = (ChallengeRecord) getIntent().getSerializableExtra("KeyExtras");
        mIsNeedShowRank = getIntent().getBooleanExtra(KEY_EXTRA_NEED_SHOW_RANK, false);
        String recordId = getIntent().getStringExtra("id");
        if (mRecord != null) {
            showRecord();
        } else if (recordId != null) {
            DataManager.getInstance().challengeRecordDetail(recordId, new ApiCallback<ChallengeRecord>(viewModel) {
                @Override
                public void onSuccess(ChallengeRecord data) {
                    super.onSuccess(data);
                    mRecord = data;
                    // A successful response with no record also closes the screen.
                    if (mRecord == null) {
                        finish();
                        return;
                    }
                    showRecord();
                }
            });
        } else {
            finish();
        }
    }

    private void showRecord() {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        binding.setMRecord(mRecord);
        binding.setMIsNeedShowRank(mIsNeedShowRank);
        // The view model needs the activity for its Weibo calls.
        viewModel.setActivity(this);

        binding.tvUsername.setText(personalInfo.username);
        ImageLoader.loadCircle(binding.ivAvatar, personalInfo.avatarUrl, -1, -1);

        // The time is formatted with Chinese year, month and day markers followed by hours and
        // minutes.
        binding.tvFinishTime.setText(TimeFormatUtils.format(mRecord.finishTime, "yyyy年MM月dd日 HH:mm"));


        showLineChart(mRecord);

        // Both the flag and the weekly best must be present. Otherwise the group is GONE, so it
        // takes no space on the card.
        if (mRecord.thisWeekPersonalBest != null && mIsNeedShowRank) {
            binding.tvRank.setText(String.valueOf(mRecord.thisWeekPersonalBest.position));
            binding.groupRank.setVisibility(View.VISIBLE);
        } else {
            binding.groupRank.setVisibility(View.GONE);
        }
    }

    private void showCustomerViewShareDialog() {
        // The dialog is set up only once: it is given the preview to capture and the
        // change-background button to hide.
        if (mCustomerViewShareDialog == null) {
            mCustomerViewShareDialog = new CustomerViewShareDialog(this);
            mCustomerViewShareDialog.setSharePreview(binding.sharePreview);
            mCustomerViewShareDialog.setNeedGoneView(binding.ivChangeBackground);
        }
        // The isShowing check keeps a repeated tap from showing the dialog a second time.
        if (!mCustomerViewShareDialog.isShowing()) {
            mCustomerViewShareDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo share results arrive through a new intent. They go to the dialog's handler with
        // this activity as callback, which ends in onComplete, onCancel or onError below.
        if (mCustomerViewShareDialog != null) {
            WbShareHandler shareHandler = mCustomerViewShareDialog.getShareHandler();
            if (shareHandler != null) {
                shareHandler.doResultIntent(intent, this);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(UiError error) {

    }

    @Override
    public void initViewObservable() {
        binding.ivChangeBackground.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The current selection goes to the chooser, and its result comes back under
                // REQUEST_ID.
                Intent intent = new Intent(ChallengeShareActivity.this, ChooseShareBackgroundActivity.class);
                intent.putExtra(ChooseShareBackgroundActivity.EXTRA_SELECTED_RESOURCE_ID, mCurrentSelectedResourceId);
                startActivityForResult(intent, REQUEST_ID);
            }
        });

        binding.tvShare.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showCustomerViewShareDialog();
            }
        });
    }

    private void showLineChart(ChallengeRecord dietRecordResult) {
        // With no chart or no points the chart view is left untouched. Otherwise the points are
        // smoothed by ConvolutionUtils before plotting.
        if (dietRecordResult.challengeResultChart == null || CollectionUtils.isEmpty(dietRecordResult.challengeResultChart.points)) {
            return;
        }
        ArrayList<Entry> values = ConvolutionUtils.getConvolutionPointList(dietRecordResult.challengeResultChart.points);
        showLineChart(binding.lineChart, values);
    }

    private void showLineChart(LineChart mChart, List<Entry> values) {
        float CHART_YOWSER = 1.15f;
        // 获取Y轴显示范围
        float min = 0;
        // Despite its name, min ends as the largest Y value, starting from 0. If every value is
        // negative it stays 0.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getY() > min)
                min = values.get(i).getY();
        }

        // With a peak of 100 the axis runs from 100*1.15=115 at the top down to 100-115=-15,
        // leaving room above and below the curve.
        mChart.getAxisLeft().setAxisMaximum(min * CHART_YOWSER);
        mChart.getAxisLeft().setAxisMinimum(min - min * CHART_YOWSER);

        mChart.getLegend().setEnabled(false);  // 隐藏比例尺
        mChart.getXAxis().setEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
        mChart.getAxisRight().setEnabled(false);
        mChart.getDescription().setEnabled(false);

        // Axes, legend and description are turned off and the offsets are zero, so the white cubic
        // line fills the whole view with no dots or labels.
        mChart.setViewPortOffsets(0, 0, 0, 0);
        mChart.setTouchEnabled(false);
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(Color.parseColor("#ffffff"));
        set.setLineWidth(2f);
        set.setDrawFilled(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mChart.setData(new LineData(set));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results change nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_ID) {
            return;
        }

        // -1 means the chooser returned no built-in image.
        int selectedResourceId = data.getIntExtra(ChooseShareBackgroundActivity.EXTRA_SELECTED_RESOURCE_ID, -1);
        if (selectedResourceId != -1) {
            mCurrentSelectedResourceId = selectedResourceId;
            binding.ivBackground.setImageResource(selectedResourceId);
        }

        // A local file wins over any built-in image. The resource id is cleared so the chooser
        // next opens with no tile marked, and a missing file leaves the background as it was.
        if (data.hasExtra(ChooseShareBackgroundActivity.EXTRA_SELECTED_LOCAL_FILE)) {
            File file = (File) data.getSerializableExtra(ChooseShareBackgroundActivity.EXTRA_SELECTED_LOCAL_FILE);
            if (file != null && file.exists()) {
                mCurrentSelectedResourceId = null;
                Glide.with(binding.ivBackground).load(file).into(binding.ivBackground);
            }
        }
    }

    @Override
    public boolean isStatusBarImmerse() {
        return false;
    }

    private void dismissShareDialog() {
        try {
            // The dismiss is guarded and any exception is only printed, so teardown goes on.
            if (null != mCustomerViewShareDialog && mCustomerViewShareDialog.isShowing())
                mCustomerViewShareDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so its window does not outlive the activity.
        dismissShareDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed on so the share dialog can act on them.
        if (mCustomerViewShareDialog != null) {
            mCustomerViewShareDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
