/*
 * Wraps PopupWindow with a builder, PopupParams, that collects the context, size, content view or
 * layout, animation, dim level and touch settings. create() builds the window, inflates the layout
 * if one was given, and may dim the host Activity's window by setting its alpha. dismiss() sets
 * that alpha back to 1, so showing and dismissing must pair up on the same Activity. The getters
 * return the values handed to the builder.
 */
package com.sysato.taurus.widget.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    private int mPopupViewLayout;
    private View mPopupView;
    private int mWidth;
    private int mHeight;
    private int mAnimStyle;
    /**
     * Alpha applied to the host window while shown; 1 means no dimming.
     */
    private float mBgLevel;
    private Context mContext;
    private boolean mShowBg;
    private boolean mShowAnim;

    private boolean mTouchable;

    /**
     * Copies the builder's fields only; sizing, content, animation and touch setup happen in
     * PopupParams.create().
     */
    public CommonPopupWindow(PopupParams popupParams) {
        super(popupParams.mContext);
        mWidth = popupParams.mWidth;
        mHeight = popupParams.mHeight;
        mAnimStyle = popupParams.mAnimStyle;
        mBgLevel = popupParams.mBgLevel;
        mContext = popupParams.mContext;
        mPopupView = popupParams.mPopupView;
        mPopupViewLayout = popupParams.mPopupViewLayout;
        mShowBg = popupParams.mShowBg;
        mShowAnim = popupParams.mShowAnim;
        mTouchable = popupParams.mTouchable;

    }

    /**
     * 关闭时恢复窗口背景透明度
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 如果不是全透明背景的话就要设置
        if (mContext != null && mBgLevel != 1) {
            Window window = ((Activity) mContext)
                    .getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            window.setAttributes(params);
        }
    }

    public int getAnimStyle() {
        return mAnimStyle;
    }

    public float getBgLevel() {
        return mBgLevel;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the height given to the builder, which is 0 when create() passed WRAP_CONTENT to
     * setHeight.
     */
    @Override
    public int getHeight() {
        return mHeight;
    }

    public View getPopupView() {
        return mPopupView;
    }

    public int getPopupViewLayout() {
        return mPopupViewLayout;
    }

    /**
     * Returns the builder's width, which is 0 when create() passed WRAP_CONTENT to setWidth.
     */
    @Override
    public int getWidth() {
        return mWidth;
    }

    public boolean isShowAnim() {
        return mShowAnim;
    }

    public boolean isShowBg() {
        return mShowBg;
    }

    /**
     * Reports the builder flag, which create() also passes to setFocusable and setTouchable.
     */
    @Override
    public boolean isTouchable() {
        return mTouchable;
    }

    public static class PopupParams {

        /**
         * Starts at 1, so no dimming happens unless setBgLevel is called.
         */
        private float mBgLevel = 1.0f;
        private int mWidth;
        private int mHeight;
        private int mAnimStyle;
        private Context mContext;
        private View mPopupView;
        private int mPopupViewLayout;
        private boolean mShowBg = true;
        private boolean mShowAnim = true;
        private boolean mTouchable = true;

        public PopupParams setContext(Context c) {
            mContext = c;
            return this;
        }

        public PopupParams setWidth(int w) {
            mWidth = w;
            return this;
        }

        public PopupParams setHeight(int h) {
            mHeight = h;
            return this;
        }

        public PopupParams setAnimStyle(int styleRes) {
            mAnimStyle = styleRes;
            return this;
        }

        public PopupParams setBgLevel(float bgLevel) {
            mBgLevel = bgLevel;
            return this;
        }

        public PopupParams setPopupView(View popupView) {
            mPopupView = popupView;
            return this;
        }

        /**
         * A non-zero layout id wins over setPopupView: create() inflates it and replaces
         * mPopupView.
         */
        public PopupParams setPopupViewLayout(int popupViewLayout) {
            mPopupViewLayout = popupViewLayout;
            return this;
        }

        public PopupParams setShowBg(boolean showBg) {
            mShowBg = showBg;
            return this;
        }

        public PopupParams setShowAnim(boolean showAnim) {
            mShowAnim = showAnim;
            return this;
        }

        public PopupParams setTouchable(boolean touchable) {
            mTouchable = touchable;
            return this;
        }

        /**
         * Any exception during setup, such as a context that is not an Activity while mShowBg is
         * true, is printed and null is returned, so callers must check for null.
         */
        public CommonPopupWindow create() {
            try {
                // 自定义外观的PopupWindow
                CommonPopupWindow popupWindow = new CommonPopupWindow(this);
                // 设置弹出框的宽度和高度

                if (mWidth == 0) {
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    popupWindow.setWidth(mWidth);
                }

                if (mHeight == 0) {
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    popupWindow.setHeight(mHeight);
                }

                // 设置Layout资源
                if (mPopupViewLayout != 0) {
                    // Inflated with a null parent, so the root's layout params are not applied to
                    // any parent.
                    mPopupView = LayoutInflater.from(mContext).inflate(mPopupViewLayout, null);
                    popupWindow.mPopupView = mPopupView;
                }

                // 设置弹出窗体的外观
                popupWindow.setContentView(mPopupView);

                // The dim is applied at creation, before the window is shown.
                if (mShowBg) {
                    // 如果含有背景
                    Window window = ((Activity) mContext).getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = mBgLevel;
                    window.setAttributes(params);
                }

                // 设置动画
                if (mShowAnim && mAnimStyle != 0) {
                    popupWindow.setAnimationStyle(mAnimStyle);
                }

                // 透明背景，并设置焦点与触摸
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setFocusable(mTouchable);
                popupWindow.setTouchable(mTouchable);
                return popupWindow;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
