package com.sysato.taurus.ui.presale.product;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * The product detail page's view model: it carries the page's loading dialog for its requests.
 */
public class ProductDetailViewModel extends BaseViewModel {

    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
