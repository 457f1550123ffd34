// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: a plain stand-in for a push host: the privacy switches, which here gate nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void enableAppTerminate(Context context, boolean enable) {
    }

    public static void enableDynamicLoad(Context context, boolean enable) {
    }
}
