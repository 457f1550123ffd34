/*
 * Shows one week of training records in a RecyclerView with a header and footer around the record
 * list. newInstance stores the week's range and page index as arguments, and initData reads them
 * back and builds the list. onLazyResume fetches that week's records from DataManager and fills
 * both the fragment binding and the header binding. mTrainingRecords is the list handed to the
 * adapter, so results are cleared and refilled into it in place. The header binding is created in
 * initData, so the fetch and setWeekData rely on initData having run first.
 */
package com.sysato.taurus.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.entity.TrainRecordInfo;
import com.sysato.taurus.entity.TrainRecordItem;
import com.sysato.taurus.widget.WeekDayView;
import com.sysato.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.FragmentTrainRecordBinding;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import unnamed.HeaderFragmentTrainRecordBinding;
import unnamed.DoubleUtils;
import unnamed.ObjectUtils;
import unnamed.TimeFormatUtils;

public class TrainingRecoredFragment extends TBaseFragment<FragmentTrainRecordBinding, TrainingRecoredViewModel> {
    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_START_DATE = "extra_start_date";
    private static final String EXTRA_END_DATE = "extra_end_date";
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private long mStartDate;
    private long mEndDate;
    private int mIndex;
    private HeaderFragmentTrainRecordBinding headerBinding;

    /**
     * Values go into the arguments Bundle instead of fields, so Android restores them when it
     * re-creates the fragment; initData copies them back into fields.
     */
    public static TrainingRecoredFragment newInstance(int index, long startDate, long endDate) {
        TrainingRecoredFragment trainRecordFragment = new TrainingRecoredFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        bundle.putLong(EXTRA_START_DATE, startDate);
        bundle.putLong(EXTRA_END_DATE, endDate);
        trainRecordFragment.setArguments(bundle);
        return trainRecordFragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mIndex = bundle.getInt(EXTRA_INDEX);
        mStartDate = bundle.getLong(EXTRA_START_DATE);
        mEndDate = bundle.getLong(EXTRA_END_DATE);

        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNull(activity)) {
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives mTrainingRecords itself; onSuccess refills that same list in place,
        // so the reference must never be replaced.
        TrainRecordAdapter adapter = new TrainRecordAdapter(activity, R.layout.item_train_record, mTrainingRecords);
        // The wrapper puts header and footer positions around the adapter's items, so changes are
        // signalled through the wrapper.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerAndFooterWrapper.addHeaderView(initHeader(activity));
        headerAndFooterWrapper.addFootView(initFooter(activity));
        binding.recyclerView.setAdapter(headerAndFooterWrapper);
    }

    private View initHeader(Activity activity) {
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // wrapper adds the view itself.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_fragment_train_record, binding.recyclerView, false);
        return headerBinding.getRoot();
    }

    private View initFooter(Activity activity) {
        return LayoutInflater.from(activity).inflate(R.layout.footer_fragment_train_record, binding.recyclerView, false);
    }


