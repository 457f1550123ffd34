package com.sysato.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The base view model of the mvvm screens: the taurus_base one, also constructible with its owner.
 */
public class BaseViewModel extends com.sysato.taurus_base.base.BaseViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, ViewModelOwner owner) {
        super(application);
    }
}
