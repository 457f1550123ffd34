package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "update/get_info": the phone asks whether the device has a downloaded update. This app
 * holds no update package of its own, so the answer carries no update info, which the phone reads
 * as "already the latest version".
 */
public class UpgradeCommand extends ActionRequestHandler {

    public UpgradeCommand() {
        super("update/get_info");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        return new BaseRes(request, "SUCC");
    }
}
