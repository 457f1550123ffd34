/*
 * Checks an SSL session against the host stored at construction instead of the hostname the
 * connection used, delegating the check to the platform default verifier, and treats two wrappers
 * as equal only when both hold the same non-empty host.
 */
package unnamed;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class HostnameVerifierWrapper implements HostnameVerifier {

    public String host;

    public HostnameVerifierWrapper(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object object) {
        // An empty or null host makes this wrapper unequal to everything, including itself.
        if (TextUtils.isEmpty(this.host)) {
            return false;
        }
        if (object instanceof HostnameVerifierWrapper) {
            String anotherHost = ((HostnameVerifierWrapper) object).host;
            if (TextUtils.isEmpty(anotherHost)) {
                return false;
            } else {
                return this.host.equals(anotherHost);
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 校验证书是否匹配保存的域名，而不是连接时使用的主机名
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
