/*
 * Action handler that forwards a received message's content to CoursePlaySync as progress data and
 * always returns false.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;

/**
 * 转发进度数据
 */
public class ProgressDataHandler implements ActionHandler {
    @Override
    public boolean onRevData(BaseRes revData, String btnChannel) {
        CoursePlaySync.getInstance().sendProgressData(revData.content);
        return false;
    }
}
