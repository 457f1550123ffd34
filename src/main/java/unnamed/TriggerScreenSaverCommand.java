/*
 * Answers a socket request whose JSON content sets a state of start or stop. While the app is in
 * either of two states, the request is ignored but still answered with success. On start, it
 * returns early if the screen saver is already current, wakes the device when not interactive,
 * then queries the controller for medal data. On stop, it sends a local broadcast. Every path
 * returns success except a JSON failure, which returns an error response with an invalid field
 * code.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerScreenSaverCommand implements RequestHandler {
   @Override
   public BaseRes doAction(ClientSocket socket, Request req) {
      // The state is read twice, and the command runs only when it matches neither value.
      if (!"com/example/training".equals(VirgoStateManager.getState()) && !"challenging".equals(VirgoStateManager.getState())) {
         try {
            SysatoLog.info("TriggerScreenSaverCommand", req.content);
            JSONObject root = new JSONObject(req.content);
            // Malformed content, or a missing state key, throws JSONException and leads to the
            // error response.
            String operation = root.getString("state");
            if ("start".equals(operation)) {
               if ("screen_saver".equals(VirgoStateManager.getState())) {
                  LogUtil.logInfo("TriggerScreenSaverCommand", "Can't start screen saver because it has already shown");
                  return new BaseRes(req, "SUCC");
               }

               if (!VirgoController.INSTANCE.isInteractive()) {
                  LogUtil.logInfo("TriggerScreenSaverCommand", "Virgo is non-interactive, wake up");
                  PowerStateManager.getInstance().wakeUp("screen_saver/trigger");
               }

               // Start ends with this medal data query; the screen saver is not opened directly in
               // this method.
               VirgoController.INSTANCE.queryMedalData("app", true);
            } else if ("stop".equals(operation)) {
               Context context = AppContext.getContext();
               // Only receivers registered with the local broadcast manager in this process get
               // the stop action.
               LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.sysato.virgo.action.STOP_SCREEN_SAVER"));
            } else {
               // An unknown state is logged but still answered with success.
               LogUtil.logError("TriggerScreenSaverCommand", "Unknown state: " + operation);
            }

            return new BaseRes(req, "SUCC");
         } catch (JSONException e) {
            e.printStackTrace();
            BaseRes res = new BaseRes(req, "Error");
            res.errorCode = "INVALID_FIELD";
            res.errorMsg = "未找到state字段";
            return res;
         }
      } else {
         LogUtil.logInfo("TriggerScreenSaverCommand", "Can't start screen saver because user is in course training");
         return new BaseRes(req, "SUCC");
      }
   }
}
