/*
 * Wraps the WeChat Open SDK for two tasks: opening WeChat's scanner screen and starting a WeChat
 * login request. One eagerly created instance holds the API object, built from the application
 * context, and the callback of the latest login. startWxAuth stores that callback before sending,
 * so a later response handler can fetch it with getAuthCallBack and clear it with resetCallbacks.
 * When WeChat is not installed both paths show a toast, and login reports a null code at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatAuthHelper {

    /**
     * Created when the class loads, so the API object exists before the first call.
     */
    static private WechatAuthHelper instance = new WechatAuthHelper();

    private IWXAPI wxApi;
    private WechatAuthHelper.AuthCallback authCallback;

    static public WechatAuthHelper getInstance() {
        return instance;
    }

    /**
     * Null context returns silently; otherwise WeChat's launcher activity is started by component
     * with an extra asking for the scanner, and NEW_TASK lets a non-activity context start it.
     */
    public static void openScanner(Context context){
        if(context == null) {
            return;
        }
        if (getInstance().isInstalledWechat()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(componentName);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }else {
            ToastUtils.showToast(R.string.wechat_not_install);
        }
    }

    private WechatAuthHelper() {
        // The third argument turns signature checking off.
        wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(),
                "YOUR_WECHAT_APP_ID", false);
    }

    public AuthCallback getAuthCallBack(){
        return authCallback;
    }

    public boolean isInstalledWechat() {
        return wxApi.isWXAppInstalled();
    }

    public void resetCallbacks(){
        this.authCallback = null;
    }

    /**
     * 启动微信授权
     */
    public void startWxAuth(AuthCallback callback) {
        // Stored before the install check, so the same callback serves both the immediate null
        // result and a later response.
        this.authCallback = callback;
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope with a fixed state string.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            wxApi.sendReq(req);
        } else {
            ToastUtils.showToast(R.string.wechat_not_install);
            authCallback.onAuthResult(null);
        }
    }


    public interface AuthCallback {
        void onAuthResult(String code);
    }

}
