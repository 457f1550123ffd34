/*
 * Loads the live courses for a seven-day window starting today every time the screen resumes, and
 * shows them in a vertical list or an empty view. The API callback either reveals the empty view
 * or builds a fresh adapter and layout manager. It also adds a one-time item decoration that
 * spaces rows from the recycler's current adapter.
 */
package com.sysato.taurus.ui.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.LiveCourseInfo;

import java.util.List;

import unnamed.ActivityLiveBookedListBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.TimeFormatUtils;

public class LiveCourseBookedActivity extends TBaseActivity<ActivityLiveBookedListBinding, BaseViewModel> {

    @Override
    protected void onResume() {
        super.onResume();
        // The window is measured in milliseconds: 7*24*60*60*1000 is 604,800,000, and subtracting
        // 1 makes the end the last millisecond before the eighth day starts. The product fits in
        // an int before it is widened to long.
        long start = TimeFormatUtils.todayStart();
        DataManager.getInstance().getLiveCourseList(start, start + 7 * 24 * 60 * 60 * 1000 - 1, true, new ApiCallback<List<LiveCourseInfo>>(viewModel) {
            @Override
            public void onSuccess(List<LiveCourseInfo> liveCourseInfos) {
                // Whenever CollectionUtils.isEmpty reports no courses, the list is hidden rather
                // than cleared, so a previous adapter stays attached but invisible.
                if (CollectionUtils.isEmpty(liveCourseInfos)) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built on every successful load and
                    // replace whatever the recycler held from an earlier resume.
                    LiveCourseAdapter adapter = new LiveCourseAdapter(LiveCourseBookedActivity.this, liveCourseInfos);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(LiveCourseBookedActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    int bottomSpacing = DisplayUtils.dp2px(LiveCourseBookedActivity.this, 45);
                    int topSpacing = DisplayUtils.dp2px(LiveCourseBookedActivity.this, 16);
                    // onResume runs again on every return; add the spacing decoration only once
                    if (binding.recyclerView.getItemDecorationCount() == 0) {
                        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.top = topSpacing;
                                // The adapter is read from the parent at layout time, not
                                // captured, so this single decoration keeps working after later
                                // resumes swap in new adapters.
                                LiveCourseAdapter adapter = (LiveCourseAdapter) parent.getAdapter();
                                if (adapter != null && adapter.getItemCount() > 0) {
                                    // Only the final row gets the 45dp bottom offset, while every
                                    // row gets the 16dp top offset.
                                    if (parent.getChildLayoutPosition(view) == adapter.getItemCount() - 1) {
                                        outRect.bottom = bottomSpacing;
                                    }
                                }
                            }
                        });
                    }
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setAdapter(adapter);
                    binding.recyclerView.setNestedScrollingEnabled(false);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_booked_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
