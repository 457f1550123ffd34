/*
 * Handles the "challenge_details" socket action by parsing the request content into
 * ChallengePlaybackData, using the current user's agent. If parsing fails or the id is empty, it
 * returns an Error response at once. If the challenge view model can reuse the id, it returns SUCC
 * at once. Otherwise it starts a ChallengeManager preview and returns null, and the preview
 * callback later sends the same response object over the connection with SUCC or Error.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.training.model.ChallengePlaybackData;
import com.sysato.virgo.training2.ChallengeViewModel;

import org.json.JSONException;

public class ChallengeDetailsCommand extends ActionRequestHandler {
   public ChallengeDetailsCommand() {
      super("challenge_details", true);
   }

   @Override
   public BaseRes handleAction(ClientSocket connection, Request request) {
      BaseRes response = new BaseRes(request);

      ChallengePlaybackData data;
      try {
         data = new ChallengePlaybackData(request.content, TrainingFromKt.toTrainingFrom(UserInfoRepository.getInstance().getUserInfo().userAgent));
      } catch (JSONException e) {
         e.printStackTrace();
         // A JSON failure is only logged; the null data then falls through to the Error branch
         // below.
         data = null;
      }

      if (data != null && !TextUtils.isEmpty(data.id)) {
         // A reusable challenge skips the preview entirely and is acknowledged as successful.
         if (ChallengeViewModel.Companion.reuse(data.id, "challenge_details")) {
            LogUtil.i("ChallengeDetailCommand", "reuse, ignore command");
            response.status = "SUCC";
            return response;
         }

         // The response is sent asynchronously once the preview finishes.
         ChallengeManager.Companion.getINSTANCE().preview(data, new DataResultCallback<Void>() {
            @Override
            public void onError(String code, String errorMsg) {
               // The callback edits the response created before the preview started, so the
               // request's identity carries into the late reply.
               BaseRes res = response;
               res.status = "Error";
               res.errorMsg = errorMsg;
               ConnectionManager.sendData(connection, res);
            }

            @Override
            public void onSuccess(Void result) {
               BaseRes res = response;
               res.status = "SUCC";
               ConnectionManager.sendData(connection, res);
            }
         });
         return null;
      } else {
         response.status = "Error";
      }

      return response;
   }
}
