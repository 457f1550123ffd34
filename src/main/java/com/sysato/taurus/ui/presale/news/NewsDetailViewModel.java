/*
 * A small view model for the news detail pages; its one action closes the current page through the
 * base class's finish.
 */
package com.sysato.taurus.ui.presale.news;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.mvvm.base.BaseViewModel;

public class NewsDetailViewModel extends BaseViewModel {
    public NewsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }
}
