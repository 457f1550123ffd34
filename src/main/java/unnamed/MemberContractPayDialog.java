/*
 * A bottom-anchored dialog in which the user picks a payment channel and then either pays an
 * existing contract or signs a subscription for a product, finally reporting the outcome to a JS
 * bridge completion handler. onCreate picks the mode and loads the channel list, and showPayMethod
 * fills the list and preselects its first scene. startPay then asks the repository for an order or
 * for signing data and hands it to the Alipay SDK or to PayManager. Alipay payment runs payV2 on a
 * worker thread and posts the result map to PayResultHandler, which maps status codes onto the
 * shared payCallback; WeChat flows receive payCallback directly. Success and every error except a
 * cancel dismiss the dialog and complete payCompletion with a success or error JSON.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.pay.entity.PayAgreementRes;
import com.sysato.taurus_common.pay.entity.PayContractInfo;
import com.sysato.taurus_common.pay.entity.PayMethod;
import com.sysato.taurus_common.pay.entity.PayMethodScenes;
import com.sysato.taurus_common.pay.entity.PayTaskInfo;
import com.sysato.taurus_common.websupport.api.Resp;
import com.sysato.taurus_common.widget.PayItemView;
import unnamed.SafeClickListener2;
import com.sysato.taurus_common.widget.TaurusButton;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class MemberContractPayDialog extends Dialog {

    /**
     * Used as context for the loading dialogs, string lookups, the Alipay SDK and PayManager.
     */
    private Activity activity;
    /**
     * Assigned only after a method request returns a non-null result with at least one scene.
     */
    private PayMethod payMethod;
    /**
     * Set to the first loaded scene, then to whatever the user picks; it stays null until a load
     * succeeds, which startPay checks before paying.
     */
    private PayMethodScenes selectedScene;
    private TextView titleView;
    private TextView tipsView;
    private ImageView backButton;
    private ImageView payIconView;
    private TextView payNameView;
    private TaurusButton payButton;
    private View choicePayInfoView;
    private LinearLayout payListLayout;
    /**
     * An empty contract number together with a non-empty product id selects subscribe mode;
     * otherwise it identifies what requestPayMethod and realPay pay for.
     */
    private String contractNo;
    /**
     * Appended to the tips text and styled; it must not be null because initData reads its length.
     */
    private String tipSuffix;
    /**
     * A value above zero prefixes the tips with the renewal-cycle text formatted with renewSku.
     */
    private int circleCount;
    private String renewSku;
    /**
     * Completed with a success or error JSON when a flow ends; it may be null, so each use checks
     * it first.
     */
    private wendu.dsbridge.CompletionHandler<JSONObject> payCompletion;
    /**
     * Receives the Alipay result on the thread that created the dialog, since the SDK call runs on
     * a worker thread.
     */
    private PayResultHandler resultHandler;
    /**
     * True while the channel list is visible, so the back control collapses the list instead of
     * closing the dialog.
     */
    private boolean isListShowing = false;
    /**
     * Computed in initData; it decides whether the agreement or the pay-method request runs and
     * whether startPay signs or pays.
     */
    private boolean isSubscribe = false;
    private String productId;
    private String channel;

    public MemberContractPayDialog(Activity activity, String contractNo, String tipSuffix, int circleCount, boolean isCancelled, String renewSku, String skuCode,String channel,
            wendu.dsbridge.CompletionHandler<JSONObject> payCompletion) {
        super(activity);
        this.activity = activity;
        this.contractNo = contractNo;
        this.tipSuffix = tipSuffix;
        this.payCompletion = payCompletion;
        this.circleCount = circleCount;
        this.renewSku = renewSku;
        this.productId = skuCode;
        this.channel = channel;
        // payCallback is already assigned here, because instance field initializers run before the
        // constructor body.
        resultHandler = new PayResultHandler(activity, payCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window the layout is never set and no request is sent, so the dialog shows
        // with no content.
        if (window == null) {
            return;
        }
        setContentView(R.layout.dialog_member_contract);
        setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before the mode check below, because it is what computes isSubscribe.
        initData();

        if (isSubscribe) {
            // 获取渠道
            requestAgreement();
        } else {
            requestPayMethod();
        }
        // 埋点
        BuriedPointTracker.buriedPointV2("membership_purchase_page", "display", (param) -> {
            param.put("element_name", "popover");
            param.put("modal_name", "payment_method");
            param.put("renew_sku", renewSku);
            param.put("user_type", UserManager.getInstance().getPersonalInfo().getUserType());
            // This flag looks only at contractNo, so it can read "1" even when isSubscribe is
            // false because productId is empty.
            param.put("if_subscribe", StringUtils2.isEmpty(contractNo) ? "1" : "0");
            return null;
        });
    }

    private void initData() {
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_pay_tips);
        backButton = findViewById(R.id.img_back);
        payIconView = findViewById(R.id.img_choice_pay);
        payNameView = findViewById(R.id.tv_choice_pay);
        payButton = findViewById(R.id.btn_pay);
        choicePayInfoView = findViewById(R.id.layout_choice_pay_info);
        payListLayout = findViewById(R.id.layout_pay_list);
        isListShowing = false;
        // For example, contractNo "" with productId "sku1" gives subscribe mode, while contractNo
        // "c1" gives pay mode whatever the product id is.
        isSubscribe = StringUtils2.isEmpty(contractNo) && !StringUtils2.isEmpty(productId);
        payButton.setText(isSubscribe ? R.string.immediately_open : R.string.immediately_pay);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (circleCount > 0) {
            ssb.append(String.format(activity.getString(R.string.pay_cost_circle_tips), renewSku));
        }
        ssb.append(activity.getString(R.string.pay_cost_tips));
        ssb.append(tipSuffix);
        // The styled range covers the suffix plus the one character before it; with tips text
        // "Total " and suffix "9.9", the length is 9, start is 9 - 3 - 1 = 5 and end is 9, so "
        // 9.9" is bold and dark.
        int start = ssb.length() - tipSuffix.length() - 1;
        int end = ssb.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1E202C"));
        ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsView.setText(ssb);
        findViewById(R.id.fl_back).setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                // The back control first collapses an open list, and only a second press closes
                // the dialog.
                if (isListShowing) {
                    switchPayMethodList(false);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.layout_choice_pay).setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                switchPayMethodList(true);
            }
        });
        payButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startPay();
            }
        });
    }

    /**
     * Shows a loading dialog while fetching the signing channels for productId and channel; on
     * error only the loader closes and this dialog stays open with an empty list, while a null or
     * empty result shows a toast and closes the dialog.
     */
    private void requestAgreement() {
        final TitledDialog loadingDialog = new TitledDialog(activity, null);
        loadingDialog.create();
        loadingDialog.show();
        CommonRepository.INSTANCE.getAgreementMethod(productId, channel, new ApiCallback<PayMethod>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayMethod method) {
                super.onSuccess(method);
                loadingDialog.dismiss();
                if (method == null || CollectionUtils.isEmpty(method.scenes)) {
                    ToastUtils.showToast(R.string.pay_method_null);
                    dismiss();
                    return;
                }
                payMethod = method;
                showPayMethod();
            }
        });
    }

    /**
     * Same flow as requestAgreement, but the channels are looked up by contract number for a
     * direct payment.
     */
    private void requestPayMethod() {
        final TitledDialog loadingDialog = new TitledDialog(activity, null);
        loadingDialog.create();
        loadingDialog.show();
        CommonRepository.INSTANCE.getPayMethod(contractNo, null, new ApiCallback<PayMethod>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayMethod method) {
                super.onSuccess(method);
                loadingDialog.dismiss();
                if (method == null || CollectionUtils.isEmpty(method.scenes)) {
                    ToastUtils.showToast(R.string.pay_method_null);
                    dismiss();
                    return;
                }
                payMethod = method;
                showPayMethod();
            }
        });
    }

    /**
     * Adds one PayItemView per scene and shows the first scene as the current choice; every call
     * appends rows, so it relies on running only once after a successful load.
     */
    private void showPayMethod() {
        for (int i = 0; i < payMethod.scenes.size(); i++) {
            PayMethodScenes scenes = payMethod.scenes.get(i);
            if (i == 0) {
                selectedScene = scenes;
                payNameView.setText(scenes.displayName);
                GlideImageLoader.loadDefault(payIconView, scenes.icon, -1, -1, 0, false,
                        null);
            }
            PayItemView itemView = new PayItemView(activity, scenes);
            itemView.setOnChoicePayItem(new PayItemView.OnChoiceListener() {
                @Override
                public void onSeleced(PayMethodScenes payScenes) {
                    choicePayMethod(payScenes);
                }
            });
            payListLayout.addView(itemView);
        }
    }

    /**
     * Toggles between the collapsed view with the current choice and the full list, swapping the
     * title and the back icon to match; analytics are sent only when the list opens.
     */
    private void switchPayMethodList(boolean isShow) {
        isListShowing = isShow;
        payListLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        choicePayInfoView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        titleView.setText(isShow ? R.string.choice_pay_method_title :
                R.string.pay_method);
        backButton.setBackgroundResource(isShow ? R.mipmap.icon_content_arrow_left : R.mipmap.icon_nav_close);
        if (!isShow) {
            return;
        }
        BuriedPointTracker.buriedPoint("membership_purchase_page",
                "click", new kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(Map<String, String> params) {
                        params.put("element_name", "switch_payment_method");
                        params.put("modal_name", "payment_method");
                        params.put("renew_sku", renewSku);
                        params.put("user_type",
                                UserManager.getInstance().getPersonalInfo().getUserType());
                        params.put("if_subscribe", StringUtils2.isEmpty(contractNo) ? "1" : "0");
                        // The payment method is logged only for the two known channels; any other
                        // channel leaves the key unset.
                        if (selectedScene != null) {
                            if ("ALIPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                                params.put("payment_method", "alipay");
                            } else if ("WXPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                                params.put("payment_method", "wechat");
                            }
                        }
                        return null;
                    }
                });
        BuriedPointTracker.buriedPoint("membership_purchase_page",
                "display", new kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(Map<String, String> params) {
                        params.put("element_name", "popover");
                        params.put("modal_name", "choose_payment_method");
                        params.put("user_type",
                                UserManager.getInstance().getPersonalInfo().getUserType());
                        return null;
                    }
                });
    }

    /**
     * Records the picked scene and collapses the list by setting the views directly rather than
     * through switchPayMethodList, so no switch analytics fire on this path.
     */
    private void choicePayMethod(PayMethodScenes scenes) {
        BuriedPointTracker.buriedPoint("membership_purchase_page",
                "click", new kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(Map<String, String> params) {
                        params.put("element_name", "payment_method");
                        params.put("modal_name", "chosen_payment_method");
                        params.put("user_type",
                                UserManager.getInstance().getPersonalInfo().getUserType());
                        // Every channel other than WXPAY is logged as alipay here.
                        if ("WXPAY".equalsIgnoreCase(scenes.payChannel)) {
                            params.put("chosen_payment_method", "wechat");
                        } else {
                            params.put("chosen_payment_method", "alipay");
                        }
                        return null;
                    }
                });
        selectedScene = scenes;
        backButton.setBackgroundResource(R.mipmap.icon_nav_close);
        titleView.setText(R.string.pay_method);
        isListShowing = false;
        payListLayout.setVisibility(View.GONE);
        choicePayInfoView.setVisibility(View.VISIBLE);
        payNameView.setText(selectedScene.displayName);
        GlideImageLoader.loadDefault(payIconView, scenes.icon, -1, -1, 0, false,
                null);
    }

    private void startPay() {
        // The scene is null until a channel list has loaded, so this guards a press made before or
        // after a failed load.
        if (selectedScene == null) {
            ToastUtils.showToast(R.string.please_choice_pay_method);
            return;
        }
        // Both fields are sent to the server, so a scene missing either is rejected before any
        // request.
        if (StringUtils2.isEmpty(selectedScene.sceneCode) || StringUtils2.isEmpty(selectedScene.payChannel)) {
            ToastUtils.showToast(R.string.create_pay_check_fail);
            return;
        }
        // Assigned exactly once in each branch, which keeps it effectively final for use in the
        // anonymous class below.
        String element;
        if (isSubscribe) {
            // 签约
            contract();
            element = "start_subscribe";
        } else {
            // 直接支付
            realPay();
            element = "scan_virgo_to_pay";
        }
        // The request above is asynchronous, so this click event and the pay-start tracking are
        // sent before its outcome is known.
        BuriedPointTracker.buriedPoint("membership_purchase_page", "click",
                new kotlin.jvm.functions.Function1<Map<String, String>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(Map<String, String> params) {
                        params.put("element_name", element);
                        params.put("modal_name", "payment_method");
                        params.put("renew_sku", renewSku);
                        params.put("user_type",
                                UserManager.getInstance().getPersonalInfo().getUserType());
                        if ("ALIPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                            params.put("payment_method", "alipay");
                        } else if ("WXPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                            params.put("payment_method", "wechat");
                        }
                        return null;
                    }
                });
        PayTracker.trackPayStart(selectedScene.payChannel);
    }

    /**
     * Requests signing data for the product and the chosen scene, then hands it to the matching
     * channel; a channel other than ALIPAY or WXPAY gets nothing further.
     */
    private void contract() {
        final TitledDialog loadingDialog = new TitledDialog(activity, null);
        loadingDialog.create();
        loadingDialog.show();
        CommonRepository.INSTANCE.startContract(productId, selectedScene.sceneCode, new ApiCallback<PayAgreementRes>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayAgreementRes res) {
                super.onSuccess(res);
                loadingDialog.dismiss();
                // A missing response or missing signing data shows a toast and leaves the dialog
                // open so the user can retry.
                if (res == null || res.signData == null) {
                    ToastUtils.showToast(R.string.create_pay_order_fail);
                    return;
                }
                if ("ALIPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                    PayManager.startAlipayContract(activity, res.signData.data);
                    // The Alipay signing call takes no callback, so the user is asked to confirm,
                    // and the server status is checked afterwards.
                    showContractDialog();
                } else if ("WXPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                    // 调起签约
                    PayManager.startWechatContract(activity, res.signData.data, payCallback);
                }
            }
        });
    }

    /**
     * Creates a payment order for the chosen scene and channel against contractNo, then launches
     * the matching SDK with the returned body.
     */
    private void realPay() {
        final TitledDialog loadingDialog = new TitledDialog(activity, null);
        loadingDialog.create();
        loadingDialog.show();
        CommonRepository.INSTANCE.startPay(selectedScene.sceneCode, selectedScene.payChannel, contractNo, null, new ApiCallback<PayTaskInfo>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayTaskInfo taskInfo) {
                super.onSuccess(taskInfo);
                loadingDialog.dismiss();
                if (taskInfo == null) {
                    ToastUtils.showToast(R.string.create_pay_order_fail);
                    return;
                }
                if ("ALIPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                    startAlipay(taskInfo.body);
                } else if ("WXPAY".equalsIgnoreCase(selectedScene.payChannel)) {
                    PayManager.startWeChatPay(activity, taskInfo.body, payCallback);
                }
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result comes
     * back as a message with what set to 1, the only code PayResultHandler handles.
     */
    private void startAlipay(final String payInfo) {
        Runnable alipayRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Returns quietly without calling payCallback; an exception thrown by the SDK
                    // is likewise printed and swallowed, so in those cases the dialog gets no
                    // result.
                    if (!ObjectUtils.isNotNull(activity)) {
                        return;
                    }
                    if (payInfo == null) {
                        return;
                    }
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    resultHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 在子线程中调起支付宝
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    /**
     * Both buttons do the same thing: check the signing status on the server and close the prompt,
     * so the answer chosen does not change the outcome.
     */
    private void showContractDialog() {
        new CommonDialog.CommonDialogBuilder(activity).setTitle("是否已经完成签约?")
                .setPositiveButton(R.string.ensure, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        checkContractStatus();
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogMenuProvider.OnMenuClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                checkContractStatus();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Queries the signing status for productId; only the status SIGNED (any case) counts as
     * success, and any other status leaves the dialog open with payCompletion not yet completed.
     */
    private void checkContractStatus() {
        final TitledDialog loadingDialog = new TitledDialog(activity, null);
        loadingDialog.create();
        loadingDialog.show();
        CommonRepository.INSTANCE.queryAgreement(productId, new ApiCallback<PayContractInfo>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(PayContractInfo payContractInfo) {
                super.onSuccess(payContractInfo);
                loadingDialog.dismiss();
                // A null result closes the dialog without completing payCompletion.
                if (payContractInfo == null) {
                    dismiss();
                    return;
                }
                if ("SIGNED".equalsIgnoreCase(payContractInfo.status)) {
                    if (payCallback != null) {
                        payCallback.onPaySuccess();
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog before completing the bridge call, so the page gets the success JSON after
     * the dialog is gone.
     */
    private void finishPay() {
        dismiss();
        if (payCompletion != null) {
            payCompletion.complete(Resp.success(null).toJSONObject());
        }
    }

    /**
     * Shared by the Alipay result handler, both WeChat flows and the contract status check; every
     * end of a payment flow passes through here.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onPaySuccess() {
            finishPay();
            PayManager.resetPayCallBack();
            // selectedScene is read after the dialog is dismissed; it is still set because a scene
            // was required to start the payment.
            PayTracker.trackPayEnd(true, selectedScene.payChannel, null, null);
        }

        @Override
        public void onPayError(String errorCode, String msg) {
            AppLog.i("onPayError code=" + errorCode + " , errorMsg = " + msg);
            // "-2" means cancelled, including Alipay status 6001: the user sees a toast, the
            // dialog stays open for another try, and neither payCompletion nor the end tracking is
            // called.
            if ("-2".equalsIgnoreCase(errorCode)) {
                PayManager.resetPayCallBack();
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.cancel_pay);
            } else {
                // Any other code closes the dialog and reports an error message formatted with the
                // code, for example "8000" for a payment still in progress.
                String errMsg = String.format(activity.getString(R.string.pay_error_msg), errorCode);
                dismiss();
                if (payCompletion != null) {
                    payCompletion.complete(Resp.error(errMsg).toJSONObject());
                }
                PayTracker.trackPayEnd(false, selectedScene.payChannel, msg, errorCode);
            }
        }
    };

    /**
     * Static and holding the activity only weakly, so a result message posted after the activity
     * is gone does not keep it reachable and is dropped.
     */
    private static class PayResultHandler extends Handler {

        private final WeakReference<Activity> activityRef;
        private PayCallback callback;

        public PayResultHandler(Activity fragment, PayCallback callback) {
            this.activityRef = new WeakReference<>(fragment);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            // If the activity has been collected, the result is dropped and the callback is not
            // called.
            if (!ObjectUtils.isNotNull(activity)) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (callback == null) {
                        return;
                    }
                    // msg.obj is the map returned by payV2, from which the result text and status
                    // code are read.
                    com.sysato.taurus.entity.PayResult payResult = new com.sysato.taurus.entity.PayResult((Map<String, String>) msg.obj);
                    String payResultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 is success; 8000 and 6004 report an in-progress error, 4000 a
                    // failed order, 6001 becomes the cancel code "-2", 6002 a network error, and
                    // any other status reports the SDK's own result text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000") ||
                            TextUtils.equals(resultStatus, "6004")) {
                        // 判断resultStatus 为“8000”则代表支付结果正在处理中
                        callback.onPayError(resultStatus, activity.getString(R.string.paying));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // For example, status "4000" reaches onPayError, which closes the dialog
                        // and completes the bridge call with the formatted error.
                        callback.onPayError(resultStatus, activity.getString(R.string.order_pay_fail));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 按取消支付处理
                        callback.onPayError("-2", null);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        callback.onPayError(resultStatus, activity.getString(R.string.network_error));
                    } else {
                        // 其他值按支付失败处理
                        callback.onPayError(resultStatus, payResultInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
