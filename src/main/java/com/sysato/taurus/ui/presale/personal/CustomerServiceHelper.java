package com.sysato.taurus.ui.presale.personal;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Opens the chat with customer service (Qiyu), telling it which page the user came from.
 */
public final class CustomerServiceHelper {

    private CustomerServiceHelper() {
    }

    public static void startCustomerService(Context context, String sourcePage) {
        Unicorn.openServiceActivity(context, "Customer service", new ConsultSource(null, sourcePage, null));
    }
}
