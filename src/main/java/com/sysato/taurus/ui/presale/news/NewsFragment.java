/*
 * Shows a paged news feed in a RecyclerView under a collapsing app bar, with pull-to-refresh and
 * load-more. The view model's commands only raise boolean flags. This fragment observes those
 * flags, resets or advances mPageNumber, calls DataManager.newsList and clears the flag again. The
 * first successful refresh builds the adapter and layout manager, and later refreshes replace its
 * contents. Load-more appends to that same adapter, so it expects a refresh to have succeeded
 * first. Autoplay is driven by the isNowPlay and isForcePlay flags on each TaurusNews, which
 * scroll stops, lazy resume and lazy pause rewrite before a full adapter rebind.
 */
package com.sysato.taurus.ui.presale.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.TaurusNews;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.refresh.RefreshHeadView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.FragmentTabPreNewsBinding;

public class NewsFragment extends TBaseFragment<FragmentTabPreNewsBinding, NewsViewModel> {

    /**
     * Null until the first refresh returns a non-empty list, and null again after onDestroy; the
     * lifecycle hooks check for null before touching it.
     */
    private NewsListAdapter mNewsListAdapter;
    /**
     * Page number sent to newsList, starting at 1; refresh resets it to 1 and load-more increments
     * it.
     */
    private int mPageNumber = 1;
    /**
     * Page size sent with each request, and also the threshold that decides whether more pages
     * remain.
     */
    private int mPageSize = 30;
    /**
     * Completely visible range recorded at the last scroll stop; autoplay is reassigned only when
     * a new stop yields a different range.
     */
    private int mFirstIndex = 0;
    private int mLastIndex = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_pre_news;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        // Setting the flag back to false lets the next command cause a real change and fire this
        // callback again; that reset also fires the callback, which the get() check ignores.
        viewModel.uiEvents.refreshRequest.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiEvents.refreshRequest.get()) {
                    // Page 1 makes refreshData fetch the first page, whose results replace the
                    // whole list.
                    mPageNumber = 1;
                    refreshData();
                    viewModel.uiEvents.refreshRequest.set(false);
                }
            }
        });
        viewModel.uiEvents.loadMoreRequest.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiEvents.loadMoreRequest.get()) {
                    // The page is advanced before the request is sent. If it fails, the number is
                    // rolled back, so the next load-more asks for the same page again.
                    mPageNumber ++;
                    loadMoreData();
                    viewModel.uiEvents.loadMoreRequest.set(false);
                }
            }
        });

        binding.newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // The cast relies on the manager installed in refreshData; the null check
                    // skips the work while no manager is set.
                    FixedForAppBarLayoutManager layoutManager = (FixedForAppBarLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null){
                        // Both positions are -1 when no item is fully on screen, for example when
                        // a single row is taller than the list.
                        int firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastIndex = layoutManager.findLastCompletelyVisibleItemPosition();
                        List<TaurusNews> list = mNewsListAdapter.getList();
                        // Every item's play flags are cleared first, so at most one item is marked
                        // to play after this pass.
                        for (TaurusNews headImageNews : list) {
                            headImageNews.isNowPlay = false;
                            headImageNews.isForcePlay = false;
                        }
                        //滚动停止且可见范围变化时，在 WiFi 下自动播放完整可见的条目
                        if (mNewsListAdapter.isWifi() && (firstIndex != mFirstIndex || lastIndex != mLastIndex)){
                            // When both ends are valid the first fully visible item wins; a range
                            // of 3 to 5 marks item 3.
                            if (firstIndex >= 0 && lastIndex >= 0){
                                list.get(firstIndex).isNowPlay = true;
                            } else if (firstIndex >= 0) {
                                list.get(firstIndex).isNowPlay = true;
                            } else if (lastIndex >= 0){
                                list.get(lastIndex).isNowPlay = true;
                            }
                        }
                        // Recorded whether or not autoplay ran, so a later stop on the same range
                        // leaves every item stopped.
                        mLastIndex = lastIndex;
                        mFirstIndex = firstIndex;
                        // A full rebind lets every row pick up its new play flags.
                        mNewsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void refreshData() {
        DataManager.getInstance().newsList(mPageNumber, mPageSize, new ApiCallback<List<TaurusNews>>(viewModel) {

            @Override
            public void onError() {
                // On failure the current list and page number are kept; only the indicator is
                // stopped and a toast shown.
                binding.refreshLayout.finishRefreshing();
                ToastTipsView.showToastError(R.string.refresh_data_fail);
            }

            @Override
            public void onSuccess(List<TaurusNews> taurusNewsList) {
                Activity context = getActivity();
                // The result can arrive after the fragment has left its activity; returning here
                // also skips finishRefreshing.
                if (context == null || context.isFinishing()) return;
                // An empty page disables load-more but leaves whatever the adapter already holds.
                if (taurusNewsList == null || taurusNewsList.size() == 0) {
                    ToastTipsView.showToastError(R.string.refresh_data_null);
                    binding.refreshLayout.setEnableLoadmore(false);
                } else {
                    // Only the first video in the returned page is marked to play.
                    for (TaurusNews taurusNews : taurusNewsList) {
                        if (taurusNews.isVideo()) {
                            taurusNews.isNowPlay = true;
                            break;
                        }
                    }
                    if (mNewsListAdapter == null) {
                        mNewsListAdapter = new NewsListAdapter(context, taurusNewsList);
                        FixedForAppBarLayoutManager layoutManager = new FixedForAppBarLayoutManager(context);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        binding.newsRecyclerView.setNestedScrollingEnabled(false);
                        binding.newsRecyclerView.setLayoutManager(layoutManager);
                        binding.newsRecyclerView.setAdapter(mNewsListAdapter);
                    } else {
                        // Later refreshes reuse the existing adapter and swap its contents instead
                        // of creating a new one.
                        mNewsListAdapter.clearList();
                        mNewsListAdapter.addList(taurusNewsList);
                        mNewsListAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than mPageSize, for example 12 of 30, means this was the last
                    // page, so load-more is turned off; a full page turns it on again.
                    binding.refreshLayout.setEnableLoadmore(taurusNewsList.size() >= mPageSize);

                    // An offset of 0 is the fully expanded position of an AppBarLayout, so the bar
                    // is reopened to match the list being back at its first page.
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                    // If the app bar has no behavior or a behavior of another type, the reset is
                    // skipped.
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                        if (appBarBehavior.getTopAndBottomOffset() != 0){
                            appBarBehavior.setTopAndBottomOffset(0);
                        }
                    }
                }
                // Runs for empty and non-empty results alike, ending the refresh state in both
                // cases.
                binding.refreshLayout.scrollTo(0,0);
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    private void loadMoreData() {
        // Puts the layout into its loading-more state before the request; both callbacks end it
        // with finishLoadmore.
        binding.refreshLayout.startLoadMore();
        DataManager.getInstance().newsList(mPageNumber, mPageSize, new ApiCallback<List<TaurusNews>>(viewModel) {

            @Override
            public void onError() {
                mPageNumber --;
                binding.refreshLayout.finishLoadmore();
                ToastTipsView.showToastError(R.string.load_more_fail);
            }

            @Override
            public void onSuccess(List<TaurusNews> taurusNewsList) {
                // A short page, such as 12 of 30, or an empty one ends paging by disabling
                // load-more; a full page of 30 leaves it on.
                if (taurusNewsList != null && taurusNewsList.size() > 0) {
                    mNewsListAdapter.addList(taurusNewsList);
                    if (taurusNewsList.size() < mPageSize) {
                        binding.refreshLayout.setEnableLoadmore(false);
                    }
                } else {
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                binding.refreshLayout.finishLoadmore();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
        FragmentActivity context = getActivity();
        // Without an activity neither the header, the offset listener nor the first refresh is set
        // up.
        if (context != null) {
            binding.refreshLayout.setHeaderView(new RefreshHeadView(context));
            binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the bar is fully expanded and negative while it
                    // collapses, so its absolute value is the distance collapsed.
                    int absOffset = Math.abs(verticalOffset);
                    float totalScrollRange = binding.appBarLayout.getTotalScrollRange();
                    // With a range of 600 the expanded header stays visible up to an offset of
                    // 500, and the collapsed title image takes over beyond that.
                    if (absOffset <= totalScrollRange / 1.2) {
                        binding.collapsedTitleImage.setVisibility(View.GONE);
                        binding.expandedHeader.setVisibility(View.VISIBLE);
                        // Alpha is the offset divided by half the range, times 255. With a range
                        // of 600 and an offset of 150 that gives 127. Past half the range the
                        // value is capped at 255.
                        binding.collapsedTitleImage.setAlpha(Math.min(255, (int) ((float) (absOffset * 1.0 / (totalScrollRange / 2)) * 255)));
                    } else {
                        binding.collapsedTitleImage.setVisibility(View.VISIBLE);
                        binding.expandedHeader.setVisibility(View.GONE);
                        // In this branch the offset is always past half the range, so the value is
                        // capped at 255; an offset of 550 of 600 gives 467 before the cap.
                        binding.collapsedToolbarImage.setAlpha(Math.min(255, (int) ((float) (absOffset * 1.0 / (totalScrollRange / 2)) * 255)));
                    }
                }
            });
            binding.refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        // Re-marks only the first video as playing; flags on other items are left as they are.
        if (mNewsListAdapter != null && !CollectionUtils.isEmpty(mNewsListAdapter.getList())){
            List<TaurusNews> list = mNewsListAdapter.getList();
            for (TaurusNews headImageNews : list) {
                if (headImageNews.isVideo()){
                    headImageNews.isNowPlay = true;
                    break;
                }
            }
            mNewsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        // Clears the play flags on every video so that no row keeps playing while the fragment is
        // paused.
        if (mNewsListAdapter != null && !CollectionUtils.isEmpty(mNewsListAdapter.getList())){
            List<TaurusNews> list = mNewsListAdapter.getList();
            for (TaurusNews headImageNews : list) {
                if (headImageNews.isVideo()){
                    headImageNews.isNowPlay = false;
                    headImageNews.isForcePlay = false;
                }
            }
            mNewsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsListAdapter != null){
            // After the adapter's player reference is cleared, the field is nulled so that later
            // lifecycle calls skip their adapter work.
            mNewsListAdapter.setPlayerNull();
            mNewsListAdapter = null;
        }
    }
}
