/*
 * Shows a paged course list for a scene passed in the Intent, with pull-to-refresh and load-more.
 * refreshData always asks for page 1 and hands the result to handleCourseList, which creates the
 * adapter or replaces its data. loadMoreData asks for the next page and appends it. Both share
 * mPageNumber, and each error path restores it. A skeleton covers the content until
 * handleCourseList hides it, and after a replacing refresh or any load more, load-more stays
 * enabled only when the page came back full.
 */
package com.sysato.taurus.ui.course;

import com.sysato.taurus.data.DataManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.ApiCallback;

import java.util.List;

import unnamed.ActivityCourseDanceListBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CourseZoneListActivity extends BaseActivity<ActivityCourseDanceListBinding, BaseViewModel> {

    /**
     * Passed to every getCourseZone call; stays null when the Intent has no scene extra.
     */
    private String mScene;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int mPageNumber = 1;
    /**
     * Page size sent to the server, also used as the full-page test for enabling load-more.
     */
    private int mPageSize = 30;
    /**
     * Null until a request first returns a non-empty list; later calls only replace or append
     * data.
     */
    private CourseAdapter mCourseAdapter = null;

    private SkeletonScreen mSkeletonScreen;
    private String mTitle;


    @Override
    public void initViewObservable() {

        // Pull-down runs refreshData and pull-up runs loadMoreData, and both move mPageNumber.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mScene = intent.getStringExtra("scene");
            mTitle = intent.getStringExtra("title");
        }

        if (!TextUtils.isEmpty(mTitle)) {
            binding.titleBar.getMTitleTxt().setText(mTitle);
        }

        // Covers layoutContent with a non-shimmering loading layout until handleCourseList hides
        // it.
        mSkeletonScreen = Skeleton.bind(binding.layoutContent)
                .shimmer(false)
                .load(R.layout.skeleton_bg_white_loading)
                .show();

        refreshData();
    }

    private void refreshData() {
        // Saved before the reset so a failed refresh can put the page number back.
        final int previousPage = mPageNumber;
        mPageNumber = 1;
        DataManager.getInstance().getCourseZone(mScene, mPageSize, mPageNumber, new ApiCallback<List<CourseInfo>>() {
            @Override
            public void onError(String errcode, String msg) {
                // After a failed refresh with no list shown the page resets to 0, so a later load
                // more asks for page 1; otherwise the page of the shown list is kept.
                mPageNumber = mCourseAdapter == null ? 0 : previousPage;
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                ToastUtils.showToast(R.string.toast_get_list_failed);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The empty view is hidden while a request is running and shown again only when
                // handleCourseList gets no data.
                binding.layoutEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<CourseInfo> data) {
                handleCourseList(data);
            }
        });
    }

    private void handleCourseList(List<CourseInfo> data) {
        // Both indicators are finished, because this method handles both refresh and load-more
        // results.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // An empty result clears any shown items and turns load-more off.
        if (data == null || data.size() == 0) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            if (mCourseAdapter != null) {
                mCourseAdapter.clearData();
            }
            binding.refreshLayout.setEnableLoadMore(false);

        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
            // The first non-empty result builds the adapter and leaves the load-more state as it
            // was.
            if (mCourseAdapter == null) {
                mCourseAdapter = new CourseAdapter(this, data);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                binding.rvCourse.setLayoutManager(gridLayoutManager);
                binding.rvCourse.setAdapter(mCourseAdapter);
            } else {
                mCourseAdapter.clearData();
                mCourseAdapter.addAllData(data);
                // With a page size of 30, a page of 30 keeps load-more on and a page of 12 turns
                // it off.
                binding.refreshLayout.setEnableLoadMore(data.size() >= mPageSize);
            }
        }
        mSkeletonScreen.hide();
    }

    private void loadMoreData() {
        // Raised before the request, e.g. from 1 to 2, so the callback sees the page it asked for.
        mPageNumber++;
        DataManager.getInstance().getCourseZone(mScene, mPageSize, mPageNumber, new ApiCallback<List<CourseInfo>>() {
            @Override
            public void onError(String errcode, String msg) {
                // Undoes the increment; after a failed empty refresh set it to 0, a failed load
                // more goes 1 back to 0, and the clamp keeps it from dropping below 0.
                mPageNumber--;
                if (mPageNumber < 0) {
                    mPageNumber = 0;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                ToastUtils.showToast(R.string.load_more_fail);
            }

            @Override
            public void onSuccess(List<CourseInfo> data) {
                // An empty page turns load-more off but keeps the items already shown.
                if (data == null || data.size() <= 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    // Without an adapter no earlier refresh returned data, so this page builds the list.
                    if (mCourseAdapter == null) {
                        handleCourseList(data);
                    } else {
                        mCourseAdapter.addAllData(data);
                    }
                    binding.refreshLayout.setEnableLoadMore(data.size() >= mPageSize);
                }
                // Both indicators are finished after every successful load-more result, empty or
                // not.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_dance_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
