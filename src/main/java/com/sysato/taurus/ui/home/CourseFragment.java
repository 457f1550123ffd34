/*
 * Shows course categories in a two-column grid with pull-to-refresh, plus a filter button that
 * opens a filter screen and then a course list. The view model's refreshTrigger drives loading:
 * when it becomes true, the callback in initViewObservable calls refreshData and resets the flag,
 * and onLazyResume starts a refresh each time the page is lazily resumed. Filter options are
 * fetched on the first click and cached in mContentCategoryFilter until onLazyDestroy. The user's
 * choice is kept in mFilter, sent to both screens and replaced by each RESULT_OK reply, and
 * updateFilter shows its choiceCount in a badge.
 */
package com.sysato.taurus.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CourseCategory;
import com.sysato.taurus.entity.CourseCategoryFilter;
import com.sysato.taurus.entity.CourseFilter;
import com.sysato.taurus.ui.course.CourseListActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.refresh.RefreshHeadView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.FragmentTabCourseBinding;

public class CourseFragment extends TBaseFragment<FragmentTabCourseBinding, CourseViewModel> {

    /**
     * onActivityResult uses the two request codes to tell a reply from the filter screen apart
     * from a reply from the course list screen.
     */
    public static final int REQUEST_CODE_COURSE_LIST = 2002;
    private static final int REQUEST_CODE_FILTER = 2001;
    private CourseCategoryAdapter mAdapter;
    /**
     * Holds the full, unfiltered list from the last non-empty load, while the adapter shows only
     * the SLIM subset; the load-more callback puts this full list back into the adapter.
     */
    private List<CourseCategory> mCategoryList;
    /**
     * Cached filter options from the server; null until the first successful fetch and again after
     * onLazyDestroy.
     */
    private CourseCategoryFilter mContentCategoryFilter;
    /**
     * Last filter chosen by the user; null until a screen returns one, and it may be replaced by a
     * null extra.
     */
    private CourseFilter mFilter;

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
        // Without a context no view setup is done, so the grid gets no adapter or layout manager.
        if (getContext() == null) {
            return;
        }
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setHeaderView(new RefreshHeadView(getActivity()));

