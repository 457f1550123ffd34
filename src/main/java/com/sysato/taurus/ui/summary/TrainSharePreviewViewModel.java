/*
 * Reacts to share outcomes through ShareCallback: completion or cancellation closes the screen,
 * while an error shows its message as an error toast.
 */
package com.sysato.taurus.ui.summary;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.share.ShareCallback;
import com.sysato.taurus.widget.ToastTipsView;

public class TrainSharePreviewViewModel extends BaseViewModel implements ShareCallback {

    public TrainSharePreviewViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastTipsView.showToastError(msg);
    }

    @Override
    public void onCancel() {
        finish();
    }
}
