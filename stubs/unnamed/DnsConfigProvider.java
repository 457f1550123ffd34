// Stand-in for the HTTP DNS client's account lookup (see DnsService): the id and secret come from
// the application's meta-data ("com.httpdns.ACCOUNT_ID", "com.httpdns.SECRET_KEY"), null when absent.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DnsConfigProvider {
    private DnsConfigProvider() {
    }

    public static String getId(Context context) {
        return metaData(context, "com.httpdns.ACCOUNT_ID");
    }

    public static String getSecret(Context context) {
        return metaData(context, "com.httpdns.SECRET_KEY");
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
