/*
 * Web screen that hosts the JavaScript bridge APIs and can be opened by route or through startUrl.
 * initData creates the API objects, passes each one the Activity and registers it under its
 * namespace before calling the base initData; onDestroy unregisters them before the base teardown.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_common.websupport.WebActivity;
import unnamed.AppContext;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityFeedbackWebBinding;

@Route(path = "/taurus/TWebActivity")
public class TWebActivity extends WebActivity {

    private static final String APP_NAME = "EXAMPLE EXAMPLE";
    private List<BaseApi> mApiList;

    /**
     * Falls back to the application context when no Activity is given; a non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
     */
    public static void startUrl(Context context, String url, String title){
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            //在intent中由于获取到applicationContext对其设置flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form, plus right_title and right_title_url extras for the base
     * screen to read.
     */
    public static void startUrl(Context context, String url, String title, String rightTitle, String rightTitleUrl){
        if (!(context instanceof Activity)) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("right_title", rightTitle);
        intent.putExtra("right_title_url", rightTitleUrl);
        if (!(context instanceof Activity)) {
            //在intent中由于获取到applicationContext对其设置flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // ConnectionApi is the only API given the web view at construction; the others receive
        // this Activity in onCreate below.
        mApiList = Arrays.asList(new UserApi(), new PageApi(), new ShareApi(), new PayApi(), new ConnectionApi(
                        ((ActivityFeedbackWebBinding) binding).webView), new LunchApi(), new SystemApi(), new LogApi(), new ImageApi(),
                new AppApi());
        for (BaseApi baseApi : mApiList) {
            // onCreate runs before addJavascriptObject, so each API holds its Activity and views
            // before the page can call it.
            baseApi.onCreate(this);
            ((ActivityFeedbackWebBinding) binding).webView.addJavascriptObject(baseApi, baseApi.getNamespace());
        }
        ((ActivityFeedbackWebBinding) binding).webView.setAppInfoForUserAgentString(APP_NAME, "3.12.0");
        // The base initData runs only after every API is registered.
        super.initData();
    }

    @Override
    protected void onDestroy() {
        // mApiList is assigned only in initData, so this loop relies on initData having run.
        for (BaseApi baseApi : mApiList) {
            baseApi.onDestroy();
            ((ActivityFeedbackWebBinding) binding).webView.removeJavascriptObject(baseApi.getNamespace());
        }
        super.onDestroy();
    }
}
