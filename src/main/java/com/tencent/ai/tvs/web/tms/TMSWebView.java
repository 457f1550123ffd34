package com.tencent.ai.tvs.web.tms;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.yunxiaowei.webviewsdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheModes;
import wendu.dsbridge.CompletionHandler;
import unnamed.JsService;
import unnamed.TMSCore;
import unnamed.TMSCoreFactory;
import unnamed.TMSLog;
import unnamed.TMSWebListener;

@SuppressWarnings("deprecation")
public class TMSWebView extends WebView {
    public Context context;
    /**
     * Set to this instance by initWebSettings. Until then it is null, and every helper that checks
     * it returns without acting.
     */
    public TMSWebView webView;
    /**
     * Obtained from TMSCoreFactory when the instance is created. shouldOverrideUrlLoading uses it
     * to check the WeChat app before opening a pay URL, and skips those checks when it is null.
     */
    public final TMSCore core = TMSCoreFactory.getCore();
    /**
     * Holds the last script built by jsCallNativeCallBack or invokeWebJs, so that pendingLoader
     * can load it again.
     */
    public String pendingScript = null;
    /**
     * Static, so every instance posts to the same main-looper handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TMSWebListener listener = null;
    public Map<String, JsService> services = null;
    /**
     * Keyed by the callbackId that a page sends back through the invokeWebjs.callback bridge call.
     */
    public Map<Long, CompletionHandler> callbacks = null;
    /**
     * The boolean it returns becomes onJsAlert's result. The click listener it receives confirms
     * the page's JsResult.
     */
    public interface DialogListener{
    	boolean showDialog(String title, String content, DialogInterface.OnClickListener listener); 
    }
    /**
     * Holds both page domains, matched against the current URL's host, and bridge host names,
     * matched exactly against the requested host; see isTrustedHost.
     */
    public ArrayList<String> trustedHosts = null;
    public DialogListener dialogListener = null;
    public boolean autoClearCache = false;
    public boolean addImgScript = false;

    /**
     * Builds "javascript:funcName(arg, code,dataArg)" and inserts arg and dataArg verbatim, so
     * callers must pass JavaScript literals. For example, funcName tmsCallback, arg "'id1'", code
     * 0 and dataArg "{}" give javascript:tmsCallback('id1', 0,{}).
     */
    public void jsCallNativeCallBack(Activity activity, String funcName,
                                     String arg, int code, String dataArg) {
        if(webView != null){
            final String script = "javascript:" + funcName +
                    "("+ arg +
                    ", "+ code +","
                    + dataArg +")";
            pendingScript = script;
            // The load is posted rather than run inline, so it happens on the main thread after
            // this call returns, even when the caller is already on the main thread.
            runOnMainThread(() -> {
                if (webView != null) {
                    webView.loadUrl(script);
                }
            });
        }
    }
    /**
     * Same as the general form, with the page function fixed to tmsCallback.
     */
    public void jsCallNativeCallBack(Activity activity, String arg, int code, String dataArg) {
        jsCallNativeCallBack(activity, "tmsCallback",arg, code, dataArg);
    }
    /**
     * Same as the general form, with the page function fixed to tmsProgressCallback.
     */
    public void jsProgressCallBack(Activity activity, String arg, int code, String dataArg) {
        jsCallNativeCallBack(activity, "tmsProgressCallback",arg, code, dataArg);
    }

