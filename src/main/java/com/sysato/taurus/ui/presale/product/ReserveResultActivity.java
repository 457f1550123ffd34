/*
 * Shows the result of paying for the order whose id arrives under KeyExtras. initData hides the
 * paid-state views and asks the server for the order's pay status. Depending on the answer it
 * reveals the paid views, moves to the order detail screen, or closes. The two buttons wired in
 * initViewObservable become visible only after a PAYED status.
 */
package com.sysato.taurus.ui.presale.product;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.OrderInfo;
import com.sysato.taurus.ui.presale.personal.InvitationCodeActivity;
import com.sysato.taurus.ui.presale.personal.OrderDetailActivity;
import com.sysato.taurus.widget.ToastTipsView;

import unnamed.ApiCallback;
import unnamed.ReserveResultBinding;
import unnamed.StatusBarUtils;

public class ReserveResultActivity extends TBaseActivity<ReserveResultBinding, BaseViewModel> {

    /**
     * Read once in initData and used by the status check and by both order-detail paths.
     */
    private long mOrderId;

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc_bg), 0);
        long orderId = getIntent().getLongExtra("KeyExtras", -1L);
        // -1 is the default when the extra is missing, so a missing id closes the screen before
        // any request is made.
        if (orderId == -1L) {
            finish();
            return;
        }
        mOrderId = orderId;
        // Paid-state views start hidden so they appear only after the status check confirms
        // payment.
        binding.paidStatusView.setVisibility(View.GONE);
        binding.paidTipsView.setVisibility(View.GONE);
        binding.orderDetailButton.setVisibility(View.GONE);
        binding.invitationCodeButton.setVisibility(View.GONE);

        //检查支付状态
        DataManager.getInstance().checkPayStatus(mOrderId, new ApiCallback<String>(viewModel) {
            @Override
            public void onSuccess(String s) {
                // PAYED is matched case-sensitively, while the other states ignore case. On PAYED
                // the paid views replace the paying ones and the screen stays open.
                if ("PAYED".equals(s)) {
                    binding.paidStatusView.setVisibility(View.VISIBLE);
                    binding.paidTipsView.setVisibility(View.VISIBLE);
                    binding.orderDetailButton.setVisibility(View.VISIBLE);
                    binding.invitationCodeButton.setVisibility(View.VISIBLE);
                    binding.payingStatusView.setVisibility(View.GONE);
                    binding.payingTipsView.setVisibility(View.GONE);
                } else if ("CREATED".equalsIgnoreCase(s)) {
                    ToastTipsView.showToastError(getString(R.string.toast_order_unpay));
                    // An unpaid order opens its detail screen, and goToOrderDetail also finishes
                    // this activity.
                    goToOrderDetail(mOrderId);
                } else if ("CANCELLED".equalsIgnoreCase(s)) {
                    ToastTipsView.showToastError(getString(R.string.toast_order_canceled));
                    finish();
                } else {
                    // Any other status also leads to the order detail screen.
                    goToOrderDetail(mOrderId);
                    finish();
                }
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }
        });
    }

    private void goToOrderDetail(long mOrderId) {
        Bundle bundle = new Bundle();
        // Only the id of the new OrderInfo is set before it is passed under KeyExtras.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.id = mOrderId;
        bundle.putSerializable("KeyExtras", orderInfo);
        startActivity(OrderDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void initViewObservable() {
        binding.orderDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.id = mOrderId;
                Bundle bundle = new Bundle();
                bundle.putSerializable("KeyExtras", orderInfo);
                startActivity(OrderDetailActivity.class, bundle);
                // Finishing removes this result screen, so going back from the detail screen does
                // not return here.
                finish();
            }
        });

        binding.invitationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so going back returns to it.
                startActivity(InvitationCodeActivity.class);
            }
        });
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reserve_result;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
