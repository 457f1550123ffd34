/*
 * Forwards commands and event-listener registration to a remote KGMapApi object supplied through
 * transObj, and checks token freshness from timestamps kept in TokenPreferences. init stores the
 * Application used to reach those preferences, transObj sets the remote, and release clears both.
 * executeComm catches every exception and returns null; register and unregister catch only
 * RemoteException and always return null.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public class OrdersServiceClient implements ProxyService {
    private KGMapApi remoteService;

    Application application;

    @Override
    public void init(Application application) {
        this.application = application;

    }

    @Override
    public void transObj(Object object) {
        this.remoteService = (KGMapApi) object;
    }

    @Override
    public boolean checkTokenValid(String errCode) {
        // The code "-" selects the no-token timestamp and timeout; any other code, null included,
        // uses the short-token pair. Timeouts are multiplied by 1000L, so they are read as seconds
        // and the long literal keeps the millisecond product from overflowing int.
        if ("-".equals(errCode)) {
            return TokenTimeUtils.judgeTimeValid(System.currentTimeMillis(),TokenPreferences.getInstance(application).getNoTokenLast(),1000L*TokenPreferences.getInstance(application).getNoTokenOut());
        } else {
            return TokenTimeUtils.judgeTimeValid(System.currentTimeMillis(), TokenPreferences.getInstance(application).getShortTokenLastTime(), 1000L * TokenPreferences.getInstance(application).getShortTokenOutTime());
        }
    }

    @Override
    public Bundle executeComm(String command, Bundle param, boolean isReturnValue, ResultCallback callback) {
        try {
            // With isReturnValue the remote call is synchronous and its Bundle is returned;
            // otherwise the outcome goes to callback and this method returns null.
            if (isReturnValue) {
                return remoteService.execute(command, param);
            } else {
                remoteService.executeAsync(command, param, callback);
            }
        }catch (NullPointerException e){
            // A NullPointerException while remoteService is null is only logged with code -1; any
            // other one is printed.
            if(remoteService==null) {
                KGLog.d("DefaultOrders", "errorCodes: -1");
            }else {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Bundle registerEventListener(List<String> interests, EventListener listener) {
        try {
            // RemoteException is printed, not rethrown, so the caller cannot tell whether
            // registration reached the remote.
            this.remoteService.registerEventListener(interests, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Bundle unregisterEventListener(List<String> interests, EventListener listener) {
        try {
            this.remoteService.unregisterEventListener(interests, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void release() {
        // Until transObj is called again, executeComm only logs and returns null.
        this.remoteService = null;
        this.application = null;
    }
}
