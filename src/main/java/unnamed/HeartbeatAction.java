/*
 * Answers the "heartbeat" socket action with a success reply built from the request and does no
 * other work.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

public class HeartbeatAction extends ActionRequestHandler {

    public HeartbeatAction() {
        super("heartbeat", false, false);
    }

    @Override
    public BaseRes handleAction(ClientSocket socketService, Request request) {
        return new BaseRes(request, "SUCC");
    }
}
