/*
 * Keeps the Flutter MethodChannel and a list of sessions indexed by the slotNo argument of
 * incoming calls. attachChannel must run first because it creates the list. getSession grows the
 * list by a null placeholder when slotNo equals its size. initSession then fills that slot and
 * tells the session its slot number. resetPlugin resets every non-null session and replaces the
 * list.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**                            
 *  会话管理器,负责会话的创建,初始化,检索等
 */
public class SessionManager2 {
    /**
     * 与flutter端建立的通道
     */
    public MethodChannel channel;

    /**
     * 当前活跃的会话，支持多个会话
     */
    public List<Session> sessions;

    /**
     * 初始化sessions列表，防止NPE
     *
     */
    void attachChannel(MethodChannel channel) {
        if (sessions == null)
            sessions = new ArrayList<>();
        this.channel = channel;
    }

    /**
     * 调用channel的方法
     */
    void invokeChannelMethod(final String method, final Map arguments) {
        // Requires attachChannel to have set channel.
        channel.invokeMethod(method, arguments);
    }

    /**
     * 根据slotNo检索Session,slotNo等于列表长度时先占位
     */
    public Session getSession(MethodCall call) {
        // The slotNo argument must be present; casting a null to int throws NullPointerException.
        int slotNo = (int) call.argument("slotNo");
        // Slots can only be reused or appended one at a time. With size 2, slotNo 2 appends a null
        // and returns it, while slotNo 3 throws.
        if (slotNo < 0 || slotNo > sessions.size()) {
            throw new RuntimeException();
        } else if (slotNo == sessions.size()) {
            sessions.add(slotNo, null);
        }

        return sessions.get(slotNo);
    }

    /**
     * 将Session放入slotNo对应的位置并设置其slotNo
     */
    public void initSession(MethodCall call, Session session) {
        int slotNo = (int) call.argument("slotNo");
        // set needs slotNo below the list size, so getSession for the same slot must run first.
        sessions.set(slotNo, session);
        session.setSlotNo(slotNo);
    }


    /**
     * 重置所有Session并清空列表,不影响channel
     */
    public void resetPlugin(MethodCall call, MethodChannel.Result result) {
        // Every non-null session gets the same call and result objects.
        for (int i = 0; i < sessions.size(); i++) {
            if (sessions.get(i) != null)
                sessions.get(i).reset(call, result);
        }
        sessions = new ArrayList<>();
        // The reply is success with 0, sent after all sessions are reset.
        result.success(0);

    }


}
