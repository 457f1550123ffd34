/*
 * Shows one presale order, loaded by id from the OrderInfo passed under "KeyExtras", and lets the
 * user pay the deposit or the remaining balance. requestDetail fetches the detail, closes the
 * screen for a missing, invalid or cancelled order, and otherwise hands it to initUI. initUI
 * switches the amount blocks, pay bar and four-step progress row by status. For an unpaid order it
 * also starts a countdown to payTimeout, whose remaining time feeds both the visible clock and the
 * leave-confirmation text. The same screen instance can be reloaded through onNewIntent, so the
 * timer, the pay-button flag and the pay text are reset for each order.
 */
package com.sysato.taurus.ui.presale.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.OrderDetailInfo;
import com.sysato.taurus.entity.OrderInfo;
import com.sysato.taurus.entity.OrderItemInfo;
import com.sysato.taurus.entity.ProductInfo;
import com.sysato.taurus.entity.ProductSku;
import com.sysato.taurus.ui.personal.shop.OrderStatus;
import com.sysato.taurus.ui.presale.product.OrderCancelDialog;
import com.sysato.taurus.ui.presale.product.OrderPaymentDialog;
import com.sysato.taurus.ui.presale.product.ProductDetailActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;

import unnamed.ActivityOrderDetailBinding;
import unnamed.ApiCallback;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.StringTruncator;
import unnamed.TimeFormatUtils;

public class OrderDetailActivity extends TBaseActivity<ActivityOrderDetailBinding, BaseViewModel> {

