package com.sysato.mvvm.base;

import androidx.databinding.ViewDataBinding;

/**
 * The base activity of the mvvm screens, bound to their {@link BaseViewModel}.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends com.sysato.taurus_base.base.BaseActivity<V, VM> {
}
