package com.sysato.mvvm.base;

import androidx.databinding.ViewDataBinding;

/**
 * The lazy-loading base fragment of the mvvm screens, bound to their {@link BaseViewModel}.
 */
public abstract class BaseLazyFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends com.sysato.taurus_base.base.BaseLazyFragment<V, VM> {

    /**
     * Shows the loading dialog with the text of a string resource.
     */
    public void showDialog(int resId) {
        showDialog(getString(resId));
    }
}
