package com.sysato.taurus.ui.presale.product;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.List;

/**
 * The pre-sale page's products, as the product list request returned them.
 */
public class PreProductViewModel extends BaseViewModel {
    public List<ProductInfo> productList;

    public PreProductViewModel(@NonNull Application application) {
        super(application);
    }
}