    /**
     * Created with the fragment, so it is non-null when initData passes it to the adapter.
     */
    public List<TrainRecordItem> mTrainingRecords = new ArrayList<>();


    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        Logger.i("TrainingRecoredFragment onLazyResume");
        // Skips the request when either bound is -1; otherwise a fetch runs on every onLazyResume
        // call.
        if (mStartDate == -1 || mEndDate == -1) {
            return;
        }
        DataManager.getInstance().getTrainRecordList(mStartDate, mEndDate, new ApiCallback<TrainRecordInfo>(viewModel) {

            @Override
            public boolean isShowDialog() {
                // Asks the callback not to show a dialog; every outcome below hides the fragment's
                // own loading layout instead.
                return false;
            }

            @Override
            public void onSuccess(TrainRecordInfo data) {
                FragmentActivity activity = TrainingRecoredFragment.this.getActivity();
                // A null activity means the fragment was detached before the response arrived, so
                // nothing is bound.
                if (data == null || activity == null) {
                    return;
                }
                // Set on the data before binding, so the layouts read the correct this-week flag
                // for this page.
                data.isThisWeek = mStartDate == TimeFormatUtils.weekStart();
                binding.setMRecord(data);
                headerBinding.setMRecord(data);
                headerBinding.setViewModel(viewModel);
                PersonalInfo mPersonalInfo = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
                headerBinding.tvTrainGoal.setText(mPersonalInfo.getTrainGoal());
                headerBinding.tvTrainDuration.setText(mPersonalInfo.getTrainDurting());
                //更新周计划完成情况
                setWeekData(data.trainingDays, mPersonalInfo.weeklyTrainingDays);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                // Cleared even when trainingRecords is null, so an earlier week's rows never
                // remain on screen.
                mTrainingRecords.clear();
                if (data.trainingRecords != null) {
                    mTrainingRecords.addAll(data.trainingRecords);
                }
                headerAndFooterWrapper.notifyDataSetChanged();
                // Null or empty records show the empty layout and hide the header's record title;
                // otherwise the reverse.
                if (!CollectionUtils.isEmpty(data.trainingRecords)) {
                    headerBinding.recordTitleLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    headerBinding.recordTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                // Each failure path only swaps loading for content, leaving whatever was bound
                // before unchanged.
                super.onError();
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errNum, String message) {
                super.onError(errNum, message);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFault(String message) {
                super.onFault(message);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the header's weekday row, one WeekDayView per getWeekMap entry, marking a day when
     * its key appears in trainingDays. It then spaces the views evenly across the screen and sets
     * progress from the number of training days against the weekly target.
     */
    private void setWeekData(List<String> trainingDays, int weeklyTrainingDays) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Null becomes an empty list, so the contains and size calls below work and no day is
        // marked.
        if (trainingDays == null) {
            trainingDays = new ArrayList<>();
        }
        LinkedHashMap<String, String> weekMap = getWeekMap();
        // Old views are removed first, so repeated successful fetches do not stack extra rows.
        headerBinding.weekLayout.removeAllViews();
        int elementCount = weekMap.size();
        Point screenSize = DisplayUtils.getScreenSize(context);
        int festDay = 0;
        int weekViewWdith = 0;
        int index = 0;
        for (Map.Entry<String, String> entry : weekMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            WeekDayView weekDayView = new WeekDayView(context);
            weekDayView.setData(value, trainingDays.contains(key));

            // Only the first view is measured, and its width is used for every day. Example:
            // screen 1080 px minus 32 dp (96 px at density 3) leaves 984; seven views 100 px wide
            // leave 284, divided by 6 gives 47, minus 8 gives a 39 px gap.
            if (index == 0) {
                weekDayView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                weekViewWdith = weekDayView.getMeasuredWidth();
                int width = screenSize.x - DisplayUtils.dp2px(context, 32);
                //动态计算出每个View之间的距离
                festDay = (width - (weekViewWdith * elementCount)) / (elementCount - 1);
                festDay -= 8;
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The last view gets no right margin, so the row ends flush with the usable width.
            if (index == elementCount - 1) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, festDay, 0);
            }
            headerBinding.weekLayout.addView(weekDayView, layoutParams);

            index++;
        }
        headerBinding.weekLayout.postInvalidate();
        // A target of zero or less shows zero progress rather than being passed to the progress
        // calculation.
        if (weeklyTrainingDays <= 0) {
            headerBinding.progressBar.setProgress(0);
        } else {
            int progress = DoubleUtils.calculatProgres(trainingDays.size(), weeklyTrainingDays);
            headerBinding.progressBar.setProgress(progress);
        }
    }

    /**
     * Pairs R.array.week entries as keys with R.array.week_chinese entries as labels, keeping
     * array order through LinkedHashMap. The keys are what trainingDays is matched against, and
     * iteration follows the length of week, so week_chinese needs at least as many items.
     */
    private LinkedHashMap<String, String> getWeekMap() {
        LinkedHashMap<String, String> weekMaps = new LinkedHashMap<>();
        String[] dayArray = getResources().getStringArray(R.array.week);
        String[] dayArrayString = getResources().getStringArray(R.array.week_chinese);
        for (int i = 0; i < dayArray.length; i++) {
            weekMaps.put(dayArray[i], dayArrayString[i]);
        }
        return weekMaps;
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_train_record;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
