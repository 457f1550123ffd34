/*
 * Request handler that answers at once with a "SUCC" response. One second later, on the UI thread,
 * it logs the user out and opens the welcome screen.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

public class DisconnectCommand implements RequestHandler {

    @Override
    public BaseRes doAction(ClientSocket conn, Request req) {
        NumberParser.parseLong(UserInfoRepository.getInstance().getLatestUserId(), 0L);
        final BaseRes res = new BaseRes(req, "SUCC");
        // Because of the 1000 ms delay, the response is returned to the caller before logout and
        // navigation run.
        ThreadUtils.postToUiThreadDelayed(() -> {
            //  退出taurus连接
            UserInfoRepository.getInstance().logout("taurus disconnect");
            Navigator.enterWelcome("DisconnectCommand", false);
        }, 1000);
        return res;
    }
}
