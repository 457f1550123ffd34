/*
 * Shows one movement's 1RM record: initData reads the movement from the intent and loads its rank
 * info, then builds the leaderboard rows and a line chart of past 1RM values. Two filter buttons
 * open choice dialogs that change the time range or the scope and reload only the leaderboard. A
 * tips button shows a popup about RM. Every load shares mMovmentRankInfo, which the first load
 * sets and later list reloads update in place.
 */
package com.sysato.taurus.ui.summary;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.entity.MovmentRankInfo;
import com.sysato.taurus.entity.OneRMInfo;
import com.sysato.taurus.entity.StandMovementInfo;
import com.sysato.taurus.ui.challenge.ChoiceDialog;
import com.sysato.taurus.widget.LineMarkerView;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.StringUtils;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.FreeMovementRecordBinding;
import unnamed.StatusBarUtils;
import unnamed.TimeFormatUtils;
import unnamed.DisplayUtils;

/**
 * 力量计算
 */

public class FreeMovementRecordActivity
        extends TBaseActivity<FreeMovementRecordBinding, FreeMovementRecordViewModel> {

    /**
     * Passed under the KeyExtras extra, and its movementId keys both the first load and every
     * leaderboard reload.
     */
    private StandMovementInfo mStandMovementInfo;
    /**
     * Null until the first load succeeds; initUIData and showChartData read it, and getRankList
     * swaps in a new rank list.
     */
    private MovmentRankInfo mMovmentRankInfo;
    /**
     * 筛选项
     */
    private String mRankTime;
    /**
     * The code fields are sent to the server, while the matching label fields are shown on the
     * filter buttons and preselect the choice dialogs, so each pair must change together.
     */
    private String mRankScope;
    private String mRankTimeString;
    private String mRankScopeString;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_free_movement_record;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isStatusBarImmerse() {
        return false;
    }

    @Override
    public void initData() {
        // These defaults must match a code-label pair in the dialogs below, as THIS_WEEK does with
        // 本周.
        mRankTime = "THIS_WEEK";
        mRankScope = "SIMILAR_TO_ME";
        mRankTimeString = "本周";
        mRankScopeString = "与我类似";

        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // Without the extra or a movementId the screen closes and nothing loads.
        mStandMovementInfo = (StandMovementInfo) getIntent().getSerializableExtra("KeyExtras");
        if (null != mStandMovementInfo && !StringUtils.isEmpty(mStandMovementInfo.movementId)) {
            DataManager.getInstance().getOneRMInfo(mStandMovementInfo.movementId, mRankTime, mRankScope, new ApiCallback<MovmentRankInfo>(viewModel) {
                @Override
                public void onSuccess(MovmentRankInfo movmentRankInfo) {
                    if (null != movmentRankInfo) {
                        // The name is copied from the intent's movement onto the result before
                        // binding, so the layout can show it.
                        movmentRankInfo.movementName = mStandMovementInfo.movementName;
                        mMovmentRankInfo = movmentRankInfo;
                        binding.setCData(movmentRankInfo);
                        // notifyChange re-runs the binding expressions for the new data.
                        binding.notifyChange();
                        // Both helpers read mMovmentRankInfo, so it is assigned first.
                        initUIData();
                        showChartData();
                    } else {
                        // A null result leaves the screen open with an error toast.
                        ToastTipsView.showToastError(getString(R.string.load_data_fail));
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        binding.rankTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // titles and items are parallel arrays and the chosen index picks from both, so
                // index 2 sends LAST_WEEK and shows 上周.
                String[] titles = new String[]{"全部", "本周", "上周"};
                final String[] items = new String[]{"ALL_TIME", "THIS_WEEK", "LAST_WEEK"};
                ChoiceDialog optionsDialog = new ChoiceDialog(FreeMovementRecordActivity.this,
                        "请选择时间范围", mRankTimeString, titles);
                optionsDialog.setChoiceCallBack(new ChoiceDialog.ChoiceCallBack() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void choice(int item) {
                        // Only the leaderboard reloads; the summary and the chart keep the first
                        // load's data.
                        mRankTime = items[item];
                        mRankTimeString = titles[item];
                        binding.rankTimeText.setText(mRankTimeString);
                        getRankList();
                    }
                });
                optionsDialog.show();
            }
        });

        binding.rankScopeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same parallel layout as the time filter, so for example index 0 sends WORLD.
                String[] titles = new String[]{"全球", "关注", "与我类似"};
                final String[] items = new String[]{"WORLD", "FOLLOW", "SIMILAR_TO_ME"};
                ChoiceDialog optionsDialog = new ChoiceDialog(FreeMovementRecordActivity.this,
                        "请选择范围", mRankScopeString, titles);
                optionsDialog.setChoiceCallBack(new ChoiceDialog.ChoiceCallBack() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void choice(int item) {
                        mRankScope = items[item];
                        mRankScopeString = titles[item];
                        binding.rankScopeText.setText(mRankScopeString);
                        getRankList();
                    }
                });
                optionsDialog.show();
            }
        });

        binding.rankTipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRmPopuTips();
            }
        });
    }

    /**
     * 显示 RM 说明窗口
     */
    private void showRmPopuTips() {
        View mPopView = LayoutInflater.from(this).inflate(R.layout.layout_popu_rm_tips, null);
        Point screenSize = DisplayUtils.getScreenSize(this);
        // The popup is the screen width minus 48 dp on each side and 170 dp tall; on a 1080 px
        // screen where 48 dp is 144 px, that gives 792 px.
        int width = screenSize.x - DisplayUtils.dp2px(this, 48) * 2;
        PopupWindow mPopWindow = new PopupWindow(mPopView, width, DisplayUtils.dp2px(this, 170));
        mPopWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        binding.rankTipsButton.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Placed 53 dp from the left edge of the screen, with its top at the button's bottom,
        // which is the button's on-screen y plus its height.
        mPopWindow.showAtLocation(binding.rankTipsButton, Gravity.NO_GRAVITY,
                DisplayUtils.dp2px(this, 53), y + binding.rankTipsButton.getHeight());
    }

    /**
     * 请求排行榜内容
     */
    private void getRankList() {
        // mMovmentRankInfo may still be null if the first load has not returned or failed; the
        // result is then dropped.
        DataManager.getInstance().getOneRMRankList(mStandMovementInfo.movementId, mRankTime, mRankScope, new ApiCallback<List<ChallengeRank>>(viewModel) {
            @Override
            public void onSuccess(List<ChallengeRank> challengeRanks) {
                if (null == mMovmentRankInfo) {
                    return;
                }
                // The rows are cleared before rebuilding because addRankView only appends; without
                // this the new ranks would stack under the old ones.
                mMovmentRankInfo.oneRepetitionMaxRankList = challengeRanks;
                binding.rankListLayout.removeAllViews();
                initUIData();
            }
        });
    }

    /**
     * 初始化排行榜UI
     */
    private void initUIData() {
        // A null or empty list hides the row container and shows the empty text instead.
        if (CollectionUtils.isEmpty(mMovmentRankInfo.oneRepetitionMaxRankList)) {
            binding.rankListLayout.setVisibility(View.GONE);
            binding.emptyRankText.setVisibility(View.VISIBLE);
        } else {
            binding.rankListLayout.setVisibility(View.VISIBLE);
            binding.emptyRankText.setVisibility(View.GONE);
            addRankView(mMovmentRankInfo.oneRepetitionMaxRankList, binding.rankListLayout);
        }
    }

    /**
     * 添加排行榜中的一条记录数据
     *
     * @param rankInfos 排行榜内容
     * @param rankLayout 排行榜容器
     */
    private void addRankView(List<ChallengeRank> rankInfos, LinearLayout rankLayout) {
        // Rows keep the list order, and only the last row hides its divider, so with 3 ranks rows
        // 0 and 1 keep theirs.
        int len = rankInfos.size();
        for (int i = 0; i < len; ++i){
            ChallengeRank rankInfo = rankInfos.get(i);
            FreeMovementRankView rm_item = new FreeMovementRankView(this);
            rm_item.setData(rankInfo);
            if (i == len - 1) {
                rm_item.setDivideGone();
            }
            rankLayout.addView(rm_item);
        }
    }

    /**
     * 显示 Chart 折线图
     */
    private void showChartData() {
        // With no 1RM history the chart is left as it is.
        if (null != mMovmentRankInfo && !CollectionUtils.isEmpty(mMovmentRankInfo.oneRepetitionMaxList)) {
            // The date label uses the first entry's trainingTime.
            binding.chartDateText.setText(TimeFormatUtils.format(mMovmentRankInfo.oneRepetitionMaxList.get(0).trainingTime, "yyyy年MM月dd日"));
            OneRMInfo addOneRMInfo;
            int size = mMovmentRankInfo.oneRepetitionMaxList.size();
            // Short histories are padded to 10 points by repeating the last entry, so 4 entries
            // gain 6 copies of entry 3 and the line ends flat. The padding goes into
            // mMovmentRankInfo's own list, and 10 or more entries are used as they are.
            if (size < 10) {
                for (int i = size; i < 10; i++) {
                    addOneRMInfo = new OneRMInfo();
                    addOneRMInfo.trainingTime = mMovmentRankInfo.oneRepetitionMaxList.get(size - 1).trainingTime;
                    addOneRMInfo.maxRange = mMovmentRankInfo.oneRepetitionMaxList.get(size - 1).maxRange;
                    addOneRMInfo.oneRepetitionMax = mMovmentRankInfo.oneRepetitionMaxList.get(size - 1).oneRepetitionMax;
                    mMovmentRankInfo.oneRepetitionMaxList.add(addOneRMInfo);
                }
            }
            int point = 0;
            List<Entry> entries = new ArrayList<>();
            // x is the position 0..n-1 and y is the 1RM value, and each entry carries its
            // OneRMInfo as data for the marker.
            for (OneRMInfo oneRMInfo : mMovmentRankInfo.oneRepetitionMaxList) {
                entries.add(new Entry(point++, (float) oneRMInfo.oneRepetitionMax, oneRMInfo));
            }
            binding.rmChart.setBackgroundColor(Color.WHITE);
            binding.rmChart.getDescription().setEnabled(false);
            // Touch stays on so a tap can highlight a point, while drag and scale are off, so the
            // chart cannot be moved or zoomed.
            binding.rmChart.setTouchEnabled(true);
            binding.rmChart.setDrawGridBackground(false);
            binding.rmChart.setDragEnabled(false);
            binding.rmChart.setScaleEnabled(false);
            binding.rmChart.setPinchZoom(true);
            binding.rmChart.setDrawGridBackground(false);
            binding.rmChart.setHighlightPerDragEnabled(true);

            // The marker is tied to this chart and appears for the highlighted entry.
            LineMarkerView markerView = new LineMarkerView(this, R.layout.custom_marker_view);
            markerView.setChartView(binding.rmChart);
            binding.rmChart.setMarker(markerView);
            XAxis xAxis = binding.rmChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setEnabled(true);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.fc2));
            xAxis.setTextSize(DisplayUtils.dp2px(this, 12));
            xAxis.setAxisLineColor(getResources().getColor(R.color.fc2));
            xAxis.setAxisLineWidth(1f);
            // Labels are hidden, so only the x axis line is drawn; both y axes and the legend are
            // turned off below.
            xAxis.setDrawLabels(false);

            YAxis leftAxis = binding.rmChart.getAxisLeft();
            leftAxis.setEnabled(false);
            YAxis rightAxis = binding.rmChart.getAxisRight();
            rightAxis.setEnabled(false);
            Legend legend = binding.rmChart.getLegend();
            legend.setEnabled(false);

            // The data set draws only the line, with no circles, values or fill, and its highlight
            // is a single vertical line in fc2.
            LineDataSet dataSet = new LineDataSet(entries, null);
            dataSet.setDrawIcons(false);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(4f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawCircles(false);
            dataSet.resetCircleColors();
            dataSet.setDrawFilled(false);
            dataSet.setColor(Color.parseColor("#FF3228"));
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighLightColor(getResources().getColor(R.color.fc2));
            dataSet.setHighlightLineWidth(1f);

            List<LineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            binding.rmChart.setData(lineData);
            // notifyDataSetChanged recomputes the chart from the new data before the redraw is
            // posted.
            binding.rmChart.notifyDataSetChanged();
            binding.rmChart.postInvalidate();
        }
    }

}
