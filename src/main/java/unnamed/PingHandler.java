package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.utils.NetworkExceptionHandler;

public class PingHandler extends ActionRequestHandler {
  public PingHandler() {
    // Handles the "ping" action; the boolean is passed on to ActionRequestHandler unchanged.
    super("ping", false);
  }

  @Override
  public BaseRes handleAction(ClientSocket connection, Request request) {
    NetworkExceptionHandler.INSTANCE.pingTest(new RuntimeException("console-push"), true);
    // Starts a network ping test and returns null, so no response object is produced here.
    return null;
  }
}
