/*
 * Provides a header bar that fades from transparent to opaque white as a scroll offset grows.
 * initView must run before anything else: it inflates the layout, sizes the bar to the status bar
 * height plus 44dp, stores the fade distance and the caller's back image, and sets the click
 * listener on the bar's own back control. The owner then passes scroll offsets to
 * onObservableScrollViewListener, which switches between showing the caller's floating back image
 * and showing the bar's title, back control and divider.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

import unnamed.DisplayUtils;

public class HeaderGradientView extends RelativeLayout {

    private View mLayoutRoot;
    private TextView mTvTitle;
    private View mLayoutBack;
    private View mViewDivide;
    private View mImgBack;
    //渐变恒定的高度
    private int mHeight;

    public HeaderGradientView(Context context) {
        super(context);
    }

    public HeaderGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderGradientView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView(Context context, int height, View imgBack, OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_header_gradient, this);
        mLayoutRoot = findViewById(R.id.lg_root);
        mLayoutBack = findViewById(R.id.lg_img_gradient_back2);
        mTvTitle = (TextView) findViewById(R.id.lg_tv_gradient_title);
        mViewDivide = findViewById(R.id.lg_divide);

        //设置actionBar的高度
        int statusHeight = DisplayUtils.getStatusBarHeight(context);
        int actionBarHeight = statusHeight + DisplayUtils.dp2px(context, 44);
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
        mLayoutRoot.setLayoutParams(layoutParams);

        mHeight = height;
        mImgBack = imgBack;
        mLayoutBack.setOnClickListener(clickListener);

    }

    public void setTitleEllipsizeMid() {
        mTvTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At or above the top (t <= 0) the bar is fully transparent, and only the caller's back
        // image shows.
        if (t <= 0) {
            mLayoutRoot.setBackgroundColor(Color.argb(0, 48, 63, 159));
            mTvTitle.setVisibility(View.GONE);
            mImgBack.setVisibility(View.VISIBLE);
            mLayoutBack.setVisibility(View.GONE);
            mViewDivide.setVisibility(View.GONE);
        } else if (t < mHeight) {
            // Between zero and mHeight the white background's alpha rises linearly. With mHeight
            // 300 and t 150, percent is 0.5 and alpha is 127. This branch leaves the title and
            // back controls as the previous branch set them. A zero mHeight never reaches here for
            // a positive t, so the division is never by zero.
            float percent = (float) t / mHeight;
            int alpha = (int) (percent * 255);
            mLayoutRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            mViewDivide.setAlpha(percent * 255);
            mViewDivide.setVisibility(View.GONE);
        } else {
            // Once t reaches mHeight, the bar is opaque white and shows its own title, back
            // control and divider. The caller's back image is hidden but keeps its space.
            mTvTitle.setVisibility(View.VISIBLE);
            mImgBack.setVisibility(View.INVISIBLE);
            mLayoutBack.setVisibility(View.VISIBLE);
            mViewDivide.setVisibility(View.VISIBLE);
            mLayoutRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
