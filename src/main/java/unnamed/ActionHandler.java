package unnamed;

import com.sysato.socket.bean.BaseRes;

/**
 * Handles a message the mirror sends for one action name; true when the message was consumed.
 */
public interface ActionHandler {
    boolean onRevData(BaseRes baseRes, String content);
}
