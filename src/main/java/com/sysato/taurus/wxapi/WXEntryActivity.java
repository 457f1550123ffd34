/*
 * Receives WeChat SDK callbacks: each starting or re-delivered intent is passed to
 * IWXAPI.handleIntent, which calls onReq for messages opened from WeChat and onResp for results of
 * auth, mini-program launch and share calls. onReq does one of three things: it cold-starts the
 * splash screen with the message extra as data, it reports a payment success, or it routes a
 * Base64-decoded url into the running app. onResp forwards results to whichever callbacks the
 * auth, mini-program and share helpers hold. Both close this activity at the end.
 */
package com.sysato.taurus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import cn.jpush.android.service.JNotifyActivity;

import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus_common.router.TaurusRouter;
import com.jalderen.taurus_share.ShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Stack;

import unnamed.AppManager;
import unnamed.CourseControllerLocator;
import unnamed.SysatoLog;
import unnamed.StringUtils2;
import unnamed.TopActivityHelper;
import unnamed.WechatAuthHelper;
import unnamed.PayCallback;
import unnamed.MiniProgramLauncher;
import unnamed.PayManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check for this instance.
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
        // setIntent keeps getIntent in step with the newest intent when this activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        try {
            SysatoLog.i("WXEntryActivity onReq start");
            // The push notification activity is finished before the activity stack size is read
            // below.
            AppManager.getAppManager().finishActivity(JNotifyActivity.class);
            Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
            // With at most one tracked activity, the app is started through SplashActivity. A null
            // stack takes the else branch instead.
            if(activityStack != null && activityStack.size() <= 1){
                Intent launch = new Intent(WXEntryActivity.this, SplashActivity.class);
                WXMediaMessage msg = baseReq instanceof ShowMessageFromWX.Req ? ((ShowMessageFromWX.Req) baseReq).message : null;
                if(msg != null){
                    String messageExt = msg.messageExt;
                    if(messageExt != null){
                        // The message extra is passed on unchanged as the launch intent's data
                        // uri.
                        launch.setData(Uri.parse(messageExt));
                    }
                }
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            } else {
                WXMediaMessage msg = baseReq instanceof ShowMessageFromWX.Req ? ((ShowMessageFromWX.Req) baseReq).message : null;
                if(msg != null && !StringUtils2.isEmpty(msg.messageExt)){
                    // This exact extra, compared ignoring case, is treated as a completed payment
                    // and goes to the pay callback if one is registered.
                    if("from=weixin_papay".equalsIgnoreCase(msg.messageExt)){
                        PayCallback payCallBack = PayManager.getPayCallBack();
                        if(payCallBack != null){
                            payCallBack.onPaySuccess();
                        }
                    } else {
                        // The "data" query parameter carries a Base64-encoded target url
                        Uri uri = Uri.parse(msg.messageExt);
                        String data = uri.getQueryParameter("data");
                        // If the data parameter is absent or is not valid Base64, decode throws.
                        // The outer catch then skips routing, but the activity is still finished
                        // below.
                        String s = new String(Base64.decode(data, Base64.NO_PADDING));
                        SysatoLog.i("WXEntryActivity data=" + data);
                        SysatoLog.i("WXEntryActivity url=" + s);
                        // When a course controller class is current, its activity is handed to
                        // TopActivityHelper and the url is not opened. Otherwise the router opens
                        // the url directly when logged in with the main activity, or wakes the app
                        // with it from the current activity.
                        Class aClass = CourseControllerLocator.Companion.currentController();
                        if (aClass != null) {
                            TopActivityHelper.setTopActivity(AppManager.getAppManager().getActivity(aClass));
                        } else {
                            if (TaurusRouter.Companion.loginWithMainActivity()) {
                                TaurusRouter.Companion.open(WXEntryActivity.this, s);
                            } else {
                                TaurusRouter.Companion.awakeApp(s, AppManager.getAppManager().currentActivity());
                            }
                        }
                    }

                }

            }
            SysatoLog.i("WXEntryActivity onReq end");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the try block failed, so every onReq path ends by closing this entry
        // activity through AppManager.
        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is handled as a login response, which the cast to SendAuth.Resp assumes. Its code
        // goes to the auth callback if one is registered.
        if(baseResp.getType() == 1){
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            WechatAuthHelper.AuthCallback authCallBack = WechatAuthHelper.getInstance().getAuthCallBack();
            if(authCallBack != null){
                authCallBack.onAuthResult(authResp.code);
            }
        }
        // The instanceof check guards the cast. extMsg is the text returned from the mini-program,
        // handed to the route callback.
        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && baseResp instanceof WXLaunchMiniProgram.Resp) {
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            MiniProgramLauncher.RouteCallback routeCallback = MiniProgramLauncher.getInstance().getRouteCallback();
            if (routeCallback != null) {
                routeCallback.routeAppletsSuss(extMsg);
            }
        }

        // The error code is reported to ShareManager whatever the response type, before the
        // activity closes.
        ShareManager.INSTANCE.wxRespCode(baseResp.errCode);
        finish();
        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
    }
}
