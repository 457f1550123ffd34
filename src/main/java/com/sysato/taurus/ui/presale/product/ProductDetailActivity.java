/*
 * Product detail page: loads the detail for the ProductInfo it is given, fills an auto-playing
 * image banner with dot indicators, and renders the product introduction in a WebView. On success
 * it runs initImagePage, then initUIData, then scrolls down 20dp; a failed request or an empty SKU
 * list closes the page. The skeleton and buy button wait for the introduction to finish loading.
 * The title bar fades in with the scroll over a distance set in initUIData. Banner taps open the
 * common image viewer at the tapped image.
 */
package com.sysato.taurus.ui.presale.product;

import unnamed.WxShareHelper;

import com.sysato.taurus_common.image.ImageDetailActivity;

import com.sysato.taurus.data.DataManager;

import unnamed.Analytics;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.ProductDetailInfo;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.ApiCallback;
import com.sysato.taurus_common.utils.WebViewHelper;
import unnamed.StringUtils;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import unnamed.ActivityProductDetailBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import unnamed.CollectionUtils;
import com.sysato.taurus.ui.presale.personal.CustomerServiceHelper;
import com.sysato.taurus.ui.challenge.CoachBannerAdapter;

public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding, ProductDetailViewModel> {
    /**
     * Set only on a successful load with at least one SKU; initUIData, initImagePage and the
     * banner click all read it.
     */
    private ProductDetailInfo mDetailInfo = null;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque, set in
     * initUIData.
     */
    private int mMaxScrollChange;
    private SkeletonScreen mSkeleton;

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_FFFFFF), 0);
    }

    @Override
    public void initData() {
        // Put there by PreProductActivity's detail button; without it there is no id to load, so
        // the page closes.
        ProductInfo in = (ProductInfo) getIntent().getSerializableExtra("KeyExtras");
        if (in == null) {
            finish();
            return;
        }
        DataManager.getInstance().productDetail(in.id, new ApiCallback<ProductDetailInfo>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(ProductDetailInfo info) {
                // A product with no SKUs is treated like a failed load: toast, then close.
                if (info == null || CollectionUtils.isEmpty(info.skus)) {
                    ToastUtils.showToast(R.string.toast_get_product_detail_error);
                    finish();
                    return;
                }
                mDetailInfo = info;
                // The banner is built before initUIData, and the 20dp scroll runs after both.
                initImagePage();
                initUIData();
                binding.scrollView.scrollTo(0, DisplayUtils.dp2px(ProductDetailActivity.this, 20));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The error goes through ApiCallback's own handling first, then the page closes
                // because it has nothing to show.
                super.onError(errorCode, errorMessage);
                finish();
            }
        });
        // The skeleton shows while loading and is hidden when the introduction page finishes, or
        // straight away for a product with no introduction.
        mSkeleton = Skeleton.bind(binding.contentLayout).shimmer(false).load(R.layout.activity_product_detail_skeleton).show();
    }

    @Override
    public void initViewObservable() {
        // initUIData enables this button once the introduction finishes loading or turns out to be
        // empty.
        binding.buyButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(RouteAppletsActivity.class);
                Analytics.buriedPoint("mall", "click", map -> {
                    map.put("element_name", "go_to_wechat_mini_app_button");
                    return null;
                });
            }
        });
        binding.customerServiceButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens customer service with a fixed source label for this page; both buttons log
                // their click under the mall category.
                CustomerServiceHelper.startCustomerService(ProductDetailActivity.this, "商品详情");
                Analytics.buriedPoint("mall", "click", map -> {
                    map.put("element_name", "online_customer_service_button");
                    return null;
                });
            }
        });
        binding.scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int scrollX, int scrollY, int oldX, int oldY) {
                // Alpha follows the scroll: with a 450px distance, scrollY 225 gives 0.5 and the
                // 20dp start scroll gives 20/150, about 0.13; from 450 on, both views are held at
                // 1.
                float fy = (float) scrollY / mMaxScrollChange;
                if (fy >= 1.0f) {
                    // Alpha is written only when it differs from 1, so further scroll events past
                    // the limit change nothing.
                    if (binding.titleBarBg.getAlpha() != 1.0f) {
                        binding.titleBarBg.setAlpha(1.0f);
                    }
                    if (binding.titleText.getAlpha() != 1.0f) {
                        binding.titleText.setAlpha(1.0f);
                        return;
                    }
                    return;
                }
                binding.titleBarBg.setAlpha(fy);
                binding.titleText.setAlpha(fy);
            }
        });
    }

    private void initUIData() {
        if (CollectionUtils.isEmpty(mDetailInfo.skus)) {
            ToastUtils.showToast(R.string.toast_get_product_detail_error);
            finish();
            return;
        }
        if (!StringUtils.isEmpty(mDetailInfo.introduction)) {
            // The mini-app button is enabled only when the introduction finishes loading; a web or
            // HTTP error of the main frame, or any SSL error, closes the whole page.
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    binding.loadingView.setVisibility(View.GONE);
                    mSkeleton.hide();
                    binding.buyButton.setEnabled(true);
                }

                @Override
                public void onReceivedError(WebView webView, int i, String str, String str2) {
                    super.onReceivedError(webView, i, str, str2);
                    finish();
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    if (webResourceRequest.isForMainFrame()) {
                        finish();
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // WebViewClient's default cancels the load on an SSL error; the page then
                    // closes.
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    finish();
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    if (webResourceRequest.isForMainFrame()) {
                        finish();
                    }
                }
            });
            // The introduction string is handed to WebViewHelper to load into this WebView;
            // onPageFinished above then ends the loading state.
            WebViewHelper.loadH5Base64(mDetailInfo.introduction, binding.webView);
        } else {
            // No introduction: end the loading state at once with the same three steps as
            // onPageFinished.
            binding.loadingView.setVisibility(View.GONE);
            mSkeleton.hide();
            binding.buyButton.setEnabled(true);
        }
        // 150dp, for example 450px at 3x density; the scroll listener divides scrollY by it.
        mMaxScrollChange = DisplayUtils.dp2px(this, 150);
    }

    private void initImagePage() {
        // No top images means no banner data, no dots and no banner click handling.
        if (CollectionUtils.isEmpty(mDetailInfo.topContent)) {
            return;
        }
        // An adapter already set is refilled in place; otherwise a CoachBannerAdapter is created
        // and loops automatically every 5 seconds.
        BannerImageAdapter pageAdapter = (BannerImageAdapter) binding.banner.getAdapter();
        if (pageAdapter == null) {
            BannerImageAdapter<String> pageAdapter2 = new CoachBannerAdapter(mDetailInfo.topContent);
            binding.banner.setAdapter(pageAdapter2);
            binding.banner.setLoopTime(5000L);
            binding.banner.isAutoLoop(true);
        } else {
            pageAdapter.setDatas(mDetailInfo.topContent);
            pageAdapter.notifyDataSetChanged();
        }
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dot i matches banner page i, since one dot is added per topContent item below.
                for (int i = 0; i < binding.dotContainer.getChildCount(); i++) {
                    // Unselected dots use oval_gray here, the same as they start with below.
                    binding.dotContainer.getChildAt(i).setBackgroundResource(i == position ? R.drawable.oval_red : R.drawable.oval_gray);
                }
                binding.dotContainer.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle arguments = new Bundle();
                // Opens the ImageDetailActivity imported from taurus_common, not this package's,
                // at the tapped image; the cast needs topContent to be an ArrayList at runtime.
                arguments.putStringArrayList("KeyExtras", (ArrayList<String>) mDetailInfo.topContent);
                arguments.putInt("KeyExtrasData", position);
                startActivity(ImageDetailActivity.class, arguments);
            }
        });
        // Each dot is 7dp square with a 10dp right gap (dp9 holds 10dp); at 2x density that gives
        // 14px dots 20px apart.
        int dp7 = DisplayUtils.dp2px(this, 7);
        int dp9 = DisplayUtils.dp2px(this, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp7, dp7);
        layoutParams.setMargins(0, 0, dp9, 0);
        for (int i = 0; i < mDetailInfo.topContent.size(); i++) {
            View view = new View(this);
            // The first dot starts selected, matching the banner's first page.
            view.setBackgroundResource(i == 0 ? R.drawable.oval_red : R.drawable.oval_gray);
            binding.dotContainer.addView(view, layoutParams);
        }
        binding.banner.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WxShareHelper.getInstance().resetCallbacks();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
