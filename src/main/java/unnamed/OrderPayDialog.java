/*
 * Shows a bottom sheet where the user picks a payment method, optionally an installment plan, and
 * pays an order through Alipay or WeChat Pay. onCreate lays out the window and calls initData,
 * which wires the buttons. It then calls requestPayMethod, which loads the PayMethod and hands it
 * to initPayMethod to fill the method list. Selections live in the choice flags of the loaded
 * entities and in selectedScenes. startPay reads them to request a pay task, and goToChanelPay
 * passes the task body to the chosen SDK. Results reach paymentCallback, directly from PayManager
 * or through ResultHandler for Alipay, and it completes resultCallback with a Resp JSON object.
 */
package unnamed;

import static android.view.Gravity.BOTTOM;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.pay.entity.PayExtInfo;
import com.sysato.taurus_common.pay.entity.PayInstallment;
import com.sysato.taurus_common.pay.entity.PayMethod;
import com.sysato.taurus_common.pay.entity.PayMethodScenes;
import com.sysato.taurus_common.pay.entity.PayTaskInfo;
import com.sysato.taurus.entity.PayResult;
import com.sysato.taurus_common.websupport.api.Resp;
import unnamed.SafeClickListener2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderPayDialog extends Dialog {
    private final Activity activity;
    private final String tradeId;
    private final String orderSn;
    /**
     * Completed with a Resp JSON object on success or on any failure other than a user cancel.
     */
    private wendu.dsbridge.CompletionHandler<JSONObject> resultCallback;
    private ResultHandler resultHandler;

    private RecyclerView methodList;
    private TextView amountView;
    private TextView payButton;

    private BaseItemAdapter<PayMethodScenes> methodAdapter;
    private BaseItemAdapter<PayInstallment> installmentAdapter;

    /**
     * Null until requestPayMethod succeeds. initPayMethod and both clear methods dereference it,
     * so they rely on that load.
     */
    private PayMethod payMethod;

    //选择的支付方式
    PayMethodScenes selectedScenes;

    /**
     * Code "-2" is the cancel code that ResultHandler produces for Alipay status 6001. It only
     * shows a toast and keeps the dialog open, leaving resultCallback pending so the user can
     * choose again. Other codes complete resultCallback with pay_error_msg formatted with the
     * code, close the dialog and track the failure.
     */
    private PayCallback paymentCallback = new PayCallback() {
        @Override
        public void onPayError(String code, String errorMsg) {
            LogUtils.i("OrderPayDialog", "onPayError code=" + code + " , errorMsg = " + errorMsg);
            if ("-2".equalsIgnoreCase(code)) {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.cancel_pay);
            } else {
                String msg = String.format(activity.getString(R.string.pay_error_msg), code);
                Resp<?> resp = Resp.error(msg);
                resultCallback.complete(resp.toJSONObject());
                dismiss();
                PayTracker.trackPayEnd(false, selectedScenes.payChannel, errorMsg, code);
            }

        }

        @Override
        public void onPaySuccess() {
            // When ObjectUtils.isNotNull rejects the activity, success is neither reported to
            // resultCallback nor tracked.
            if (!ObjectUtils.isNotNull(activity)) return;
            resultCallback.complete(Resp.success(null).toJSONObject());
            dismiss();
            PayTracker.trackPayEnd(true, selectedScenes.payChannel, null, null);
        }
    };
    public OrderPayDialog(Activity context, String tradeId, String orderSn, wendu.dsbridge.CompletionHandler<JSONObject> resultCallback) {
        super(context);
        this.activity = context;
        this.tradeId = tradeId;
        this.orderSn = orderSn;
        this.resultCallback = resultCallback;
        // The Handler's implicit no-argument super constructor binds it to the Looper of the
        // thread that builds the dialog. Alipay results posted from the worker thread in
        // startAlipay are therefore handled on that thread.
        this.resultHandler = new ResultHandler(this.activity, paymentCallback);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void clearChildPayMethod() {
        List<PayMethodScenes> methodList = payMethod.scenes;
        for (PayMethodScenes item : methodList) {
            InstallmentData data = item.config;
            if (null != data) {
                List<PayInstallment> installmentList = data.installments;
                if (installmentList!=null){
                    for (PayInstallment installment : installmentList) {
                        installment.choice = false;
                    }
                }
            }
        }
        if (null != installmentAdapter) {
            installmentAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    final void clearChoicePayMethod() {
        List<PayMethodScenes> methodList = payMethod.scenes;
        for (PayMethodScenes item : methodList) {
            item.choice = false;
        }
        methodAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void createChildPayMethod(RecyclerView child, PayMethodScenes scenes) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        child.setLayoutManager(layoutManager);
        installmentAdapter = new PayInstallmentAdapter(this, activity, R.layout.item_child_pay_method, scenes.config.installments, scenes);
        child.setAdapter(installmentAdapter);
        child.setVisibility(View.VISIBLE);
    }

    /**
     * Channels other than ALIPAY and WXPAY start no payment, but the start is still tracked.
     */
    private void goToChanelPay(PayTaskInfo payTaskInfo) {
        if ("ALIPAY".equalsIgnoreCase(selectedScenes.payChannel)) {
            startAlipay(payTaskInfo.body);
        } else if ("WXPAY".equalsIgnoreCase(selectedScenes.payChannel)) {
            PayManager.startWeChatPay(activity, payTaskInfo.body, paymentCallback);
        }
        PayTracker.trackPayStart(selectedScenes.payChannel);
    }

    private void initData() {
        View cancelTxt = findViewById(R.id.fl_back);
        // Because onCreate makes the dialog non-cancelable, this back control is the user's way
        // out. It logs an exit event before dismissing.
        cancelTxt.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                BuriedPointTracker.buriedPointV2("order_detail", "click", (buriedPointBuilder -> {
                    buriedPointBuilder.put("element_name", "exit_payment_button");
                    buriedPointBuilder.put("modal_name", "payment_method_selection");
                    buriedPointBuilder.put("trade_id", tradeId);
                    return null;
                }));
                dismiss();
            }
        });

        methodList = findViewById(R.id.layout_pay_method_list);

        amountView = findViewById(R.id.tv_money);

        payButton = findViewById(R.id.tv_pay);
        payButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startPay();
            }
        });

        BuriedPointTracker.buriedPointV2("order_detail", "display", (buriedPointBuilder -> {
            buriedPointBuilder.put("element_name", "popover");
            buriedPointBuilder.put("modal_name", "payment_method_selection");
            buriedPointBuilder.put("trade_id", tradeId);
            return null;
        }));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initPayMethod() {
        amountView.setText(payMethod.payableAmount);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        methodList.setLayoutManager(layoutManager);
        methodAdapter = new BaseItemAdapter<PayMethodScenes>(this.activity,
                R.layout.item_pay_method, payMethod.scenes) {
            @Override
            protected void convert(RecyclerViewHolder holder, PayMethodScenes scenes, int position) {
                // Rows are recycled, so every bind restores the status icon, the row listener and
                // the hidden nested list before the installment case below may change them.
                holder.setVisible(R.id.img_status, true);

                holder.setText(R.id.tv_name, scenes.displayName);
                holder.setBackgroundRes(R.id.img_status,
                        scenes.choice ? R.mipmap.icon_pay_sel : R.mipmap.icon_pay_sel_no);
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                GlideImageLoader.loadDefault(imageView, scenes.icon, -1, -1,
                        0, false, null);
                holder.getView(R.id.layout_root).setOnClickListener(new SafeClickListener2() {
                    @Override
                    protected void onSafeClick() {
                        // Order matters here. Installment and row choices are cleared first, then
                        // this scene is marked, and notifyDataSetChanged redraws every row with
                        // the new flags.
                        selectedScenes = scenes;
                        clearChildPayMethod();
                        clearChoicePayMethod();
                        scenes.choice = true;
                        notifyDataSetChanged();
                    }
                });

                RecyclerView layoutChild = (RecyclerView) holder.getView(R.id.layout_child_method);
                layoutChild.setVisibility(View.GONE);
                InstallmentData data = scenes.config;
                // A scene with installments is chosen through its nested list. Its own status icon
                // and row click are removed, and the installment rows take over selection.
                if (null != data && !CollectionUtils.isEmpty(data.installments)) {
                    holder.setVisible(R.id.img_status, false);
                    layoutChild.setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_root).setOnClickListener(null);
                    createChildPayMethod(layoutChild, scenes);
                }
            }
        };
        methodList.setAdapter(methodAdapter);
    }

    private void requestPayMethod() {
        TitledDialog loadingDialog = new TitledDialog(this.activity, null);
        loadingDialog.create();
        loadingDialog.show();

        // The loading dialog closes on both outcomes. Error display is otherwise left to
        // ApiCallback's own onError.
        CommonRepository.INSTANCE.getPayMethod(tradeId, orderSn, new ApiCallback<PayMethod>() {
            @Override
            public void onError(String errCode, String errorMsg) {
                super.onError(errCode, errorMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayMethod data) {
                super.onSuccess(data);
                loadingDialog.dismiss();
                // A missing PayMethod, or one with no scenes, ends the flow: a toast is shown and
                // the dialog closes without completing resultCallback.
                if (null == data || CollectionUtils.isEmpty(data.scenes)) {
                    ToastUtils.showToast(R.string.pay_method_null);
                    dismiss();
                    return;
                }

                payMethod = data;
                initPayMethod();
            }
        });
    }

    private void startAlipay(String body) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // is posted as message 1 to resultHandler. A null body, a rejected activity or an
        // exception posts nothing, so paymentCallback is not called.
        Runnable payRunnable = () -> {
            try {
                if (ObjectUtils.isNotNull(activity) && null != body) {
                    PayTask alipay = new PayTask(this.activity);
                    Map<String, String> resultMap = alipay.payV2(body, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = resultMap;
                    resultHandler.sendMessage(msg);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startPay() {
        // Both checks return before the loading dialog appears, so no request is made without a
        // scene, a scene code and a channel.
        if (null == selectedScenes) {
            ToastUtils.showToast(R.string.please_choice_pay_method);
            return;
        }

        if (StringUtils2.isEmpty(selectedScenes.sceneCode)||StringUtils2.isEmpty(selectedScenes.payChannel)) {
            ToastUtils.showToast(R.string.create_pay_check_fail);
            return;
        }

        TitledDialog loadingDialog = new TitledDialog(this.activity, null);
        loadingDialog.create();
        loadingDialog.show();

        PayExtInfo extInfo = null;
        // extInfo stays null unless an installment of the selected scene is marked, and the first
        // marked item's period is sent. Example: with periods 3, 6 and 12 and only 6 marked,
        // period 6 is sent.
        InstallmentData data = selectedScenes.config;
        if (null != data) {
            List<PayInstallment> installmentList = data.installments;
            if (null != installmentList) {
                for (PayInstallment item : installmentList) {
                    if (item.choice) {
                        extInfo = new PayExtInfo();
                        extInfo.period = item.period;
                        break;
                    }
                }
            }
        }

        CommonRepository.INSTANCE.startPay(selectedScenes.sceneCode, selectedScenes.payChannel, tradeId, extInfo, new ApiCallback<PayTaskInfo>() {
            @Override
            public void onError(String errCode, String errorMsg) {
                super.onError(errCode, errorMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayTaskInfo data) {
                super.onSuccess(data);
                loadingDialog.dismiss();
                if (null == data) {
                    ToastUtils.showToast(R.string.create_pay_order_fail);
                    return;
                }

                goToChanelPay(data);
            }
        });

        // This click event is logged as soon as the request is issued, whatever its result.
        // Channels other than the two known ones get no payment_method entry.
        BuriedPointTracker.buriedPointV2("order_detail", "click", (buriedPointBuilder -> {
            buriedPointBuilder.put("element_name", "pay_order");
            buriedPointBuilder.put("modal_name", "payment_method_selection");
            if ("ALIPAY".equalsIgnoreCase(selectedScenes.payChannel)) {
                buriedPointBuilder.put("payment_method", "alipay");
            } else if ("WXPAY".equalsIgnoreCase(selectedScenes.payChannel)) {
                buriedPointBuilder.put("payment_method", "wechat");
            }
            buriedPointBuilder.put("trade_id", tradeId);
            return null;
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With no window or an empty tradeId, the dialog shows no layout and loads nothing.
        if (null != window && !StringUtils2.isEmpty(tradeId)) {
            setContentView(R.layout.dialog_order_pay);
            setCancelable(false);
            window.setGravity(BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);

            initData();
            requestPayMethod();
        }
    }
    /**
     * Holds the activity weakly so a pending Alipay result does not keep it alive. Results that
     * arrive after the activity is gone are dropped.
     */
    private static class ResultHandler extends Handler {
        private PayCallback callback;
        private final WeakReference<Activity> activityRef;

        public ResultHandler(Activity activity, PayCallback callback) {
            activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (ObjectUtils.isNotNull(activity)) {
                if (msg.what == 1 && callback != null) {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Status 9000 is success, and 8000 and 6004 are reported as pending with the
                    // paying text. 6001 becomes the cancel code -2, which paymentCallback handles
                    // separately. 4000 and 6002 get fixed messages, and any other status passes on
                    // the SDK's result text.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")
                            || TextUtils.equals(resultStatus, "6004")) {
                        // 支付结果确认中
                        callback.onPayError(resultStatus, activity.getString(R.string.paying));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        callback.onPayError(resultStatus, activity.getString(R.string.order_pay_fail));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        callback.onPayError("-2", null);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        callback.onPayError(resultStatus, activity.getString(R.string.network_error));
                    } else {
                        callback.onPayError(resultStatus, resultInfo);
                    }
                }
            }
        }
    }
}
