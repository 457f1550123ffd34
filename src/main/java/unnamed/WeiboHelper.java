package unnamed;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * Registers the app with the Weibo SDK and asks whether the Weibo client is installed.
 */
public class WeiboHelper {

    public static void install(Context context, AuthInfo authInfo) {
        WBAPIFactory.createWBAPI(context).registerApp(context, authInfo);
    }

    public static boolean isWbInstall(Context context) {
        return context != null && WBAPIFactory.createWBAPI(context).isWBAppInstalled();
    }
}
