// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: a WebView bridge. JavaScript calls
// "namespace.method" through the "_dsbridge" interface and reaches the @JavascriptInterface methods of the objects added
// with addJavascriptObject (synchronously, or asynchronously through a CompletionHandler); callHandler runs a JavaScript
// handler through evaluateJavascript and hands its return value to an OnReturnValue.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    /** Scroll callbacks, including reaching the top or the bottom of the page. */
    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t);

        void onPageEnd(int l, int t);

        void onPageTop(int l, int t);
    }

    private final JsBridge bridge = new JsBridge(script -> evaluateJavascript(script, null));
    private OnScrollChangeListener onScrollChangeListener;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(bridge.javascriptInterface(), JsBridge.BRIDGE_NAME);
    }

    /** Appends " appName/version" to the user agent so pages can tell the app apart. */
    public void setAppInfoForUserAgentString(String appName, String version) {
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + appName + "/" + version);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.addJavascriptObject(object, namespace);
    }

    public void removeJavascriptObject(String namespace) {
        bridge.removeJavascriptObject(namespace);
    }

    public void callHandler(String method) {
        callHandler(method, null, null);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        bridge.callHandler(method, args, handler);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        onScrollChangeListener.onScrollChanged(l, t);
        if (t == 0) {
            onScrollChangeListener.onPageTop(l, t);
        } else if (getContentHeight() * getScale() - (getHeight() + t) <= 1) {
            onScrollChangeListener.onPageEnd(l, t);
        }
    }
}
