/*
 * Receives WeChat Pay results. The SDK dispatches the starting or new intent to onResp, which
 * hands a pay response to the callback held by PayManager: success on error code 0, otherwise the
 * code as text plus the SDK's error string. The activity then finishes. Requests are ignored, and
 * responses of other types leave the activity open.
 */
package com.sysato.taurus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.PayCallback;
import unnamed.PayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayCallback payCallBack = PayManager.getPayCallBack();
            if(payCallBack != null){
                // Zero is the success code. Any other code is converted to a string and sent to
                // onPayError together with errStr.
                if(baseResp.errCode == 0){
                    payCallBack.onPaySuccess();
                } else {
                    payCallBack.onPayError(String.valueOf(baseResp.errCode), baseResp.errStr);
                }
            }
            finish();
        }
    }
}