        // Starts with no data; refreshData supplies the list.
        mAdapter = new CourseCategoryAdapter(getActivity(), null);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        // A 3 dp gap converted to pixels for this screen's density.
        int spacing = DisplayUtils.dp2px(getContext(), 3);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two spans and no span lookup, even positions sit in the left column and odd
                // ones in the right, so items 0 and 1 of a row get 2 × spacing between them and no
                // outer gap.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // Runs on every lazy resume, so the grid reloads each time the page comes back.
        binding.refreshLayout.startRefresh();
    }

    /**
     * Loads categories and shows only those whose devices include SLIM; an empty or
     * null result keeps the current grid, but the refresh spinner is always stopped.
     */
    private void refreshData() {
        DataManager.getInstance().getCourseCategoryList(new ApiCallback<List<CourseCategory>>(viewModel) {
            @Override
            public void onSuccess(List<CourseCategory> categories) {
                if (!CollectionUtils.isEmpty(categories)) {
                    mCategoryList = categories;
                    List<CourseCategory> showCategroyList = new ArrayList<>();
                    for (CourseCategory category: categories) {
                        if (category.devices != null && category.devices.contains("SLIM")) {
                            showCategroyList.add(category);
                        }
                    }
                    // The adapter gets only the SLIM categories, while mCategoryList keeps the
                    // full set.
                    mAdapter.setCategoryList(showCategroyList);
                    mAdapter.notifyDataSetChanged();
                }
                binding.refreshLayout.setEnableLoadmore(false);
                binding.recyclerView.setNestedScrollingEnabled(false);
                // This is reached whether or not the list was empty, so the spinner stops in both
                // cases.
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public void onError(String code, String desc) {
                super.onError(code, desc);
                // On error the old grid stays and only the spinner is stopped.
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    /**
     * Only a non-null reply is cached and opens the filter screen, so after a null or failed fetch
     * the next click tries again.
     */
    private void getFilterData() {
        if (getActivity() == null) {
            return;
        }

        DataManager.getInstance().getCourseFilter(new ApiCallback<CourseCategoryFilter>(viewModel) {
            @Override
            public void onSuccess(CourseCategoryFilter filter) {
                if (filter != null) {
                    mContentCategoryFilter = filter;
                    goCourseFilter(filter);
                }
            }
        });
    }

    /**
     * Builds a new CourseFilter on each call with the options plus the previous choices; the
     * choice fields are assigned by reference from mFilter and keep CourseFilter's defaults when
     * mFilter is null.
     */
    private void goCourseFilter(CourseCategoryFilter listOrigin) {
        Intent filterIntent = new Intent(getActivity(), CourseFilterActivity.class);
        CourseFilter choiceFilter = new CourseFilter();
        choiceFilter.listOrigin = listOrigin;
        if (mFilter != null) {
            choiceFilter.choiceCount = mFilter.choiceCount;
            choiceFilter.choiceCategoryIds = mFilter.choiceCategoryIds;
            choiceFilter.choiceCoachIds = mFilter.choiceCoachIds;
            choiceFilter.choiceIntensities = mFilter.choiceIntensities;
            choiceFilter.choicePeriods = mFilter.choicePeriods;
        }
        // The same "KeyExtras" key is read back in onActivityResult.
        filterIntent.putExtra("KeyExtras", choiceFilter);
        startActivityForResult(filterIntent, REQUEST_CODE_FILTER);
    }

    @Override
    public void initViewObservable() {
        binding.filterButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_course_filter");
                // The first click fetches the options, and later clicks reuse the cached ones.
                if (mContentCategoryFilter == null) {
                    getFilterData();
                } else {
                    goCourseFilter(mContentCategoryFilter);
                }
            }
        });
        //下拉刷新
        viewModel.state.refreshTrigger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.state.refreshTrigger.get()) {
                    refreshData();
                    viewModel.state.refreshTrigger.set(false);
                }
            }
        });
        //上拉加载完成
        viewModel.state.loadMoreTrigger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.state.loadMoreTrigger.get()) {
                    binding.recyclerView.postInvalidate();
                    mAdapter.setCategoryList(mCategoryList);
                    mAdapter.notifyDataSetChanged();
                    TwinklingRefreshLayout refreshLayout = binding.refreshLayout;
                    refreshLayout.finishLoadmore();
                    viewModel.state.loadMoreTrigger.set(false);
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the filter button while the list is dragged or flinging and shows it again
                // once scrolling is idle.
                binding.filterButton.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onLazyDestroy() {
        super.onLazyDestroy();
        // Clearing the cache makes the next filter click fetch the options again.
        mContentCategoryFilter = null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_course;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter result is stored and shown on the badge, then opens the course list right away
        // with that filter.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            mFilter = (CourseFilter) data.getSerializableExtra("KeyExtras");
            updateFilter();
            Intent listIntent = new Intent(getActivity(), CourseListActivity.class);
            listIntent.putExtra("KeyExtras", mFilter);
            startActivityForResult(listIntent, REQUEST_CODE_COURSE_LIST);
        } else if (requestCode == REQUEST_CODE_COURSE_LIST && resultCode == Activity.RESULT_OK) {
            mFilter = (CourseFilter) data.getSerializableExtra("KeyExtras");
            updateFilter();
        }
    }

    private void updateFilter() {
        // The badge shows the count only when it is above zero; a null filter or a zero count
        // hides it.
        if (mFilter != null && mFilter.choiceCount > 0) {
            binding.filterCountText.setText(String.valueOf(mFilter.choiceCount));
            binding.filterCountText.setVisibility(View.VISIBLE);
        } else {
            binding.filterCountText.setVisibility(View.GONE);
        }
    }
}
