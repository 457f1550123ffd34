package com.sysato.taurus.ui.personal.shop;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.refresh.RefreshHeadView;

import java.util.List;

import unnamed.ActivityShopMallBinding;
import unnamed.ApiCallback;

public class ShopMallActivity extends TBaseActivity<ActivityShopMallBinding, ShopMallViewModel> {

    private ProductAdapter mProductAdapter;
    private int mPageNumber = 1;
    private int mPageSize = 30;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shop_mall;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        binding.refreshLayout.setHeaderView(new RefreshHeadView(this));
        binding.productRecyclerView.setNestedScrollingEnabled(false);
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        //刷新请求
        viewModel.flags.refreshRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.flags.refreshRequested.get()) {
                    mPageNumber = 1;
                    refreshData();
                    viewModel.flags.refreshRequested.set(false);
                }
            }
        });

        //加载更多请求
        viewModel.flags.loadMoreRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.flags.loadMoreRequested.get()) {
                    mPageNumber++;
                    loadMoreData();
                    viewModel.flags.loadMoreRequested.set(false);
                }
            }
        });

        binding.myOrderButton.setOnClickListener(new View.OnClickListener() {//我的订单
            @Override
            public void onClick(View v) {
                startActivity(OrderListActivity.class);
            }
        });
    }

    private void refreshData() {
        DataManager.getInstance().productList(mPageNumber, mPageSize, new ApiCallback<List<ProductInfo>>(viewModel) {

            @Override
            public void onError(String errorCode, String errormsg) {
                super.onError(errorCode, errormsg);
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public void onSuccess(List<ProductInfo> data) {
                if (data == null || data.size() == 0) {
                    ToastTipsView.showToastError(R.string.refresh_data_null);
                    binding.refreshLayout.setEnableLoadmore(false);
                } else {
                    if (mProductAdapter == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(ShopMallActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        binding.productRecyclerView.setLayoutManager(manager);
                    }
                    mProductAdapter = new ProductAdapter(ShopMallActivity.this, data);
                    binding.productRecyclerView.setAdapter(mProductAdapter);
                    binding.refreshLayout.setEnableLoadmore(data.size() >= mPageSize);
                }
                binding.refreshLayout.finishRefreshing();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    private void loadMoreData() {
        binding.refreshLayout.startLoadMore();
        DataManager.getInstance().productList(mPageNumber, mPageSize, new ApiCallback<List<ProductInfo>>(viewModel) {
            @Override
            public void onError() {
                mPageNumber--;
                binding.refreshLayout.finishLoadmore();
                ToastTipsView.showToastError(R.string.load_more_fail);
            }

            @Override
            public void onSuccess(List<ProductInfo> data) {
                if (data != null && data.size() > 0) {
                    mProductAdapter.addAllData(data);
                    if (data.size() < mPageSize) {
                        binding.refreshLayout.setEnableLoadmore(false);
                    }
                } else {
                    binding.refreshLayout.setEnableLoadmore(false);
                }
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
