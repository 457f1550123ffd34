/*
 * Adds a loading dialog and page tracking to BaseLazyFragment. The two showDialog overloads share
 * one dialog field but use it differently: the resource-id version reuses any existing dialog,
 * while the string version dismisses a showing dialog and builds a new one each time. Tracking
 * follows onLazyResume and onLazyPause rather than the plain lifecycle, and uses the subclass's
 * binary name.
 */
package com.sysato.taurus.app;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.sysato.mvvm.base.BaseLazyFragment;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.widget.dialog.LoadingDialog;

import unnamed.PageTracker;

public abstract class TBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseLazyFragment<V, VM> {

    private LoadingDialog mLoadingDialog;

    @Override
    public void showDialog(int resId) {
        try {
            Activity activity = getActivity();
            // Shows nothing for an id of zero or below, or when there is no attached activity or
            // the activity is finishing.
            if (resId > 0 && null != activity && !activity.isFinishing()) {
                // Built only once, so later calls show the same dialog with its first message,
                // even when resId differs.
                if (null == mLoadingDialog) {
                    mLoadingDialog = new LoadingDialog(activity, resId);
                }
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDialog(String msgStr) {
        try {
            Activity activity = getActivity();
            if (null != activity && !activity.isFinishing()) {
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Replaced on every call, so the new message is always the one shown.
                mLoadingDialog = new LoadingDialog(activity, msgStr);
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
                // The dialog is kept after dismissal, so later showDialog(int) calls reuse it.
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        PageTracker.Companion.resumeFragment(getClass().getName());
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        PageTracker.Companion.pauseFragment(getClass().getName(), null, 0L);
    }

}
