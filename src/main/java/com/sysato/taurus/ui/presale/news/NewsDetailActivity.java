/*
 * Shows a text news article. The article passed in the intent is read before the base class setup,
 * and initData fetches the full article and renders its HTML body in a WebView. Scrolling fades in
 * a white title bar. If the extra is missing or its id is not positive, the activity finishes and
 * initData loads nothing. A null response, or one particular server error code, shows a toast and
 * closes the page.
 */
package com.sysato.taurus.ui.presale.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.TaurusNews;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.ToastTipsView;

import unnamed.ActivityNewsDetailBinding;
import unnamed.ApiCallback;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;

public class NewsDetailActivity extends TBaseActivity<ActivityNewsDetailBinding, NewsDetailViewModel> implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Starts as the article from the intent and is replaced by the fetched full article.
     */
    private TaurusNews mNewsDetail;

    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque.
     */
    private int mHeight;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the article is known, or finish is requested, before the
        // base class setup.
        initParam();
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc1));
        StatusBarUtils.setLightMode(this);
    }

    public void initParam() {
        // Only an article with an id above zero is accepted; anything else falls through to
        // finish.
        Object obj = getIntent().getSerializableExtra("KeyExtras");
        if (null != obj) {
            TaurusNews newsDetail = (TaurusNews) obj;
            if (newsDetail.id > 0) {
                mNewsDetail = newsDetail;
                return;
            }
        }
        finish();
    }

    private void initView() {
        // 280 dp converted to pixels for this screen.
        mHeight = DisplayUtils.dp2px(this, 280);
        binding.scrollView.setOnObservableScrollViewListener(this);
    }

    @Override
    public void initData() {
        // Nothing is loaded when initParam rejected the intent.
        if (null == mNewsDetail) {
            return;
        }
        initView();
        DataManager.getInstance().newsDetail(mNewsDetail.id, new ApiCallback<TaurusNews>(viewModel) {
            @Override
            public void onSuccess(TaurusNews news) {
                if (null == news) {
                    ToastTipsView.showToastError(getString(R.string.toast_get_news_detail_error));
                    finish();
                    return;
                }
                // The content stays hidden until the article arrives; then the loading view is
                // swapped out for it.
                binding.loadingView.setVisibility(View.GONE);
                mNewsDetail = news;
                binding.setNewsInfo(mNewsDetail);
                // The body is an HTML string loaded inline with no base URL.
                binding.webView.loadDataWithBaseURL(null, news.bodyContent, "text/html", "UTF-8", null);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(String code, String message) {
                // Base error handling runs first. Only this one code also closes the page; other
                // errors leave it open.
                super.onError(code, message);
                if ("TAURUS_100004".equalsIgnoreCase(code)) {
                    ToastTipsView.showToastError(message);
                    finish();
                }
            }

            @Override
            public boolean isShowDialog() {
                // Turns off the callback's dialog; the layout has its own loading view.
                return false;
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // t is the vertical scroll offset. At 0 or above the top, the bar is hidden and
        // transparent. Between 0 and mHeight its alpha grows linearly; for example, with mHeight
        // 840, t 420 gives scale 0.5 and alpha 127. Past mHeight the bar is opaque and the back
        // icon hides.
        if (t <= 0) {
            binding.titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleBar.setVisibility(View.GONE);
            binding.backIcon.setVisibility(View.VISIBLE);
        } else if (t < mHeight) {
            float scale = (float) t / mHeight;
            int alpha = (int) (255 * scale);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.backIcon.setVisibility(View.VISIBLE);
            binding.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            binding.backIcon.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
