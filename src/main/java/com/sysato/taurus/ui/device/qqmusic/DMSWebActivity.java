/*
 * An activity that hosts a TVSWebController-driven web page for device and music-account flows.
 * initData reads the device, redirect and target extras, registers the UI and business listeners,
 * and loads either a preset path or a plain URL. The business listener closes the page on request
 * and forwards file-chooser intents. On a cpUnbindUserDevice proxy message it resets the auth data
 * from QQMusicAuthManager and uploads it. Resume, destroy, back-key and activity-result events are
 * forwarded to the controller, and also to the QQ_MUSIC CpAuthAgent when one is registered.
 */
package com.sysato.taurus.ui.device.qqmusic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;
import com.tencent.ai.tvs.web.TVSWebController;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.CpAuthAgent;
import unnamed.CpAuthManager;
import unnamed.DmsWebActivityBinding;
import com.sysato.utils.Logger;
import unnamed.TaurusRepository;
import unnamed.TvsLogger;

public class DMSWebActivity extends BaseActivity<DmsWebActivityBinding, BaseViewModel> {
    private static final String LOG_TAG = "DMSDK_WebActivity";
    /**
     * Taken from the binding in initData. Every later callback uses it, so they all assume
     * initData has already run.
     */
    private TVSWebController mWebViewController;

    public static final String EXTRA_TARGET_PRESET_URL_PATH = "targetPresetUrlPath";
    public static final String EXTRA_DEVICE_INFO = "devInfo";
    public static final String EXTRA_TARGET_URL = "targetUrl";
    /**
     * Request code for file picking: onPickFile starts the chooser with it, and onActivityResult
     * forwards only results carrying it.
     */
    public static final int ACTIVITY_RESULT_CODE_FILECHOOSER = 1000;

