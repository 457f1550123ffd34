/*
 * A title bar that inflates its layout into itself, takes a fixed id and keeps references to its
 * child views. When XML attributes are given, the TitleBar styleable sets the title text, which
 * optional parts are visible, the bar color and the finish button background. Public setters later
 * attach click listeners or change the title.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import unnamed.StringUtils;

/**
 * 标题Bar
 */
public class TitleHeaderView extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvCancel;
    private Button mBtnFinish;

    private RelativeLayout mLayoutRoot;
    private View mLayoutBack;
    private View mBtmDivide;

    public TitleHeaderView(Context context) {
        this(context, null);
    }

    public TitleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 添加标识
        setId(R.id.title_header_bar);
        // Inflating with this view as the root attaches the layout's views as children, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_header, this);
        mLayoutRoot = findViewById(R.id.layout_header_title);
        mLayoutBack = findViewById(R.id.header_img_back);
        mTvTitle = findViewById(R.id.header_tv_title);
        mTvCancel = findViewById(R.id.header_tv_cancel);
        mBtnFinish = findViewById(R.id.header_btn_sumbit);
        mBtmDivide = findViewById(R.id.header_btm_divide);

        // The one-argument constructor passes null here, so none of the attribute defaults below
        // apply and every child keeps its inflated state.
        if (attrs != null) {
            // 获取自定义属性
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.TitleBar);

            // 标题文字
            String titleText = a.getString(1);
            // An empty or missing title leaves the inflated text in place.
            if (!StringUtils.isEmpty(titleText)) {
                mTvTitle.setText(titleText);
            }

            // 是否显示本页的取消
            boolean isShowCancel = a.getBoolean(3, false);
            // Unless set in XML, the cancel text, finish button and divider are hidden and the
            // back view is shown.
            mTvCancel.setVisibility(isShowCancel ? VISIBLE : GONE);

            // 是否显示返回图标
            boolean isParentHasBack = a.getBoolean(2, true);
            mLayoutBack.setVisibility(isParentHasBack ? VISIBLE : GONE);

            // 是否显示右侧完成按钮
            boolean isShowSumbit = a.getBoolean(4, false);
            mBtnFinish.setVisibility(isShowSumbit ? VISIBLE : GONE);

            //是否显示底部分割线
            boolean isShowBtmDivide = a.getBoolean(6, false);
            mBtmDivide.setVisibility(isShowBtmDivide ? VISIBLE : GONE);

            // 标题背景色
            int barBgColor = a.getColor(0, -1);
            // -1 is the default and also a valid color (opaque white), so an attribute color equal
            // to -1 is never applied.
            if (barBgColor != -1) {
                mLayoutRoot.setBackgroundColor(barBgColor);
            }
            // 完成按钮背景
            int scanBg = a.getResourceId(5, R.drawable.btn_black);
            // Without index 5, the finish button falls back to R.drawable.btn_black.
            Drawable scanBgDrawable = getResources().getDrawable(scanBg);
            if (scanBgDrawable != null) {
                mBtnFinish.setBackground(scanBgDrawable);
            }
            // recycle must come after the last read from the TypedArray.
            a.recycle();
        }
    }

    /**
     * 返回
     *
     * @param listener listener
     */
    public void setBackImageClickListener(OnClickListener listener) {
        // findViewById returns null when the inflated layout lacks the id, and these checks then
        // make the setter do nothing.
        if (null != mLayoutBack) {
            mLayoutBack.setOnClickListener(listener);
        }
    }

    /**
     * 取消
     *
     * @param listener listener
     */
    public void setBackTxtClickListener(OnClickListener listener) {
        if (null != mTvCancel) {
            mTvCancel.setOnClickListener(listener);
        }
    }

    /**
     * 完成按钮
     *
     * @param listener listener
     */
    public void setRightClickListener(OnClickListener listener) {
        if (null != mBtnFinish) {
            mBtnFinish.setOnClickListener(listener);
        }
    }

    /**
     * Exposes the button itself so callers can change properties these setters don't cover.
     */
    public Button getBtnFinish() {
        return mBtnFinish;
    }

    /**
     * 修改Title
     *
     * @param sequence CharSequence
     */
    public void setTitle(CharSequence sequence) {
        mTvTitle.setText(sequence);
    }

    /**
     * Takes a string resource id, which TextView resolves to text.
     */
    public void setTitle(int resID) {
        mTvTitle.setText(resID);
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }
}
