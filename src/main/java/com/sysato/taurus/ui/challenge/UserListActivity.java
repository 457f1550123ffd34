/*
 * Shows a user's follow list and fans list under two tabs, backed by FollowFanViewModel. initData
 * takes the user either as a serialized UserPageInfo or as plain extras, and finishes at once if
 * neither yields one; otherwise it starts a refresh and builds the tabs. Pull-to-refresh reloads
 * page 1 and load-more raises the page. Both are routed by mCurrentType to the follow or the fans
 * request. View-model events then update the tab counts, the empty view and whether more pages can
 * load, while choosing a tab switches mCurrentType, clears the list and reloads.
 */
package com.sysato.taurus.ui.challenge;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.FollowAndFansInfo;
import com.sysato.taurus.entity.FollowInfo;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus_base.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import unnamed.FollowFanViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RouterFacade;
import unnamed.StringUtils2;
import unnamed.UserListBinding;

/**
 * 关注和粉丝列表
 */
public class UserListActivity extends BaseActivity<UserListBinding, FollowFanViewModel> {

    /**
     * These are the values of mCurrentType. Only TYPE_FOLLOW is tested for, so any other value,
     * including null, selects and loads the fans list.
     */
    public static final String TYPE_FOLLOW = "FOLLOW";
    public static final String TYPE_FANS = "FANS";
    /**
     * Static, so it is shared by every instance of this screen; each instance keeps its own type
     * in mCurrentType and copies it here before it requests a list.
     */
    public static String CURRENT_TYPE;
    /**
     * Set from the intent in initData or handleCommonJump, then replaced by tab selection.
     */
    private String mCurrentType;
    private TabLayout.Tab mTabFollow;
    private TabLayout.Tab mTabFans;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_list;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        // KeyExtrasData carries a serialized UserPageInfo and KeyExtras the list type; both are
        // replaced when the intent has a non-empty accountId.
        UserPageInfo userPageInfo = (UserPageInfo) getIntent().getSerializableExtra("KeyExtrasData");
        mCurrentType = (String) getIntent().getSerializableExtra("KeyExtras");
        userPageInfo = handleCommonJump(userPageInfo);
        if (userPageInfo == null) {
            //参数异常：页面直接关闭
            finish();
            return;
        }
        viewModel.setUserPageInfo(userPageInfo);
        binding.titleBar.mTitleTxt.setText(userPageInfo.username);
        // Starts the refresh layout's refresh, which the listener from initViewObservable answers
        // by loading page 1 of the current type.
        binding.refreshLayout.autoRefresh();

        // Tabs are built after the view model holds userPageInfo, because their initial labels
        // read its counts.
        initTabLayout();

        // Another screen can post a new follow status under this key. It is written into the
        // FollowInfo held by the view model, and notifyChange makes bound views re-read it even
        // though the field still holds the same object.
        RouterFacade.get("refresh_follow_status", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                ObservableField<FollowInfo> info = viewModel.getInfo();
                if (info != null) {
                    FollowInfo followInfo = info.get();
                    if (followInfo != null) {
                        followInfo.followStatus = status;
                        info.notifyChange();
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the view model fetches the next
                // page.
                viewModel.setPageNumber(viewModel.getPageNumber() + 1);
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1.
                viewModel.setPageNumber(1);
                refreshData();
            }
        });

        // 关注列表事件
        viewModel.getFollowListEvent().observe(this, new Observer<FollowAndFansInfo>() {
            @Override
            public void onChanged(FollowAndFansInfo followAndFansInfo) {
                // The tab label switches from the count in userPageInfo to the total reported with
                // the list.
                mTabFollow.setText(String.format(getString(R.string.text_follow_num), followAndFansInfo.getTransTotal()));
            }
        });

        viewModel.getReFreshFollowEvent().observe(this, new Observer<List<FollowInfo>>() {
            @Override
            public void onChanged(List<FollowInfo> list) {
                // Load-more stays on only when a full page came back. With a page size of 20, 20
                // items allow another page and 7 items switch it off. The empty view appears only
                // for an empty list.
                binding.refreshLayout.setEnableLoadMore(list.size() >= viewModel.getPageSize());
                binding.refreshLayout.finishRefresh();
                binding.emptyView.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
                binding.emptyView.setEmptyData(R.mipmap.icon_eye, getString(R.string.follow_none));
            }
        });

        viewModel.getErrorEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                // An error ends both the refresh and the load-more indicators, so neither keeps
                // spinning.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });

        // 粉丝列表事件
        viewModel.getFansListEvent().observe(this, new Observer<FollowAndFansInfo>() {
            @Override
            public void onChanged(FollowAndFansInfo followAndFansInfo) {
                mTabFans.setText(String.format(getString(R.string.text_fans_num), followAndFansInfo.getTransTotal()));
            }
        });

