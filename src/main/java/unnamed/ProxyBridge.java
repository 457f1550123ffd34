/*
 * Wraps a required ProxyService delegate and forwards each service call to it unchanged, with two
 * additions. init first configures OpenApiSdk with the app id, open id and secret key from
 * OpenAccountConfig and the allow-catch-https flag. release records that the bridge was released.
 * Whether the bridge counts as using a proxy is fixed at construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ProxyBridge implements ProxyService {

    private boolean released;

    private boolean useProxy;
    ProxyService delegate;

    public ProxyBridge(ProxyService delegate) {
        // Fails at construction with an AssertionError instead of a NullPointerException on the
        // first forwarded call.
        if (delegate == null) {
            throw new AssertionError("必须配置指令接收方");
        }
        this.delegate = delegate;
        // Set to false exactly when the delegate is an OrdersServiceClient. It is not recomputed
        // if the package-visible delegate field is later reassigned.
        useProxy = !isRemoteDelegate();
    }

    boolean isRemoteDelegate() {
        return delegate instanceof OrdersServiceClient;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void askAuthority(Context context, AuthorityCallback callback) {
        delegate.askAuthority(context, callback);
    }

    @Override
    public boolean checkTokenValid(String token) {
        return delegate.checkTokenValid(token);
    }

    @Override
    public Bundle executeComm(String iUrl, Bundle iParam, boolean aAsync, CommCallback iAnotherOKCallBack) {
        Bundle result = delegate.executeComm(iUrl, iParam, aAsync, iAnotherOKCallBack);
        return result;
    }

    @Override
    public void init(Application application) {
        // The SDK is set up before the delegate initializes.
        OpenApiSdk.init(OpenAccountConfig.getInstance(application).getOpenAppId(), OpenAccountConfig.getInstance(application).getOpenId(), OpenAccountConfig.getInstance(application).getSecretKey());
        OpenApiSdk.setAllowCatchHttps(AppFlags.allowCatchHttps);
        delegate.init(application);
    }

    @Override
    public Bundle registerEventListener(List<String> iEventGroupNamesToBeListened, CommEventListener iListener) {
        return delegate.registerEventListener(iEventGroupNamesToBeListened, iListener);
    }

    @Override
    public void release() {
        // Set before delegating, so isReleased returns true even if the delegate's release throws.
        released = true;
        delegate.release();
    }

    @Override
    public void test() {
        delegate.test();
    }

    @Override
    public void transObj(Object iObj) {
        delegate.transObj(iObj);
    }

    @Override
    public Bundle unregisterEventListener(List<String> iEventGroupNamesToBeListened, CommEventListener iListener) {
        return delegate.unregisterEventListener(iEventGroupNamesToBeListened, iListener);
    }

    public boolean isUseProxy() {
        return useProxy;
    }
}
