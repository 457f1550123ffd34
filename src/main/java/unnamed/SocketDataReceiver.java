package unnamed;

import com.sysato.socket.bean.BaseRes;

/**
 * Forwards the content of each received socket message to DeviceSyncManager and always reports it
 * handled, whatever its type.
 */
public class SocketDataReceiver implements ActionHandler {

    @Override
    public boolean onRevData(final BaseRes baseRes, String type) {
        DeviceSyncManager.getInstance().sendData(baseRes.content);
        return true;
    }
}