        viewModel.getReFreshFansEvent().observe(this, new Observer<List<FollowInfo>>() {
            @Override
            public void onChanged(List<FollowInfo> list) {
                binding.refreshLayout.setEnableLoadMore(list.size() >= viewModel.getPageSize());
                binding.refreshLayout.finishRefresh();
                binding.emptyView.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
                // Same handling as for follows, with the fans empty-state icon and text.
                binding.emptyView.setEmptyData(R.mipmap.icon_not_fans, getString(R.string.fans_none));
            }
        });

        viewModel.getLoadMoreEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                // hasMore from the view model decides whether another load-more is allowed.
                binding.refreshLayout.setEnableLoadMore(hasMore);
                binding.refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Tab 0 is follows and tab 1 is fans; the tab matching mCurrentType is added already selected.
     */
    private void initTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        mTabFollow = binding.tabLayout.newTab();
        mTabFans = binding.tabLayout.newTab();
        if (TYPE_FOLLOW.equals(mCurrentType)) {
            binding.tabLayout.addTab(mTabFollow, true);
            binding.tabLayout.addTab(mTabFans);
        } else {
            binding.tabLayout.addTab(mTabFollow);
            binding.tabLayout.addTab(mTabFans, true);
        }

        mTabFollow.setText(String.format(getString(R.string.text_follow_num),
                viewModel.getUserPageInfo().getFormatFollowCount()));
        mTabFans.setText(String.format(getString(R.string.text_fans_num),
                viewModel.getUserPageInfo().getFormatFansCount()));

        // The listener is added after the tabs, so the initial selection loads nothing; the first
        // load comes from autoRefresh in initData. Reselecting the current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mCurrentType = UserListActivity.TYPE_FOLLOW;
                    // Clearing the items and resetting to page 1 before refreshData keeps rows of
                    // the previous list out of the new one.
                    viewModel.items.clear();
                    viewModel.setPageNumber(1);
                    binding.refreshLayout.finishRefresh();
                    refreshData();
                    // Records a click on the user profile page, naming the chosen list and the
                    // profile's account id.
                    BuriedPointTracker.buriedPoint("user_profile", "click",
                            map -> {
                                map.put("element_name", "follow_list_button");
                                map.put("owner_account_id", viewModel.getUserPageInfo().accountId);
                                return null;
                            });
                } else if (tab.getPosition() == 1) {
                    mCurrentType = UserListActivity.TYPE_FANS;
                    viewModel.items.clear();
                    viewModel.setPageNumber(1);
                    binding.refreshLayout.finishRefresh();
                    refreshData();
                    BuriedPointTracker.buriedPoint("user_profile", "click",
                            map -> {
                                map.put("element_name", "follower_list_button");
                                map.put("owner_account_id", viewModel.getUserPageInfo().accountId);
                                return null;
                            });
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Builds the page info from plain extras when accountId is present and not empty; otherwise it
     * returns info unchanged. tabType also replaces mCurrentType, even when that extra is absent.
     */
    private UserPageInfo handleCommonJump(UserPageInfo info) {
        String accountId = getIntent().getStringExtra("accountId");
        if (!StringUtils2.isNullOrEmpty(accountId)) {
            String followCount = getIntent().getStringExtra("followCount");
            String fansCount = getIntent().getStringExtra("fansCount");
            String username = getIntent().getStringExtra("userName");
            mCurrentType = getIntent().getStringExtra("tabType");

            UserPageInfo userPageInfo = new UserPageInfo();

            // Counts must be decimal text: "12" gives 12, a missing or empty extra gives 0, and
            // any other text makes Long.parseLong throw NumberFormatException.
            long follow = !StringUtils2.isNullOrEmpty(followCount) ? Long.parseLong(followCount) : 0;
            long fans = !StringUtils2.isNullOrEmpty(fansCount) ? Long.parseLong(fansCount) : 0;

            userPageInfo.accountId = accountId;
            userPageInfo.followCount = follow;
            userPageInfo.fansCount = fans;
            userPageInfo.username = username;
            return userPageInfo;
        }

        return info;
    }

    private void refreshData() {
        binding.refreshLayout.autoRefresh();

        // The shared static type is set just before each request.
        CURRENT_TYPE = mCurrentType;
        if (TYPE_FOLLOW.equals(mCurrentType)) {
            viewModel.getFollowList();
        } else {
            viewModel.getFansList();
        }
    }

    /**
     * Mirrors refreshData but asks for the next page of the current list.
     */
    private void loadMoreData() {
        binding.refreshLayout.autoLoadMore();

        CURRENT_TYPE = mCurrentType;
        if (TYPE_FOLLOW.equals(mCurrentType)) {
            viewModel.loadFollow();
        } else {
            viewModel.loadFans();
        }
    }

    @Override
    public String pageName() {
        // The same page name is used by the click events recorded on tab selection.
        return "user_profile";
    }

}
