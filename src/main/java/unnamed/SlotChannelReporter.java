/*
 * Base for per-slot handlers that report back over a channel. Subclasses supply the channel and
 * their current state. Each reply or log map carries slotNo, state and success, so the receiver
 * can tell slots apart. slotNo defaults to 0 until setSlotNo runs, so it should be set before any
 * reply is sent.
 */
package unnamed;

import com.dooboolab.TauEngine.Flauto;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public abstract class SlotChannelReporter {
  int slotNo;

  void setSlotNo(int slotNo) {
    this.slotNo = slotNo;
  }

  abstract void handleMethodCall(MethodCall call, MethodChannel.Result result);

  abstract SessionManager2 getChannel();

  abstract int getState();

  void replyBool(String method, boolean success, boolean arg) {
    Map<String, Object> map = new HashMap<>();
    map.put("slotNo", slotNo);
    map.put("state", getState());
    map.put("arg", arg);
    map.put("success", success);
    getChannel().invokeChannelMethod(method, map);
  }

  void replyInt(String method, boolean success, int arg) {
    Map<String, Object> map = new HashMap<>();
    map.put("slotNo", slotNo);
    map.put("state", getState());
    map.put("arg", arg);
    map.put("success", success);
    getChannel().invokeChannelMethod(method, map);
  }

  /**
   * Writes into the caller's map instead of a new one. The map is changed, and any entries already
   * named slotNo, state or success are overwritten.
   */
  void replyMap(String method, boolean success, Map<String, Object> arg) {
    arg.put("slotNo", slotNo);
    arg.put("state", getState());
    arg.put("success", success);
    getChannel().invokeChannelMethod(method, arg);
  }

  void replyString(String method, boolean success, String arg) {
    Map<String, Object> map = new HashMap<>();
    map.put("slotNo", slotNo);
    map.put("state", getState());
    map.put("arg", arg);
    map.put("success", success);
    getChannel().invokeChannelMethod(method, map);
  }

  public void log(Flauto.t_LOG_LEVEL level, String msg) {
    Map<String, Object> map = new HashMap<>();
    map.put("slotNo", slotNo);
    map.put("state", getState());
    // The level is sent as its enum ordinal, so reordering the enum changes the numbers the
    // receiver sees.
    map.put("level", level.ordinal());
    map.put("msg", msg);
    map.put("success", true);
    getChannel().invokeChannelMethod("log", map);
  }
}
