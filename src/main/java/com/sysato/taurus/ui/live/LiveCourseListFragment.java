/*
 * Shows the live courses for one day range inside the schedule pager. newInstance stores the
 * index, start and end in the arguments, and initData reads them back, sets up the RecyclerView
 * and its spacing, shows the loading view and makes the first request. requestCourseList asks
 * DataManager for courses in that range; when the callback returns, the loading view is hidden and
 * either the empty view or the list is shown. onLazyResume repeats the request.
 */
package com.sysato.taurus.ui.live;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.LiveCourseInfo;
import com.sysato.taurus.widget.FixedHightViewPager;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.FragmentLiveListBinding;
import unnamed.ObjectUtils;

public class LiveCourseListFragment extends TBaseFragment<FragmentLiveListBinding, BaseViewModel> {
    private LiveCourseAdapter mCourseAdapter = null;
    private int mIndex;
    private long mStartDate;
    private long mEndDate;
    private FixedHightViewPager mVp;

    /**
     * Keeps the pager and index in fields right away. newInstance also places the index in the
     * arguments, and initData overwrites mIndex from there.
     */
    public LiveCourseListFragment(FixedHightViewPager vp, int index) {
        this.mVp = vp;
        this.mIndex = index;
    }

    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_START_DATE = "extra_start_date";
    private static final String EXTRA_END_DATE = "extra_end_date";

    /**
     * Start and end are epoch milliseconds. Requests send them as given, so the caller decides the
     * range.
     */
    public static LiveCourseListFragment newInstance(FixedHightViewPager vp, int index, long startDate, long endDate) {
        LiveCourseListFragment fragment = new LiveCourseListFragment(vp, index);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        bundle.putLong(EXTRA_START_DATE, startDate);
        bundle.putLong(EXTRA_END_DATE, endDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hands this page's root view to the pager under key mIndex - 1 before the base class
        // handles the view. For the first day (index 0), the key is -1.
        mVp.setObjectForPosition(view, mIndex - 1);
        super.onViewCreated(view, savedInstanceState);
    }

    private void requestCourseList() {
        final Activity activity = getActivity();
        // Nothing is requested while the fragment has no activity, because the adapter needs it as
        // context.
        if (ObjectUtils.isNull(activity)) {
            return;
        }

        DataManager.getInstance().getLiveCourseList(mStartDate, mEndDate,
                new ApiCallback<List<LiveCourseInfo>>(viewModel) {
                    @Override
                    public void onSuccess(List<LiveCourseInfo> data) {
                        binding.loadingView.setVisibility(View.GONE);
                        // An empty or missing list shows the empty view and hides the list.
                        if (CollectionUtils.isEmpty(data)) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // The adapter is created once and later only fed new data. setAdapter
                            // is still called every time a non-empty list arrives.
                            if (mCourseAdapter == null) {
                                mCourseAdapter = new LiveCourseAdapter(activity, data);
                            } else {
                                mCourseAdapter.setLiveCourseInfos(data);
                            }
                            binding.recyclerView.setAdapter(mCourseAdapter);
                        }
                    }

                    @Override
                    public boolean isShowDialog() {
                        return false;
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Both error and fault run the base callback's handling first, then end in
                        // the empty state.
                        super.onError(errorCode, errorMsg);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.loadingView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        super.onFault(errorMsg);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.loadingView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // Refetches each time the base class reports a lazy resume, in addition to the request
        // initData makes.
        requestCourseList();
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getArguments();
        // Without arguments, setup stops here: the list is never configured and initData makes no
        // request.
        if (bundle == null) {
            return;
        }
        mIndex = bundle.getInt(EXTRA_INDEX);
        // These set the range that requestCourseList sends. Until this runs, both fields are 0.
        mStartDate = bundle.getLong(EXTRA_START_DATE);
        mEndDate = bundle.getLong(EXTRA_END_DATE);

        final Activity activity = getActivity();
        if (ObjectUtils.isNull(activity)) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Pixel sizes are computed once and captured by the decoration below.
        final int topMargin = DisplayUtils.dp2px(activity, 16);
        final int bottomMargin = DisplayUtils.dp2px(activity, 45);

        // spacing above every item, extra space below the last one
        binding.recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.top = topMargin;
                        LiveCourseAdapter adapter = (LiveCourseAdapter) parent.getAdapter();
                        // Only the last adapter position gets the bottom gap. With 3 items,
                        // position 2 gets 16 dp above and 45 dp below, while positions 0 and 1 get
                        // only the top gap.
                        if (adapter != null && adapter.getItemCount() > 0
                                && parent.getChildLayoutPosition(view) == adapter.getItemCount() - 1) {
                            outRect.bottom = bottomMargin;
                        }
                    }
                }
        );
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The loading view stays visible until one of the callbacks hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        requestCourseList();
    }
}
