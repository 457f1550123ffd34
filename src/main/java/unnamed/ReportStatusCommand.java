package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "report_status": reports the device's states (power, screen, name) again.
 */
public class ReportStatusCommand extends ActionRequestHandler {

    public ReportStatusCommand() {
        super("report_status", false, false);
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        DeviceStateReporter.reportStates();
        return new BaseRes(request, "SUCC");
    }
}
