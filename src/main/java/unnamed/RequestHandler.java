/*
 * The contract for handling one socket request and returning its response.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

public interface RequestHandler {

  BaseRes doAction(ClientSocket connection, Request request);
}
