/*
 * Opens a WeChat mini program through the Open SDK from one lazily created instance. The
 * constructor builds the IWXAPI once. routeApplets stores the caller's callback, checks that
 * WeChat is installed and that a user name is given, then sends a WXLaunchMiniProgram request. The
 * stored callback stays readable through getRouteCallback until resetCallbacks clears it.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.taurus_base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramLauncher {

    private IWXAPI api;
    private RouteCallback callback;

    public RouteCallback getRouteCallback() {
        return callback;
    }

    public void resetCallbacks() {
        callback = null;
    }

    /**
     * The holder defers building the instance, and the IWXAPI with it, until the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();
    }

    public static MiniProgramLauncher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface RouteCallback {
        void routeAppletsSuss(String channel);

        void routeAppletsError();
    }

    private MiniProgramLauncher() {
        api = WXAPIFactory.createWXAPI(AppContext.getContext(), "YOUR_WX_APP_ID", false);
    }

    public void routeApplets(String userName, RouteCallback callback) {
        try {
            this.callback = callback;
            // When WeChat is not installed, only a toast is shown and no callback method runs.
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast(R.string.tips_install_wx);
                return;
            }
            // A null or empty userName reports routeAppletsError on the callback that was just
            // stored.
            if (TextUtils.isEmpty(userName)) {
                this.callback.routeAppletsError();
                return;
            }

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            // Dev channels request type 2; every other channel requests type 0.
            int mMiniProgramType = ChannelConfig.forDev() ? 2 : 0;
            req.miniprogramType = mMiniProgramType;
            api.sendReq(req);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.routeAppletsError();
            }
        }
    }
}
