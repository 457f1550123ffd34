package com.sysato.taurus_common.websupport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.PayBaseItem;
import com.sysato.taurus.entity.PayTradeInfo;
import com.sysato.taurus_common.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.ApiCallback;
import unnamed.OrderPayDialog;
import unnamed.PrivacyAgreementManager;
import unnamed.TaurusRepository;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The web pages' pay.requestPaymentByOrder: the order's cashier comes from the stand-in, paying goes to the payment
 * stand-in, and the page is answered with the app's "not paid" error; the user stays a non-member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PayApiTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static OrderPayDialog payDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OrderPayDialog) {
                return (OrderPayDialog) dialog;
            }
        }
        return null;
    }

    /** Keeps what the page is answered. */
    private static final class PageCallback implements CompletionHandler<JSONObject> {
        JSONObject value;

        @Override
        public void complete(JSONObject retValue) {
            value = retValue;
        }

        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(JSONObject value) {
        }
    }

    @Test
    public void paymentByOrderAnswersThePageNotPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        Activity main = StartProgram.launch(null);
        // The order the page's shop made on the stand-in.
        PayTradeInfo[] trade = new PayTradeInfo[1];
        TaurusRepository.getInstance().getTradeId("Monthly membership", "MEMBER", new PayBaseItem("MEMBER_MONTH", "1"),
                new ApiCallback<PayTradeInfo>() {
                    @Override
                    public void onSuccess(PayTradeInfo result) {
                        trade[0] = result;
                    }
                });
        await(() -> trade[0] != null);

        PayApi api = new PayApi();
        api.onCreate(main, new DWebView(main));
        PageCallback page = new PageCallback();
        api.requestPaymentByOrder(new JSONObject().put("tradeId", trade[0].id).put("cashierCode", "SHOP"), page);
        await(() -> payDialog() != null && ((TextView) payDialog().findViewById(R.id.tv_money)).length() > 0);
        Dialog dialog = payDialog();
        assertEquals("39.00", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("WeChat Pay", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        RecyclerView methods = dialog.findViewById(R.id.layout_pay_method_list);
        ViewGroup wechat = (ViewGroup) methods.getChildAt(0);
        assertNotNull(wechat);
        wechat.findViewById(R.id.layout_root).performClick();
        dialog.findViewById(R.id.tv_pay).performClick();
        await(() -> page.value != null);

        assertFalse(page.value.getBoolean("success"));
        assertEquals(app.getString(R.string.pay_error_msg, "-1"), page.value.getString("error"));
        assertFalse(dialog.isShowing());
        assertFalse(user.get("member").getAsBoolean());
    }
}
