/*
 * A web activity, reachable through its router path, that registers a fixed set of JavaScript
 * bridge APIs on the inherited web view. startUrl builds the launch intent with url and title
 * extras, plus optional right-title extras. initViewWithHand creates each API, binds it to this
 * activity and the view, registers it under its namespace, and then sets app info in the user
 * agent. onDestroy reverses this for each API before destroying the view, so it depends on
 * initViewWithHand having filled mApiList.
 */
package com.sysato.taurus_common.websupport.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_common.websupport.api.AppApi;
import com.sysato.taurus_common.websupport.api.BaseApi;
import com.sysato.taurus_common.websupport.api.ConnectionApi;
import com.sysato.taurus_common.websupport.api.ImageApi;
import com.sysato.taurus_common.websupport.api.LogApi;
import com.sysato.taurus_common.websupport.api.LunchApi;
import com.sysato.taurus_common.websupport.api.PageApi;
import com.sysato.taurus_common.websupport.api.PayApi;
import com.sysato.taurus_common.websupport.api.ShareApi;
import com.sysato.taurus_common.websupport.api.SystemApi;
import com.sysato.taurus_common.websupport.api.UserApi;

import java.util.Arrays;
import java.util.List;

import unnamed.AppVersion;
import unnamed.DebugLog;
import unnamed.AppContext;

@Route(path = "/taurus_common/TWebActivity_x5")
public class X5TWebActivity extends X5WebActivity {
    public static final String APP_NAME = "ACMEAPP ACMEAPP";
    private List<BaseApi> mApiList;

    public static void startUrl(Context context, String url, String title) {
        // Non-activity contexts are replaced by the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, X5TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the first overload, plus right_title and right_title_url extras.
     */
    public static void startUrl(Context context, String url, String title, String rightTitle, String rightTitleUrl) {
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, X5TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("right_title", rightTitle);
        intent.putExtra("right_title_url", rightTitleUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViewWithHand() {
        super.initViewWithHand();
        BaseApi[] apis = new BaseApi[]{
                new UserApi(),
                new PageApi(),
                new ShareApi(),
                new PayApi(),
                new ConnectionApi(null, webView),
                new LunchApi(),
                new SystemApi(),
                new LogApi(),
                new ImageApi(),
                new AppApi()
              };
        mApiList = Arrays.asList(apis);
        // Each API gets onCreate before its object is added, so it already holds this activity and
        // the view when the page can call it.
        for (BaseApi api : mApiList) {
            api.onCreate(this, null, webView);
            webView.addJavascriptObject(api, api.getNamespace());
        }
        // Adds APP_NAME and the current app version to the user agent.
        webView.setAppInfoForUserAgentString(APP_NAME, AppVersion.getCurrentVersion(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.debug3("H5加载", "调用到了 X5TWebActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Each API is torn down and its namespace removed before the view is destroyed, and the
        // field is then cleared.
        for (BaseApi api : mApiList) {
            api.onDestroy();
            webView.removeJavascriptObject(api.getNamespace());
        }

        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
