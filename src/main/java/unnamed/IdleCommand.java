/*
 * Handles an idle request: while training is active it is ignored, otherwise
 * Navigator.enterWelcome is called; either way the reply is SUCC.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

public class IdleCommand implements RequestHandler {
  @Override
  public BaseRes doAction(ClientSocket connection, Request request) {
    if (VirgoStateManager.INSTANCE.isTraining()) {
      SysatoLog.d("IdleCommand", "ignore, training");
      return new BaseRes(request, "SUCC");
    }
    Navigator.enterWelcome("IdleCommand", false);
    return new BaseRes(request, "SUCC");
  }
}
