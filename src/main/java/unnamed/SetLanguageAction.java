package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;

/**
 * Handles "set_language". The device keeps the language it was built with, so the request is
 * answered as a command the device does not handle (VA_000000).
 */
public class SetLanguageAction extends ActionRequestHandler {

    public SetLanguageAction() {
        super("set_language");
    }

    @Override
    public BaseRes handleAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "Error");
        res.errorCode = "VA_000000";
        res.errorMsg = AppContext.getContext().getString(R.string.command_unknown);
        return res;
    }
}
