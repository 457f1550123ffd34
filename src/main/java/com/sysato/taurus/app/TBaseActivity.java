/*
 * Adds a shared title bar, one loading dialog and page tracking to BaseActivity for Taurus
 * screens. initViewWithHand puts the status bar in dark mode and then looks up the view with id
 * title_header_bar. Each title helper does nothing, or returns null, when the layout has no such
 * view. The loading dialog is reused while it exists. onResume and onPause report the concrete
 * subclass's canonical name to PageTracker.
 */
package com.sysato.taurus.app;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.sysato.mvvm.base.BaseActivity;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.TitleHeaderView;
import com.sysato.taurus.widget.dialog.LoadingDialog;

import unnamed.PageTracker;
import unnamed.StatusBarUtils;

/**
 * description: Taurus BaseActivity
 */

public abstract class TBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    /**
     * Built by the first showDialog and set back to null by dismissDialog, so a dismissed dialog
     * is rebuilt on the next show.
     */
    private LoadingDialog mLoadingDialog;
    private TitleHeaderView mTitleHeaderView;

    private void initTitleBar() {
        // Stays null when the layout has no title_header_bar, which is why every helper below
        // checks it first.
        mTitleHeaderView = findViewById(R.id.title_header_bar);
        if (mTitleHeaderView != null) {
            // Default back action sends both the back image and the back text to onBackPressed;
            // subclasses can replace it through setBackClickListener.
            setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 设置返回键监听
     *
     * @param listener
     */
    protected void setBackClickListener(View.OnClickListener listener) {
        if (mTitleHeaderView != null) {
            // One listener serves both back targets, so they always act the same.
            mTitleHeaderView.setBackImageClickListener(listener);
            mTitleHeaderView.setBackTxtClickListener(listener);
        }
    }

    protected void setRightBtnClickListener(View.OnClickListener listener) {
        if (mTitleHeaderView != null) {
            mTitleHeaderView.setRightClickListener(listener);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setHeaderTitle(String title) {
        if (mTitleHeaderView != null) {
            mTitleHeaderView.setTitle(title);
        }
    }

    /**
     * 设置标题
     *
     * @param res 资源id
     */
    protected void setHeaderTitle(int res) {
        if (mTitleHeaderView != null) {
            mTitleHeaderView.setTitle(res);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    protected void setHeaderTitleColor(int color) {
        if (mTitleHeaderView != null) {
            mTitleHeaderView.setTitleColor(color);
        }
    }

    /**
     * 获得右侧按钮
     */
    protected Button getRightButton() {
        if (mTitleHeaderView != null) {
            return mTitleHeaderView.getBtnFinish();
        }
        // Callers must handle null when the layout has no title bar.
        return null;
    }

    @Override
    public void showDialog(String msgStr) {
        try {
            // An existing dialog only gets its message replaced, so repeated calls show one dialog
            // instead of stacking several.
            if (null == mLoadingDialog) {
                mLoadingDialog = new LoadingDialog(this, msgStr);
            } else {
                mLoadingDialog.setMsgString(msgStr);
            }
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                // Dropping the reference means the next showDialog builds a fresh dialog with its
                // new message.
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the runtime subclass name, so each screen is tracked under its own class.
        PageTracker.Companion.resumeActivity(getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.Companion.pauseActivity(getClass().getCanonicalName());
    }

    @Override
    public void initViewWithHand() {
        super.initViewWithHand();
        StatusBarUtils.setDarkMode(this);
        initTitleBar();
    }

}
