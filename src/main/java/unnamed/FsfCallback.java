package unnamed;

import com.sysato.android.fsf.client.UpdateData;
import com.sysato.android.fsf.data.Account;

/**
 * Receives the FSF service's notices. Each method does nothing unless overridden.
 */
public abstract class FsfCallback {
    public void onStateChanged(int previousState, int currentState) {
    }

    public void messageArrived(String message) {
    }

    public void onBizMessageArrived(int bizType, String message) {
    }

    public void onUpdateInfoReceived(boolean hasNewVersion, UpdateData updateData) {
    }

    public void onDownloadProgressReceived(long downloadedSize, long totalSize, UpdateData updateData) {
    }

    public void onStateInfoReceived(int state, UpdateData updateData) {
    }

    public void onAccountChanged(Account oldAccount, Account newAccount) {
    }

    public void onPeerAddressChanged(PeerAddress oldAddress, PeerAddress newAddress) {
    }
}
