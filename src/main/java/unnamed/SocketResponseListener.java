/*
 * Callback pair for socket replies: onSucc receives a BaseRes, onError a code and a message.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;

public interface SocketResponseListener {
    void onSucc(BaseRes baseRes);

    void onError(String code, String message);
}
