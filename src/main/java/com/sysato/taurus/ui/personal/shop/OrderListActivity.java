package com.sysato.taurus.ui.personal.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.ui.presale.personal.CustomerServiceHelper;
import com.sysato.taurus.ui.presale.personal.InvitationCodeActivity;
import com.sysato.taurus.ui.presale.personal.OrderAdapter;
import com.sysato.taurus.widget.refresh.RefreshHeadView;
import unnamed.StringUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import unnamed.ActivityOrderListBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class OrderListActivity extends TBaseActivity<ActivityOrderListBinding, BaseViewModel> {
    private OrderAdapter mAdapter;
    private int mPageSize = 30;
    private int mPageNum = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        binding.orderRecyclerView.setNestedScrollingEnabled(false);
        binding.refreshLayout.setHeaderView(new RefreshHeadView(this));
        Unicorn.addUnreadCountChangeListener(mUnreadCountChangeListener, true);
        // Load-more waits for the first page, whose answer makes the list's adapter.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.startRefresh();

    }

    private void loaderMore(){
        DataManager.getInstance().getSaleMyUserInfo(mPageSize, mPageNum, new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo data) {
                if (null != data && null != data.orders) {
                    if (data.orders.size() >= mPageSize) {
                        binding.refreshLayout.setEnableLoadmore(true);
                    } else {
                        binding.refreshLayout.setEnableLoadmore(false);
                    }
                    mAdapter.addOrderList(data.orders);
                }
                binding.refreshLayout.finishLoadmore();
            }
            @Override
            public void onError() {
                // The page was not loaded, so the next load-more asks for it again.
                mPageNum--;
                binding.refreshLayout.finishLoadmore();
            }
            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.customerServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开客服
                CustomerServiceHelper.startCustomerService(OrderListActivity.this, "个人中心");
            }
        });

        binding.invitationCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //邀请码
                startActivity(InvitationCodeActivity.class);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPageSize = 30;
                mPageNum = 1;
                refreshUserData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mPageNum++;
                loaderMore();
            }
        });
    }

    private void refreshUserData() {
        DataManager.getInstance().getSaleMyUserInfo(mPageSize, mPageNum,  new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo data) {
                if (null != data) {
                    UserInfoManager.getInstance().setPersonalInfo(data.toCommon());
                    boolean hasOrders = CollectionUtils.isEmpty(data.orders);
                    binding.emptyView.setVisibility(hasOrders ? VISIBLE : GONE);
                    binding.emptyTip.setVisibility(hasOrders ? VISIBLE : GONE);

                    binding.orderHeader.setVisibility(hasOrders ? GONE : VISIBLE);
                    binding.customerServiceButton.setVisibility(hasOrders ? GONE : VISIBLE);
                    binding.refreshLayout.setVisibility(hasOrders ? GONE : VISIBLE);

                    if (!hasOrders && !StringUtils.isEmpty(data.sysatoCodeContent)) {
                        binding.invitationCodeLayout.setVisibility(VISIBLE);
                        binding.invitationCodeText.setText(data.sysatoCodeContent);
                    } else {
                        binding.invitationCodeLayout.setVisibility(GONE);
                    }

                    if (!hasOrders) {
                        if (mAdapter == null) {
                            mAdapter = new OrderAdapter(OrderListActivity.this, data.orders);
                            LinearLayoutManager manager = new LinearLayoutManager(OrderListActivity.this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            binding.orderRecyclerView.setLayoutManager(manager);
                            binding.orderRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.clearAllData();
                            mAdapter.addOrderList(data.orders);
                            mAdapter.notifyDataSetChanged();
                            binding.orderRecyclerView.postInvalidate();
                        }
                        binding.refreshLayout.setEnableLoadmore(data.orders.size() >= mPageSize);
                    }
                }
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public void onError() {
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Unicorn.addUnreadCountChangeListener(mUnreadCountChangeListener, false);
    }

    private UnreadCountChangeListener mUnreadCountChangeListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            if (count > 0) {
                binding.imIcon.setBackgroundResource(R.mipmap.icon_im_light_on_msg);
            } else {
                binding.imIcon.setBackgroundResource(R.mipmap.icon_im_light_on);
            }
        }
    };
}
