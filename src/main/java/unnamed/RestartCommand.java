package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "restart": answers the phone first, then restarts the device through the power
 * service's reboot.
 */
public class RestartCommand extends ActionRequestHandler {

    public RestartCommand() {
        super("restart");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        ConnectionManager.sendData(connection, new BaseRes(request, "SUCC"));
        PowerStateManager.getInstance().reboot(getAction());
        return null;
    }
}
