package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

/**
 * Handles "search_hrb_device": the user asked for a scan for heart-rate bands, so it runs even when
 * a scan ran shortly before.
 */
public class SearchHrbDeviceCommand implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        LocalHeartRateManager.getInstance().scan(true, true);
        return new BaseRes(request, "SUCC");
    }
}
