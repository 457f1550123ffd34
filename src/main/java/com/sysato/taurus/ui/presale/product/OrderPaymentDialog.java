package com.sysato.taurus.ui.presale.product;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.entity.ProductSku;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus_base.base.BaseViewModel;

import unnamed.PayCallback;
import unnamed.PayManager;

/**
 * Pays a pre-sale order: shows the amount due (the sku's deposit price: the deposit, or the rest of
 * the price once the deposit is paid) and pays it through WeChat Pay.
 */
public class OrderPaymentDialog extends Dialog {

    private final Activity activity;
    private final boolean fromOrder;
    private final long orderId;
    private final ProductSku sku;
    private final BaseViewModel viewModel;

    public OrderPaymentDialog(Activity activity, boolean fromOrder, long orderId, ProductSku sku, BaseViewModel viewModel) {
        super(activity);
        this.activity = activity;
        this.fromOrder = fromOrder;
        this.orderId = orderId;
        this.sku = sku;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView amount = new TextView(activity);
        amount.setText(sku.depositPrice == null ? "" : "¥" + sku.depositPrice.toPlainString());
        content.addView(amount);
        TextView pay = new TextView(activity);
        pay.setPadding(0, padding, 0, 0);
        pay.setText("Pay with WeChat");
        pay.setOnClickListener(v -> PayManager.startWeChatPay(activity, String.valueOf(orderId), new PayCallback() {
            @Override
            public void onPaySuccess() {
                dismiss();
            }

            @Override
            public void onPayError(String code, String errorMsg) {
                ToastTipsView.showToastError(errorMsg);
            }
        }));
        content.addView(pay);
        setContentView(content);
    }
}
