/*
 * Deprecated mall page that fetches the product list, shows the first product's name and a cover
 * image, and opens ProductDetailActivity for that product. refreshData runs once from initData. A
 * non-empty result is stored in the view model's productList, which the detail button later reads.
 * setStoreBg fills the header from that same first item.
 */
package com.sysato.taurus.ui.presale.product;

import com.sysato.taurus.data.DataManager;

import unnamed.Analytics;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus_base.base.BaseActivity;
import unnamed.StatusBarUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.ApiCallback;
import unnamed.ImageLoader;

import java.util.List;
import java.util.Map;

import unnamed.ActivityPreProductBinding;
import unnamed.CollectionUtils;

@Deprecated
public class PreProductActivity extends BaseActivity<ActivityPreProductBinding, PreProductViewModel> {

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {
        // Called with the arguments 1 and 50; this callback answers true to isShowDialog, while
        // the detail page's callback answers false and shows a skeleton instead.
        DataManager.getInstance().productList(1, 50, new ApiCallback<List<ProductInfo>>(viewModel) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(List<ProductInfo> data) {
                // An empty result only shows a toast and leaves productList untouched, so the
                // detail button does nothing unless it already holds products.
                if (data == null || data.size() == 0) {
                    ToastUtils.showToast(R.string.refresh_data_null);
                } else {
                    PreProductActivity.this.viewModel.productList = data;
                    setStoreBg(data);
                }
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }

    private void setStoreBg(List<ProductInfo> list) {
        // Only the first product is used; nothing changes when the list or its coverMap is empty.
        if (CollectionUtils.isEmpty(list) || CollectionUtils.isEmpty(list.get(0).coverMap)) {
            return;
        }
        binding.nameText.setText(list.get(0).name);
        for (Map.Entry<String, List<String>> entry : list.get(0).coverMap.entrySet()) {
            // Only the cover whose key matches R_1_2, ignoring case, is loaded, using the first
            // URL of its list; other keys are skipped.
            if ("R_1_2".equalsIgnoreCase(entry.getKey())) {
                ImageLoader.loadDefault(binding.coverImage, entry.getValue().get(0), R.drawable.common_img_loading_normal, -1);
            }
        }
    }

    @Override
    public void initViewObservable() {
        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CollectionUtils.isEmpty(viewModel.productList)) {
                    Bundle arguments = new Bundle();
                    // ProductDetailActivity reads this ProductInfo back under the same KeyExtras
                    // key and closes if it is missing; the click is logged only when a product was
                    // passed.
                    arguments.putSerializable("KeyExtras", viewModel.productList.get(0));
                    startActivity(ProductDetailActivity.class, arguments);
                    Analytics.buriedPoint("mall", "click", map -> {
                        map.put("element_name", "more_detail_button");
                        return null;
                    });
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pre_product;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public String pageName() {
        return "mall";
    }
}
