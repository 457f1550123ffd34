/*
 * Forwards each received message's content to the course sync singleton and always reports it
 * handled.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;

public class RevDataHandler implements ActionHandler{
    @Override
    public boolean onRevData(BaseRes socketBean, String data) {
        CoursePlaySync.getInstance().sendProgressData(socketBean.content);
        return true;
    }
}