    public TMSWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TMSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scaled content height minus the bottom edge of the visible area. For example, a content
        // height of 1000 at scale 2 gives 2000; a view height of 800 plus scrollY of 1195 gives
        // 1995; the difference of 5 is under 10, so onScrollToBottom fires.
        if (getContentHeight() * getScale() - (getHeight() + getScrollY()) < 10) {
            if (listener != null) {
            	listener.onScrollToBottom();
            }
        }
    }

    public boolean WebViewcanGoBack(){
        if(webView!=null)
            return webView.canGoBack();
        return false;
    }
    public void WebviewgoBack(){
        if(webView!=null)
            webView.goBack();
    }
    /**
     * Deletes, on a new background thread, the same webviewCache directory that initWebSettings
     * sets as the app cache path.
     */
    public void clearAppCache() {
        // WebView 缓存文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                File appCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
                if(appCacheDir.exists()){
                    deleteRecursive(appCacheDir);
                }
            }
        }).start();
    }
    /**
     * Depth-first: children are deleted before their parent, because File.delete fails on a
     * non-empty directory. listFiles returns null for a plain file, which ends the recursion.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
    /**
     * openUrl and openUrlByCacheMode both go through loadUrlWithCacheMode; they differ only in
     * where the cache mode comes from.
     */
    public void openUrl(String in_url) {
        loadUrlWithCacheMode(in_url, CacheModes.defaultMode());
    }

    public void openUrlByCacheMode(String in_url){
        loadUrlWithCacheMode(in_url, CacheModes.dynamicMode(context));
    }

    private void loadUrlWithCacheMode(String in_url, int mode){
        TMSLog.i("TMSWebView", "openUrlByCacheMode in_url="+in_url+", mode="+mode);
        if(webView == null){
            TMSLog.e("TMSWebView", "webView can not be null!");
            return;
        }
        if (TextUtils.isEmpty(in_url)) {
            TMSLog.e("TMSWebView", "in_url can not be empty!");
            return;
        }
        // The cache mode is a persistent setting, so it also applies to later loads until
        // something changes it.
        webView.getSettings().setCacheMode(mode);
        webView.loadUrl(in_url);
    }

    public TMSWebView getWebViewObj()
    {
        return webView;
    }

    /**
     * Shows a toast instead of loading when webView is null or the URL is empty.
     */
    public void openUrlByWebView(final String in_url){
        if (webView!=null&&!TextUtils.isEmpty(in_url))
            webView.loadUrl(in_url);
        else
            Toast.makeText(context, "url is null", Toast.LENGTH_SHORT).show();
    }

    /**
     * LOAD_CACHE_ELSE_NETWORK stays in force for later loads too, because it is set on the shared
     * settings.
     */
    public void openUrlPriorCache(final String in_url) {
        if (webView!=null)
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        openUrlByWebView(in_url);
    }

    /**
     * Fires a page event by loading "javascript:tmsFireEvent(in_Url,dataArg)". in_Url is inserted
     * verbatim, and dataArg is inserted as its JSON text. For example, "'login'" and {"a":1} give
     * javascript:tmsFireEvent('login',{"a":1}).
     */
    public void invokeWebJs(final Activity activity, final String in_Url, final JSONObject dataArg){
        if(webView!=null){
            final String script = "javascript:tmsFireEvent(" + in_Url +","
                    + dataArg +")";
            pendingScript = script;
            runOnMainThread(() -> {
                if (webView != null) {
                    webView.loadUrl(script);
                }
            });
        }
    }

    public void webviewOnPause()
    {
        // On API 11 and later onPause is called directly. On older versions the same method is
        // looked up by reflection, and any failure is ignored.
        if(Build.VERSION.SDK_INT  >= 11)
        {
            webView.onPause();
        }
        else
        {
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
            }catch(Exception e){
                // ignored
            }
        }
        // Stops the current load and replaces the page with an empty HTML document.
        webView.stopLoading();
        webView.loadData("", "text/html", null);
    }

    public void webviewOnResume()
    {
        if(Build.VERSION.SDK_INT  >= 11){
            webView.onResume();
        }
        else{
            try {
                Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(webView, (Object[]) null);
            }catch(Exception e){
                // ignored
            }
        }
        // Pairs with webviewOnPause, which replaced the page with an empty document. When there is
        // history to go back to, the cache is optionally cleared and the view steps back one
        // entry.
        if(webView.WebViewcanGoBack()) {
            if(autoClearCache)
                webView.clearCache(true);
            webView.WebviewgoBack();
        }
    }

    public void setShowDialogListener(DialogListener listener){this.dialogListener = listener;}
    public void setListener(TMSWebListener listener) {
        this.listener = listener;
    }
    /**
     * Ignores the call, without reporting anything, when the map is not yet created, the name is
     * empty, or the service is null. A duplicate name replaces the earlier service.
     */
    public void registerService(String serviceName, JsService service) {
        if (services != null && !TextUtils.isEmpty(serviceName) && service != null) {
            services.put(serviceName, service);
        }
    }
    public void setAutoClearCache(boolean autoClearCache) {
        this.autoClearCache = autoClearCache;
    }
    public void setAddImgScript(boolean addImgScript) {
        this.addImgScript = addImgScript;
    }
    /**
     * Reloads pendingScript, so the last native-to-page call can be delivered again. It does
     * nothing when no script has been built yet.
     */
    public Runnable pendingLoader = new Runnable() {
            @Override
            public void run() {
            if(webView!=null)
                if (!TextUtils.isEmpty(pendingScript)){
                    webView.loadUrl(pendingScript);
                }
            }
    };

    /**
     * Registers one service under the host name invokeWebjs. That name is not in trustedHosts, so
     * its calls pass isTrustedHost only when the current page's host matches a trusted domain.
     */
    private void registerServices() {
        registerService("invokeWebjs", new InvokeWebJsService());
    }

    /**
     * Handles invokeWebjs.callback by looking up callbacks by callbackId and passing iCode to that
     * handler. For example, {"callbackId":7,"iCode":0} calls the handler stored under 7 with 0.
     */
    public class InvokeWebJsService implements JsService {
        @Override
        public boolean onJsCallNativeFunc(String funcName, JSONObject dataArg) {
            if(!TextUtils.isEmpty(funcName) && dataArg!= null && funcName.equals("callback")){
                try {
                    // getLong and getInt throw JSONException when a key is missing or not numeric.
                    // That exception is caught below, and no handler is called.
                    long callBackFun = dataArg.getLong("callbackId");
                    int code = dataArg.getInt("iCode");
                    if (callbacks!= null && callbacks.size() > 0){
                       CompletionHandler handler = callbacks.get(callBackFun);
                       if (handler != null) {
                           handler.onJsCallBack(code);
                       }
                    }
                }catch (JSONException eJson){
                    eJson.printStackTrace();
                }
            }
            // Returns false even after a handler runs, so callers such as onJsPrompt fall through
            // to their default handling.
            return false;
        }
    }

    private class DownloadClient implements DownloadListener{
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try{
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent);
            }catch (Exception es){
                Toast.makeText(context,"无法找到相应的APP",Toast.LENGTH_SHORT).show();
                es.printStackTrace();
            }
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, -1, -1));
            return frameLayout;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String msg = consoleMessage.message();
            boolean ret = false;
            if (listener != null) {
                ret = dispatchUrl("console", msg);
            }
            if (ret) {
                return true;
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView webView, final String url, String message, final JsResult result) {
               // Without a dialogListener it returns false, leaving the alert to the default
               // WebView handling.
               if(dialogListener != null){
                   String title = "";
                   title = TMSWebView.this.getResources().getString(R.string.tvs_customdialog_title);
                   return dialogListener.showDialog(title,message, (dialog, which) -> result.confirm());
               }
               else
                   return false;

        }
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            boolean ret = false;
            if (listener != null) {
                // The bridge URL travels in the prompt's default value; the injected image script
                // calls prompt('my function', url). Returning true with result.confirm() keeps the
                // page from showing a prompt dialog.
                ret = dispatchUrl("prompt", defaultValue);
            }
            if (ret) {
                result.confirm();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (listener != null) {
                listener.onProgressChanged(webView, progress);
            }
        }
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (!TextUtils.isEmpty(title) && listener != null) {
                listener.onReceivedTitle(webView, title);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean ret = false;
            if (listener != null) {
                String acceptTypes = "";
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    // Only the first accept type is passed on. The listener gets an empty string
                    // when the page declares none.
                    acceptTypes = fileChooserParams.getAcceptTypes()[0];
                }
                ret = listener.onShowFileChooser(filePathCallback, acceptTypes);
            }
            if (ret) {
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Network images stay blocked while the page loads and are unblocked in
            // onPageFinished, so images are fetched after the document finishes.
            webView.getSettings().setBlockNetworkImage(true);
            if (listener != null) {
                listener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Always resends the form data, without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            TMSWebView.this.webView.getSettings().setBlockNetworkImage(false);
            if (listener != null) {
                listener.onPageFinished(webView, url);
            }
            // Runs after the listener is notified, so the image script is injected once the page
            // has finished loading.
            if(addImgScript)
            {
                injectImageScript();
            }
        }
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onReceivedError(webView, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (listener != null) {
                listener.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // The listener's response wins when it returns a non-null value; otherwise the request
            // goes to the default handling.
            WebResourceResponse res = null;
            if (listener != null) {
                res = listener.shouldInterceptRequest(webView, url);
            }
            if (res != null) {
                return res;
            }
            return super.shouldInterceptRequest(webView, url);
        }
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            WebResourceResponse res = null;
            if (listener != null) {
                res = listener.shouldInterceptRequest(webView, request);
            }
            if (res != null) {
                return res;
            }
            return super.shouldInterceptRequest(webView, request);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // WeChat pay URLs always leave the WebView and open in an external activity. If core
            // reports the app missing or its API unsupported, a toast is shown and the view goes
            // back. When core is null, neither check runs and the intent starts directly.
            if(url.startsWith("weixin://wap/pay?"))
            {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (core != null && !core.isWXAppInstalled()) {
                    Toast.makeText(TMSWebView.this.context,context.getApplicationContext().getString(R.string.tvs_wx_error0),Toast.LENGTH_SHORT).show();
                    TMSWebView.this.goBack();
                    return true;
                }
                if (core != null && !core.isWXAppSupportAPI()) {
                    Toast.makeText(TMSWebView.this.context,context.getApplicationContext().getString(R.string.tvs_wx_error1),Toast.LENGTH_SHORT).show();
                    TMSWebView.this.goBack();
                    return true;
                }
                context.startActivity(intent);
                return true;
            }
            boolean ret = false;
            if (listener != null) {
                ret = listener.shouldOverrideUrlLoading(webView, url);

                // The non-short-circuit | makes dispatchUrl run even when the listener has already
                // returned true.
                ret = ret | dispatchUrl("overrideurl", url);
            }
            if (ret) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private void injectImageScript()
    {
        String js = "javascript:(function(){var myurl='';var flag=\"0\";var a=\"A\";var imgUrl='';var filterUrl=\"http://img.example/www/mobi/image/blank.png\";var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  {" +
                        "flag=\"0\";imgUrl=objs[i].src;" +
                        "if(imgUrl!=null&&imgUrl!=''&&imgUrl!=filterUrl){" +
                            "for (var j=0,n=objs[i]; n=n.parentNode; j++){" +
                                "if(n==objs[i]){" +
                                    "break;}" +
                                "if(n.nodeName==a){" +
                                "flag=\"1\";" +
                                "break;}" +
                                "if(n==document.documentElement){" +
                                "break;}}" +
                            "if(flag==\"0\"){" +
                                 "myurl = myurl+'tms_#'+objs[i].src;" +
                                 "      objs[i].onclick=function()" +
                                 "      {" +
                                 "  var opt = { arg : myurl+'tms_&'+this.src};" +
                                 " var url = 'tmsjsbridge://[commonShowimg.openWebViewImage,' + JSON.stringify(opt) + ']';" +
                                 " prompt('my function',url);" +
                                 "     }" +
                                 "  }" +
                             "}" +
                        "}" +
                        "})()";
        // Goes through openUrlByWebView, so the script is injected only when webView is non-null.
        TMSWebView.this.openUrlByWebView(js);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebSettings() {
        // From here on webView refers to this instance, so the null checks elsewhere in the class
        // pass.
        webView = this;
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // This is the same directory that clearAppCache deletes.
        webView.getSettings().setAppCachePath(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(8*1024*1024);
        // Replaces the whole default user-agent string instead of appending to it.
        webView.getSettings().setUserAgentString("TVSAccountSDK" + "-android");


        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(2);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Removes any Java objects exposed to page JavaScript under these three names.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        // The clients and download listener are installed last, after all settings are in place.
        WebClient wClient = new WebClient();
        webView.setWebViewClient(wClient);
        ChromeClient chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadClient());
    }

    private void init() {
        try {
            // The maps must exist before registerServices runs, because registerService ignores
            // calls while services is null.
            this.services = new HashMap<String, JsService>();
            this.callbacks = new HashMap<Long, CompletionHandler>();
            initTrustedHosts();
            registerServices();
            long initTime = System.nanoTime();
            initWebSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTrustedHosts() {
        this.trustedHosts = new ArrayList<String>();
        this.trustedHosts.add("portal.example");
        this.trustedHosts.add("speech.example");
        this.trustedHosts.add("commonShowimg");
        this.trustedHosts.add("commonDownload");
        this.trustedHosts.add("commonShare");
    }

    /**
     * Returns true if the current page's host matches any entry, or if the requested bridge host
     * equals an entry exactly. For example, a page on m.portal.example trusts every host, while on
     * any other page the host commonShare is trusted by name. It returns false when no page URL is
     * loaded yet.
     */
    private boolean isTrustedHost(String host) {
        String server = null;
        if (this.webView != null) {
            server = webView.getUrl();
        }

        if (this.trustedHosts == null || this.trustedHosts.size() <= 0 || TextUtils.isEmpty(server) || TextUtils.isEmpty(host)) {
            return false;
        }
        String serverHost = Uri.parse(server).getHost();
        for (int i = 0; i < this.trustedHosts.size(); ++i) {
            String trustedHost = this.trustedHosts.get(i);
            if (matchesHost(serverHost, trustedHost) || trustedHost.equals(host)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesHost(String serverHost, String trustedHost) {
        if (TextUtils.isEmpty(serverHost) || TextUtils.isEmpty(trustedHost)) {
            return false;
        }
        // Lower-cased with Locale.ROOT so the match does not depend on the device locale.
        String actual = serverHost.toLowerCase(Locale.ROOT);
        String expected = trustedHost.toLowerCase(Locale.ROOT);
        // An entry matches the same host or any subdomain. For example, m.portal.example matches
        // portal.example, but otherportal.example does not, because it does not end with
        // ".portal.example".
        return actual.equals(expected) || actual.endsWith("." + expected);
    }

    /**
     * Returns true only when the chosen service or listener reports that it handled the call. An
     * empty key or URL, an unknown scheme, an untrusted host, a missing service, no listener, or
     * malformed JSON all give false. The key names the channel, but the code does not read it
     * beyond the emptiness check.
     */
    private boolean dispatchUrl(String key, String url) {
        try {
            boolean isDispathch = false;
            String host;
            String function;
            JSONObject dataArg;

            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
                return false;
            }
            if (url.startsWith("tmsjsbridge://")) {
                JSONArray data = new JSONArray(url.replaceFirst("tmsjsbridge://", ""));
                // Only the first two dot-separated parts are used, so "a.b.c" yields host a and
                // function b. A name with no dot returns false.
                String[] arr = data.getString(0).split("\\.");
                if (arr.length < 2) {
                    return false;
                }
                host = arr[0];
                function = arr[1];
                dataArg = data.getJSONObject(1);
                // An untrusted host skips the dispatch and reaches the final return false.
                if (isTrustedHost(host)) {
                    if (this.services != null) {
                        JsService service = this.services.get(host);
                        if (service != null) {
                            isDispathch = service.onJsCallNativeFunc(function, dataArg);
                            return isDispathch;
                        }
                    }
                    return false;
                }
            } else if(url.startsWith("jsbridge://")) {
                JSONArray data = new JSONArray(url.replaceFirst("jsbridge://", ""));
                function = data.getString(0);
                dataArg = data.getJSONObject(1);
                if (this.listener != null) {
                    isDispathch = this.listener.onJsCallNativeFunc(function, dataArg);
                    return isDispathch;
                }
                return false;
            } else {
                TMSLog.i("TMSWebView", "dispatchUrl: Unknown scheme");
            }
            return false;
        } catch (JSONException eJson) {
            eJson.printStackTrace();
            return false;
        }
    }

    private void runOnMainThread(Runnable r) {
        // Always posts to the shared main-looper handler, even when the caller is already on the
        // main thread.
        mainHandler.post(r);
    }
}
