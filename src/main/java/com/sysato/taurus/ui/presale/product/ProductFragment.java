/*
 * Loads up to 50 products when the fragment is created. On success it fills a ViewPager, builds
 * one dot and one tappable name label per product, and places the labels by translationX: the
 * selected label is centred, the next one peeks 95dp from the right edge, and later ones wait at
 * the screen width. Each scroll frame calls setIndicatorScrolled, which interpolates scale, grey
 * level and position for the labels of pages i, i + 1 and i + 2. When the offset returns to 0,
 * resetPageScroll snaps the labels into place. The label lists and start positions must be filled
 * by onSuccess before any scroll callback reads them.
 */
package com.sysato.taurus.ui.presale.product;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.ProductFragmentBinding;

/**
 * Product page with a ViewPager of products, a row of dots and one name label per product. The
 * labels of the two pages being scrolled between slide and scale with the page offset; the label
 * after them waits off the right edge.
 */
public class ProductFragment extends TBaseFragment<ProductFragmentBinding, ProductViewModel> {
    /**
     * Label for pager page k sits at index k, parallel to mListView.
     */
    private ArrayList<TextView> mListTvName = new ArrayList<>();
    /**
     * Inflated label rows whose translationX is moved, indexed the same way as mListTvName.
     */
    private ArrayList<View> mListView = new ArrayList<>();
    /**
     * Set by the first onPageScrolled call, which is otherwise ignored, so the initial callback
     * does not move the labels.
     */
    private boolean mIsFirst = false;
    /**
     * Centre x of label 0, computed from its measured width in initPostionValue.
     */
    private float mPowerStartX;//第一个标签的起始位置
    /**
     * Peek x is the screen width minus 95dp, e.g. 1080 - 285 = 795 px at density 3. Label i + 1
     * rests here, and label i + 2 slides in toward it.
     */
    private float mSlimStartX;//第二个标签的起始位置
    /**
     * Kept from the last successful load so the detail button can pick the product at the current
     * page; null until then.
     */
    private List<ProductInfo> mProductInfos;

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Without an attached activity no request is made, so the pager stays empty.
        if (activity == null) {
            return;
        } else {
            refreshData();
        }
    }

    private void refreshData() {
        // Requests page 1 with at most 50 items; the results feed the adapter, dots and labels in
        // onSuccess.
        DataManager.getInstance().productList(1, 50, new ApiCallback<List<ProductInfo>>(viewModel) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(List<ProductInfo> list) {
                Activity activity = getActivity();
                // The response can arrive after the screen is left, and the views are then not
                // touched.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A null or empty result keeps whatever is shown and only raises an error toast.
                if (list == null || list.size() == 0) {
                    ToastTipsView.showToastError(R.string.refresh_data_null);
                    return;
                }
                mProductInfos = list;
                ProductIndicatorAdapter indicatorAdapter = new ProductIndicatorAdapter(activity, list);
                binding.viewPager.setAdapter(indicatorAdapter);

                //指示点
                int witdh = DisplayUtils.dp2px(activity, 6);
                int rightMargin = DisplayUtils.dp2px(activity, 10);
                LinearLayout.LayoutParams ovalLayoutParams = new LinearLayout.LayoutParams(witdh, witdh);
                ovalLayoutParams.setMargins(0, 0, rightMargin, 0);
                // Dots are rebuilt from scratch, each 6dp square with a 10dp right gap; dot 0
                // starts red to match page 0.
                binding.dotContainer.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = new View(activity);
                    view.setBackgroundResource(i == 0 ? R.drawable.oval_red : R.drawable.oval_gray);
                    binding.dotContainer.addView(view, ovalLayoutParams);
                }

                binding.indicatorContainer.removeAllViews();
                for (int j = 0; j < list.size(); j++) {
                    // Each label row is inflated without a parent and then added to
                    // indicatorContainer; tapping a label animates the pager to its page unless
                    // that page is already current.
                    View indicatorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pre_product_item_indicator, null);
                    TextView tvTabName = indicatorView.findViewById(R.id.tv_name);
                    tvTabName.setText(list.get(j).name);
                    final int position = j;
                    tvTabName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.viewPager.getCurrentItem() != position) {
                                binding.viewPager.setCurrentItem(position, true);
                            }
                        }
                    });
                    mListTvName.add(tvTabName);
                    mListView.add(indicatorView);
                    binding.indicatorContainer.addView(indicatorView);
                }
                // Order matters: the start positions must exist before the labels are styled and
                // placed, and index 1 is read only when a second label exists.
                initPostionValue();
                setSelectIndicator();
                setIndicatorPostion();
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    private void initPostionValue() {
        // Label 0 is measured with unspecified constraints so its width is known before layout.
        // (screen - width) / 2 is integer division, e.g. (1080 - 200) / 2 = 440.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mListTvName.get(0).measure(w, h);
        int tvWidth = mListTvName.get(0).getMeasuredWidth();
        mPowerStartX = (DisplayUtils.getScreenSize(getActivity()).x - tvWidth) / 2;
        mSlimStartX = (DisplayUtils.getScreenSize(getActivity()).x - DisplayUtils.dp2px(getActivity(), 95));
    }

    //初始化启动位置
    private void setIndicatorPostion() {
        mListView.get(0).setTranslationX(mPowerStartX);
        if (mListView.size() > 1) {
            mListView.get(1).setTranslationX(mSlimStartX);
        }
        // Labels past the second wait off the right edge until their page comes near.
        for (int k = 2; k < mListView.size(); k++) {
            mListView.get(k).setTranslationX(DisplayUtils.getScreenSize(getActivity()).x);
        }
    }

    private void setSelectIndicator() {
        // Label 0 starts selected: bold, white and full scale. Every other label is grey, pivoted
        // at bottom centre so it shrinks toward its baseline, and scaled to 0.43, the same floor
        // setIndicatorScrolled uses.
        for (int i = 0; i < mListView.size(); i++) {
            if (i == 0) {
                mListTvName.get(i).getPaint().setFakeBoldText(true);
                mListTvName.get(i).setTextColor(getResources().getColor(R.color.white));
            } else {
                mListTvName.get(i).getPaint().setFakeBoldText(false);
                mListTvName.get(i).setTextColor(getResources().getColor(R.color.fc2));
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                mListTvName.get(i).measure(w, h);
                mListTvName.get(i).setPivotX(mListTvName.get(i).getMeasuredWidth() / 2);
                mListTvName.get(i).setPivotY(mListTvName.get(i).getMeasuredHeight());
                mListTvName.get(i).setScaleX(0.43f);
                mListTvName.get(i).setScaleY(0.43f);
            }
        }
    }

    //页滑动停止时，重置scroll的位置
    private void resetPageScroll(int currentPosition) {
        // Offsets just inside 0 and 1 are passed, e.g. page 3 becomes setIndicatorScrolled(2,
        // 0.999): label 2 is nearly off to the left, label 3 nearly centred and label 4 at the
        // peek.
        float value = 0;
        if (currentPosition == 0) {
            value = 0.001f;
        } else {
            value = 0.999f;
        }
        Logger.i("resetPageScroll index=" + currentPosition);
        // A later page settles as the end of the scroll from the page before it.
        setIndicatorScrolled(currentPosition == 0 ? 0 : currentPosition - 1, value, true);
    }

    /**
     * Moves and scales the labels of page i and page i + 1 for an offset between them; the label
     * of page i + 2 slides between the peek position and the right edge.
     */
    private void setIndicatorScrolled(int i, float value, boolean paramBoolean) {
        Logger.i("setIndicatorScrolled start index=" + i + ",positionOffset=" + value + ",paramBoolean=" + paramBoolean);
        // Only the upper bound is clamped. scrollValue drives scale and colour, while the raw
        // value drives the positions of labels i + 1 and i + 2.
        float scrollValue = value;
        if (value > 1) {//偏移量最大取1
            scrollValue = 1f;
        }

        int screenX = DisplayUtils.getScreenSize(getActivity()).x;
        TextView mCurSelectTv = mListTvName.get(i);
        // Label i shrinks as the offset grows, never below 0.43, and its grey level fades from 255
        // at offset 0 to 100 at offset 1.
        mCurSelectTv.setScaleX(Math.max((1 - scrollValue), 0.43f));
        mCurSelectTv.setScaleY(Math.max((1 - scrollValue), 0.43f));
        mCurSelectTv.setPivotX(mCurSelectTv.getWidth() / 2);
        mCurSelectTv.setPivotY(mCurSelectTv.getHeight());
        int trColor = (int) ((1 - scrollValue) * 155f + 100f);
        mCurSelectTv.setTextColor(Color.rgb(trColor, trColor, trColor));

        // Label i moves from its centre at offset 0 to -1.1 times that centre at offset 1, e.g.
        // centre 440 at offset 0.5 gives round(440 * -0.05) = -22.
        float curStartX = (screenX - mCurSelectTv.getWidth()) / 2;
        mListView.get(i).setTranslationX(Math.round(curStartX * (1 - 2.1f * scrollValue)));

        //第二个
        if (mListTvName.size() < i + 2) {
            return;
        }
        TextView leftTv = mListTvName.get(i + 1);
        // Label i + 1 grows from 0.43 to full size as the offset reaches 1, with its colour rising
        // from 100 to 255.
        leftTv.setScaleX(Math.max(scrollValue, 0.43f));
        leftTv.setScaleY(Math.max(scrollValue, 0.43f));
        leftTv.setPivotX(leftTv.getWidth() / 2);
        leftTv.setPivotY(leftTv.getHeight());
        int textColor = (int) (scrollValue * 155f + 100f);
        leftTv.setTextColor(Color.rgb(textColor, textColor, textColor));

        // Label i + 1 slides from the peek x toward its centre, e.g. centre 440, peek 795 and
        // offset 0.5 give 440 + 355 * 0.5 = 617.5, rounded to 618.
        float centreX = (screenX - leftTv.getWidth()) / 2;
        float start = centreX + (mSlimStartX - centreX) * (1 - value);
        mListView.get(i + 1).setTranslationX(Math.round(start));
        // When present, label i + 2 moves from the screen width toward the peek x, taking the
        // place that label i + 1 leaves.
        if (mListView.size() > i + 2) {
            mListView.get(i + 2).setTranslationX(Math.round(mSlimStartX + (screenX - mSlimStartX) * (1 - value)));
        }
    }

    @Override
    public void initViewObservable() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float value, int paramInt2) {//position,positionOffset,positionOffsetPixels
                if (!mIsFirst) {//跳过第一次回调
                    mIsFirst = true;
                    return;
                }
                // Every scroll frame interpolates the labels. An offset of exactly 0 means the
                // page has settled, so resetPageScroll sets the resting layout for page i.
                setIndicatorScrolled(i, value, false);
                if (value == 0) {
                    resetPageScroll(i);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selection only recolours the dots; label styling follows the scroll callbacks.
                for (int j = 0; j < binding.dotContainer.getChildCount(); j++) {
                    binding.dotContainer.getChildAt(j).setBackgroundResource(j == position ? R.drawable.oval_red : R.drawable.oval_gray);
                }
                binding.dotContainer.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens before the first successful load. Otherwise the current page's
                // product is passed under KeyExtras, and the cast to Serializable is checked at
                // runtime.
                if (!CollectionUtils.isEmpty(mProductInfos)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KeyExtras", (Serializable) mProductInfos.get(binding.viewPager.getCurrentItem()));
                    startActivity(ProductDetailActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_pre_product;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