    @Override
    public void initData() {
        super.initData();
        mWebViewController = binding.webView.getController();

        Intent data = getIntent();
        TVSDevice devInfo = (TVSDevice) data.getSerializableExtra(EXTRA_DEVICE_INFO);
        String targetPresetUrlPath = data.getStringExtra(EXTRA_TARGET_PRESET_URL_PATH);
        String targetUrl = data.getStringExtra(EXTRA_TARGET_URL);
        // Read under a literal key rather than a constant, and set on the controller even when
        // absent (null).
        String ddAuthRedirectUrl = data.getStringExtra("ddAuthRedirectUrl");
        mWebViewController.setDeviceInfo(devInfo);
        mWebViewController.setDDAuthRedirectUrl(ddAuthRedirectUrl);

        mWebViewController.setUIEventListener(new UIEventListener());
        mWebViewController.setBusinessEventListener(new BusinessEventListener());

        // A preset path wins over a full URL when both extras are set; with neither, no page is
        // loaded.
        if (targetPresetUrlPath != null) {
            mWebViewController.loadPresetURLByPath(targetPresetUrlPath);
        } else if (targetUrl != null) {
            mWebViewController.loadURL(targetUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT_CODE_FILECHOOSER) {
            mWebViewController.onPickFileResult(resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        Log.v(LOG_TAG, "onDestroy");
        // The agent is looked up fresh and may be absent. Teardown order is agent, then
        // controller, then super.
        CpAuthAgent qmAuthAgent = CpAuthManager.getCpAuthAgent(ThirdPartyCp.QQ_MUSIC);
        if (qmAuthAgent != null) {
            qmAuthAgent.onDestory();
        }
        mWebViewController.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; the activity finishes only when goBack reports nothing
        // to go back to. Either way the key is consumed by returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!mWebViewController.goBack()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Only logs authResult. setIntent is not called, so getIntent still returns the launching
        // intent.
        Log.v(LOG_TAG, "onNewIntent authResult = " + newIntent.getStringExtra("authResult"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the QQ_MUSIC agent only when one is registered.
        CpAuthAgent qmAuthAgent = CpAuthManager.getCpAuthAgent(ThirdPartyCp.QQ_MUSIC);
        if (qmAuthAgent != null) {
            qmAuthAgent.onResume();
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.dms_web_activity;
    }

    @Override
    public int initVariableId() {
        return 85;
    }


    /**
     * Handles business callbacks from the controller, registered in initData. The private
     * constructor leaves creation to this activity.
     */
    public class BusinessEventListener implements TVSWebController.k {

        private BusinessEventListener() {}

        @Override
        public void requireCloseWebView() {
            finish();
        }

        @Override
        public void onLoginResult(ELoginPlatform platform, int errorCode) {
            TvsLogger.logWebPageInfo("onLoginResult platform = " + platform + ", errorCode = " + errorCode);
            Logger.i(LOG_TAG, "onLoginResult: platform = " + platform + ", errorCode = " + errorCode);
        }

        @Override
        public void onTokenRefreshResult(ELoginPlatform platform, int errCode) {
            TvsLogger.logWebPageInfo("onTokenRefreshResult platform = " + platform + ", errorCode = " + errCode);
            Logger.i(LOG_TAG, "onTokenRefreshResult: platform = " + platform + ", errorCode = " + errCode);
        }


        @Override
        public void onReceiveProxyData(JSONObject data) {
            Logger.i(LOG_TAG, "onReceiveProxyData: data = " + data);
            TvsLogger.logWebPageInfo("onReceiveProxyData data: " + data.toString());
            // Any exception raised inside, such as from a null getMusicAuthRes result, is caught
            // and printed.
            try {
                String action = data.optString("action");
                QQMusicAuthRes authRes = QQMusicAuthManager.getInstance().getMusicAuthRes();
                // Unbinding resets the object to an unauthorized state: status 0 (so isSucc is
                // false), expiry 0, tokens and ids null, and provider PROVIDER_QQ. dsn and
                // deviceSn keep their values. The object is then uploaded with false and the page
                // closes.
                if ("cpUnbindUserDevice".equalsIgnoreCase(action)) {
                    authRes.status = 0;
                    authRes.expireTime = 0;
                    authRes.clientId = null;
                    authRes.authRespInfo = null;
                    authRes.openToken = null;
                    authRes.openId = null;
                    authRes.serviceProvider = QQMusicAuthRes.PROVIDER_QQ;
                    TaurusRepository.getInstance().uploadQQAuthInfo(authRes, false, new ApiCallback() {
                    });
                    finish();
                } else if ("cpGetUserInfoErr".equalsIgnoreCase(action)) {
                    // For cpGetUserInfoErr only the two device serial fields are logged; any other
                    // action is ignored.
                    TvsLogger.logDsnNotInput(authRes.dsn, authRes.deviceSn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPickFile(Intent intent) {

            // The result comes back through onActivityResult under
            // ACTIVITY_RESULT_CODE_FILECHOOSER and is passed to onPickFileResult.
            startActivityForResult(intent, ACTIVITY_RESULT_CODE_FILECHOOSER);
        }
    }

    public class UIEventListener implements TVSWebController.l {

        private UIEventListener() {}

        @Override
        public boolean showDialog(String title, String message, String positiveBtnText, DialogInterface.OnClickListener listenerYES, String negativeBtnText, DialogInterface.OnClickListener listenerNO) {
            return false;
        }

        /**
         * 返回给CP是否需要拦截本次跳转
         * @param url 页面的URL
         */
        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            // Returning false here means no navigation is ever intercepted.
            return false;
        }

        @Override
        public void onLoadFinished(String url) {
            // Page start and finish are written to both TvsLogger and Logger; load errors go only
            // to Logger.
            TvsLogger.logWebPageInfo("onLoadFinished url: " + url);
            Logger.i(LOG_TAG, "onLoadFinished: url = " + url);
        }

        @Override
        public void onLoadProgress(int progress) {

        }

        @Override
        public void onLoadError() {
            Logger.w(LOG_TAG, "onLoadError");

        }

        @Override
        public void onLoadStarted(String url) {
            TvsLogger.logWebPageInfo("onLoadStarted url: " + url);
            Logger.i(LOG_TAG, "onLoadStarted: url = " + url);
        }

        @Override
        public void onReceiveTitle(String title) {

        }

        @Override
        public void requireUISettings(String closeEventName) {

        }
    }

}