    /**
     * Set only by a successful detail request. The click handlers, the back key and the dialogs
     * read its status and amounts.
     */
    private OrderDetailInfo mOrderDetailInfo;
    /**
     * Agreement checkbox state. It starts checked and is flipped by both the icon and its label,
     * and the pay button is enabled only while it is true.
     */
    private boolean mIsNowChecked = true;
    /**
     * Runs only for an unpaid (CREATED) order. It is cancelled on a new intent and on destroy so
     * ticks stop updating the views.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining pay time in minutes, refreshed every tick. It stays "" until the first tick, and
     * showPayNotifyDialog embeds it in the warning text.
     */
    private String mNotifyPayTipString = "";
    /**
     * Set once the pay button is tapped. Only then does leaving an unpaid or deposit-paid order
     * ask for confirmation instead of closing.
     */
    private boolean mIsClickPayButton = false;
    /**
     * The pay button's text from the layout, restored for an unpaid order.
     */
    private CharSequence mDefaultPayText;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc1), 0);
        mIsClickPayButton = false;
        // Read after super.onCreate so binding exists. It is captured before any status can
        // replace the text with the balance label.
        mDefaultPayText = binding.btnPay.getText();
        requestDetail(getIntent());
    }

    /**
     * The intent must carry a serializable OrderInfo under "KeyExtras". Without one the screen
     * finishes and makes no request.
     */
    private void requestDetail(Intent intent) {
        OrderInfo orderInfo = (OrderInfo) intent.getSerializableExtra("KeyExtras");
        if (orderInfo == null) {
            finish();
            return;
        }
        DataManager.getInstance().getOrderDetail(orderInfo.id, new ApiCallback<OrderDetailInfo>(viewModel) {
            @Override
            public void onSuccess(OrderDetailInfo result) {
                // An id of 0 or below is treated like a missing detail: the screen shows an error
                // toast and closes.
                if (result == null || result.id <= 0) {
                    ToastTipsView.showToastError(getString(R.string.toast_get_order_detail_error));
                    finish();
                    return;
                }
                // Stored before the status check, so even a cancelled order replaces the previous
                // detail.
                mOrderDetailInfo = result;
                if (result.status == OrderStatus.CANCELLED) {
                    finish();
                } else {
                    initUI(result);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reloaded order starts without the pay-click flag, so backing out does not prompt until
        // pay is tapped again.
        mIsClickPayButton = false;
        // Stop the previous order's countdown before loading the new one
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        requestDetail(intent);
    }

    private void initUI(OrderDetailInfo result) {
        // 包含已支付和已取消
        boolean isPaied = result.status != OrderStatus.CREATED;
        binding.btnPay.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.layoutPayBar.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.tvOrderStatus.setVisibility(isPaied ? View.VISIBLE : View.GONE);
        binding.tvPayTimePrefix.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.tvPayCountdown.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.tvPayTimeSuffix.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.layoutUnpaidAmount.setVisibility(isPaied ? View.GONE : View.VISIBLE);
        binding.layoutProgress.setVisibility(isPaied ? View.VISIBLE : View.GONE);
        binding.tvConsignee.setText(String.format(getString(R.string.consignee_format), StringTruncator.limitString(result.consignee, 8)));
        binding.tvMobile.setText(result.mobile);
        binding.tvAddress.setText(result.address);
        // Only the first order item and its first specification are shown. Both lists must be
        // non-empty.
        OrderItemInfo orderItemInfo = result.orderItems.get(0);
        binding.tvItemName.setText(orderItemInfo.itemName);
        binding.tvSkuSummary.setText(orderItemInfo.skuSummary);
        binding.tvTotalPrice.setText(String.format(getString(R.string.format_money2), orderItemInfo.totalPrice));
        binding.tvSkuSpecification.setText(orderItemInfo.skuSpecifications.get(0).value);
        ImageLoader.loadDefault(binding.ivSkuCover, orderItemInfo.skuCover);
        // Deposit paid: the pay button now collects the balance and step 1 of the progress row is
        // highlighted.
        if (mOrderDetailInfo.status == OrderStatus.PAYED) {
            binding.btnPay.setVisibility(View.VISIBLE);
            binding.layoutPayBar.setVisibility(View.VISIBLE);
            binding.btnPay.setText("支付尾款");
            // Each highlighted step dot is resized to 11 dp, converted to pixels for this display.
            int dp = DisplayUtils.dp2px(this, 11);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp, dp);
            binding.viewStepDot1.setLayoutParams(params);
            binding.viewStepDot1.setBackgroundResource(R.drawable.oval_red);
            binding.viewStepLine1.setBackgroundResource(R.color.red);
            binding.tvStep1.setTextColor(getResources().getColor(R.color.white));

            binding.tvCreateTime.setText(TimeFormatUtils.format(result.createTime, "yyyy-MM-dd HH:mm:ss"));
            binding.layoutUnpaidAmount.setVisibility(View.GONE);
            binding.layoutOrderAmount.layoutContent.setVisibility(View.GONE);
            binding.layoutPayedAmount.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutPayedAmount.tvAmount.setText(String.format(getString(R.string.format_money2), result.amount));
            binding.layoutPayedAmount.tvDeductAmount.setText(String.format(getString(R.string.format_money_discount), result.deductAmount));
            binding.layoutPayedAmount.tvDepositAmount.setText(String.format(getString(R.string.format_money2), result.depositAmount));
            binding.layoutPayedAmount.tvDepositAmount.setText(String.format(getString(R.string.format_money2), result.depositAmount));
            // The balance is split into two views. Text from the first "." onward goes to the
            // decimal view, so a formatted "12.50" would give ".50". The format must produce a
            // ".", or indexOf returns -1 and substring throws.
            String str = String.format(getString(R.string.format_score2), result.restAmount);
            String subStr = str.substring(str.indexOf("."));
            binding.layoutPayedAmount.tvRestAmount.setText(String.format(getString(R.string.format_score), result.restAmount));
            binding.layoutPayedAmount.tvRestAmountDecimal.setText(subStr);
        } else if (mOrderDetailInfo.status == OrderStatus.CREATED) {
            // The screen may have shown the balance label for an earlier order, so the layout's
            // original text is restored.
            binding.btnPay.setText(mDefaultPayText);
            binding.layoutOrderAmount.layoutContent.setVisibility(View.GONE);
            binding.tvAmount.setText(String.format(getString(R.string.format_score2), result.amount));
            binding.tvRestAmount.setText(String.format(getString(R.string.format_score2), result.restAmount));
            binding.tvDeductAmount.setText(String.format(getString(R.string.format_money_discount), result.deductAmount));

            // Same integer/decimal split as the balance above, applied to the deposit amount.
            String str = String.format(getString(R.string.format_score2), result.depositAmount);
            String subStr = str.substring(str.indexOf("."));
            binding.tvDepositAmount.setText(String.format(getString(R.string.format_score), result.depositAmount));
            binding.tvDepositAmountDecimal.setText(subStr);
            // Only this status starts the countdown, which is why onNewIntent and onDestroy check
            // for null.
            startWaitPayTimer(result.payTimeout);
        } else {
            // Any other status that reaches here (ALL_PAYED, DELIVERED, FINISHED or others) hides
            // payment and shows the full amount breakdown with the status text.
            binding.btnPay.setVisibility(View.GONE);
            binding.layoutPayBar.setVisibility(View.GONE);
            binding.layoutPayedAmount.layoutContent.setVisibility(View.GONE);
            binding.layoutOrderAmount.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutUnpaidAmount.setVisibility(View.GONE);
            binding.tvCreateTime.setText(TimeFormatUtils.format(result.createTime, "yyyy-MM-dd HH:mm:ss"));
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText(mOrderDetailInfo.status.getStatus());
            int dp = DisplayUtils.dp2px(this, 11);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp, dp);
            binding.viewStepDot1.setLayoutParams(params);
            binding.viewStepDot1.setBackgroundResource(R.drawable.oval_red);
            binding.viewStepLine1.setBackgroundResource(R.color.red);
            binding.tvStep1.setTextColor(getResources().getColor(R.color.white));
            // Progress is cumulative: ALL_PAYED lights steps 1 and 2, DELIVERED lights steps 1 to
            // 3, and FINISHED lights steps 1 to 4. Any other status keeps only step 1 lit. The
            // same LayoutParams object is shared by every highlighted dot.
            if (mOrderDetailInfo.status == OrderStatus.ALL_PAYED) {
                binding.viewStepDot2.setLayoutParams(params);
                binding.viewStepDot2.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine2.setBackgroundResource(R.color.red);
                binding.tvStep2.setTextColor(getResources().getColor(R.color.white));
            } else if (mOrderDetailInfo.status == OrderStatus.DELIVERED) {
                binding.viewStepDot2.setLayoutParams(params);
                binding.viewStepDot2.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine2.setBackgroundResource(R.color.red);
                binding.tvStep2.setTextColor(getResources().getColor(R.color.white));
                binding.viewStepDot3.setLayoutParams(params);
                binding.viewStepDot3.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine3.setBackgroundResource(R.color.red);
                binding.tvStep3.setTextColor(getResources().getColor(R.color.white));
            } else if (mOrderDetailInfo.status == OrderStatus.FINISHED) {
                binding.viewStepDot2.setLayoutParams(params);
                binding.viewStepDot2.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine2.setBackgroundResource(R.color.red);
                binding.tvStep2.setTextColor(getResources().getColor(R.color.white));
                binding.viewStepDot3.setLayoutParams(params);
                binding.viewStepDot3.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine3.setBackgroundResource(R.color.red);
                binding.tvStep3.setTextColor(getResources().getColor(R.color.white));
                binding.viewStepDot4.setLayoutParams(params);
                binding.viewStepDot4.setBackgroundResource(R.drawable.oval_red);
                binding.viewStepLine4.setBackgroundResource(R.color.red);
                binding.tvStep4.setTextColor(getResources().getColor(R.color.white));
            }
            // The deduction uses the discount format, while the other three amounts use
            // format_money2.
            binding.layoutOrderAmount.tvAmount.setText(String.format(getString(R.string.format_money2), result.amount));
            binding.layoutOrderAmount.tvDepositAmount.setText(String.format(getString(R.string.format_money2), result.depositAmount));
            binding.layoutOrderAmount.tvDeductAmount.setText(String.format(getString(R.string.format_money_discount), result.deductAmount));
            binding.layoutOrderAmount.tvRestAmount.setText(String.format(getString(R.string.format_money2), result.restAmount));
        }
    }

    private void startWaitPayTimer(long payTimeout) {
        // Remaining time is the payTimeout timestamp minus the device clock, both in epoch
        // milliseconds. If payTimeout has already passed, the library's CountDownTimer goes
        // straight to onFinish on start and hides the pay controls.
        long diff = payTimeout - System.currentTimeMillis();
        mCountDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvPayCountdown.setText(TimeFormatUtils.format(l, "mm:ss"));
                // Keeps the minutes text current for the leave-confirmation message.
                mNotifyPayTipString = TimeFormatUtils.format(l, "mm分钟");
            }

            @Override
            public void onFinish() {
                binding.btnPay.setVisibility(View.GONE);
                binding.layoutPayBar.setVisibility(View.GONE);
            }
        };
        mCountDownTimer.start();
    }

    private void updateCheckStatus() {
        // Toggled in place rather than read from a view, so the icon, the flag and the button's
        // enabled state always change together.
        mIsNowChecked = !mIsNowChecked;
        binding.ivCheck.setBackgroundResource(mIsNowChecked ? R.mipmap.ic_pay_check_on : R.mipmap.ic_pay_check);
        binding.btnPay.setEnabled(mIsNowChecked);
    }

    @Override
    public void initViewObservable() {
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Same rule as onKeyDown: a confirmation only after pay was tapped on an unpaid or
                // deposit-paid order, otherwise the screen closes at once.
                if (mIsClickPayButton && (OrderStatus.CREATED == mOrderDetailInfo.status || OrderStatus.PAYED == mOrderDetailInfo.status)) {
                    showPayNotifyDialog();
                } else {
                    finish();
                }
            }
        });
        binding.ivCheck.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                updateCheckStatus();
            }
        });
        binding.tvCheck.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                updateCheckStatus();
            }
        });
        binding.tvAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                WebActivity.startWithUrl(OrderDetailActivity.this, "https://m.vendor.example/presale/advance.html", true, false);
            }
        });
        binding.btnPay.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The flag is set before the dialog opens, so even a dismissed payment dialog
                // makes the next back press ask for confirmation.
                mIsClickPayButton = true;
                showPaywayDialog();
            }
        });
        binding.layoutProduct.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Only the item id is filled in. The product screen receives it under the same
                // "KeyExtras" key this screen reads.
                ProductInfo info = new ProductInfo();
                info.id = mOrderDetailInfo.orderItems.get(0).itemId;
                Bundle bundle = new Bundle();
                bundle.putSerializable("KeyExtras", info);
                startActivity(ProductDetailActivity.class, bundle);
            }
        });
    }

    private void showPayNotifyDialog() {
        // The cancellation warning with the remaining minutes is shown only for CREATED. A PAYED
        // order gets a null tip, since its countdown never runs.
        String tipString = null;
        if (mOrderDetailInfo.status == OrderStatus.CREATED) {
            tipString = "你的订单在" + mNotifyPayTipString + "内未支付将被取消，请尽快完成支付。";
        }
        OrderCancelDialog dialog = new OrderCancelDialog(this, "是否取消支付", tipString);
        dialog.setListenerSure(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming leaves the screen. Cancelling only closes the dialog and keeps the
                // user on the order.
                dialog.dismiss();
                finish();
            }
        });
        dialog.setListenerCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.create();
        dialog.show();
    }

    private void showPaywayDialog() {
        if (mOrderDetailInfo != null) {
            ProductSku productSku = new ProductSku();
            // depositPrice carries the amount due: the deposit for CREATED, the balance for PAYED.
            // Other statuses leave the new ProductSku's default value.
            if (mOrderDetailInfo.status == OrderStatus.CREATED) {
                productSku.depositPrice = mOrderDetailInfo.depositAmount;
            } else if (mOrderDetailInfo.status == OrderStatus.PAYED) {
                productSku.depositPrice = mOrderDetailInfo.restAmount;
            }
            OrderPaymentDialog orderPaymentDialog = new OrderPaymentDialog(this, true, mOrderDetailInfo.id, productSku, viewModel);
            orderPaymentDialog.create();
            orderPaymentDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, either by the confirmation dialog or by finishing
        // directly, so super is reached only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsClickPayButton && (OrderStatus.CREATED == mOrderDetailInfo.status || OrderStatus.PAYED == mOrderDetailInfo.status)) {
                showPayNotifyDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
