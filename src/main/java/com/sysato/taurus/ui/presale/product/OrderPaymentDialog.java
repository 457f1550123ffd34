package com.sysato.taurus.ui.presale.product;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ProductSku;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.pay.entity.PayMethod;
import com.sysato.taurus_common.pay.entity.PayMethodScenes;
import com.sysato.taurus_common.pay.entity.PayTaskInfo;

import unnamed.ApiCallback;
import unnamed.PayCallback;
import unnamed.PayManager;

/**
 * Pays a pre-sale order: shows the amount due (the sku's deposit price: the deposit, or the rest of
 * the price once the deposit is paid) and pays it through WeChat Pay: the WeChat scene of the order's
 * cashier, then the order's pay task from the server.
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
        pay.setOnClickListener(v -> CommonRepository.INSTANCE.getPayMethod(String.valueOf(orderId), null, new ApiCallback<PayMethod>(viewModel) {
            @Override
            public void onSuccess(PayMethod payMethod) {
                super.onSuccess(payMethod);
                for (PayMethodScenes scene : payMethod.scenes) {
                    if ("WXPAY".equalsIgnoreCase(scene.payChannel)) {
                        startPay(scene);
                        return;
                    }
                }
            }
        }));
        content.addView(pay);
        setContentView(content);
    }

    /** Asks the server for the order's pay task in this scene and pays its body through WeChat Pay. */
    private void startPay(PayMethodScenes scene) {
        CommonRepository.INSTANCE.startPay(scene.sceneCode, scene.payChannel, String.valueOf(orderId), null, new ApiCallback<PayTaskInfo>(viewModel) {
            @Override
            public void onSuccess(PayTaskInfo taskInfo) {
                super.onSuccess(taskInfo);
                PayManager.startWeChatPay(activity, taskInfo.body, new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        dismiss();
                    }

                    @Override
                    public void onPayError(String code, String errorMsg) {
                        ToastTipsView.showToastError(String.format(activity.getString(R.string.pay_error_msg), code));
                    }
                });
            }
        });
    }
}
