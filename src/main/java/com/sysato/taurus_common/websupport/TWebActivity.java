/*
 * Opens H5 pages in a routed web activity and wires the native bridge objects into its web view.
 * The static startUrl helpers pack the URL, title and optional right-side title and link into an
 * Intent and start this activity. initData builds the list of bridge objects, gives each one this
 * activity and the web view, and registers it under its own namespace before setting the
 * user-agent app info and running the parent initialisation. onDestroy walks the same list to
 * release each object and unregister its namespace, then destroys the web view, so it depends on
 * initData having filled the list.
 */
package com.sysato.taurus_common.websupport;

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

import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AppVersion;

/**
 * @Description 用于加载 H5 的 Activity
 */
@Route(path = "/taurus_common/TWebActivity")
public class TWebActivity extends WebActivity {

    /**
     * Filled only in initData and read again in onDestroy, so its order is the order in which
     * namespaces are registered and removed.
     */
    private List<BaseApi> mApiList;

    /**
     * Passed with the current app version to the web view's user-agent setter in initData.
     */
    public static final String APP_NAME = "SAMPLE SAMPLE";

    /**
     * When ctx is not an Activity, the global context is used instead and FLAG_ACTIVITY_NEW_TASK
     * is added, because Android only lets a non-Activity context start an activity with that flag.
     */
    public static void startUrl(Context ctx, String url, String title) {
        if (!(ctx instanceof Activity)) {
            ctx = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(ctx, TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Works like the two-extra overload and also stores the right-title text and its URL under
     * "right_title" and "right_title_url".
     */
    public static void startUrl(Context ctx, String url, String title, String rightTitle,
                                String rightTitleUrl) {
        if (!(ctx instanceof Activity)) {
            ctx = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(ctx, TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("right_title", rightTitle);
        intent.putExtra("right_title_url", rightTitleUrl);

        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.debug3("H5加载", "调用到了 TWebActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // ConnectionApi is the only entry that also receives the web view in its constructor;
        // every entry gets it again through onCreate in the loop below.
        mApiList = Arrays.asList(new UserApi(), new PageApi(), new ShareApi(), new PayApi(),
            new ConnectionApi(binding.webView, null),new LunchApi(),new SystemApi(),new LogApi(),
                new ImageApi(),new AppApi()
        );
        for(BaseApi item:  mApiList){
            // onCreate runs before the object is registered, so its activity and view fields are
            // already set by the time page script can reach it.
            item.onCreate(this, binding.webView, null);
            binding.webView.addJavascriptObject(item, item.getNamespace());
        }
        // The app name and version go into the user agent before the parent initData runs.
        binding.webView.setAppInfoForUserAgentString(APP_NAME, AppVersion.getCurrentVersion(this));
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // Each object releases its references and its namespace is removed before the web view
        // itself is destroyed.
        for(BaseApi item: mApiList){
            item.onDestroy();
            binding.webView.removeJavascriptObject(item.getNamespace());
        }
        binding.webView.destroy();
        super.onDestroy();
    }

}
