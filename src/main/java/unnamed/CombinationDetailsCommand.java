/*
 * Handles the combination_details action by building PlaybackData from the request content and the
 * current user's userAgent. It answers at once if that throws, or if BaseTrainingViewModel.reuse
 * matches the room, id and cntId. Otherwise it starts a preview whose callback sends the response
 * later.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training2.BaseTrainingViewModel;

public class CombinationDetailsCommand extends ActionRequestHandler {
    public CombinationDetailsCommand() {
        super("combination_details", true);
    }

    @Override
    public BaseRes handleAction(final ClientSocket connection, Request request) {
        // Kept final because the anonymous callback below fills in status and errorMsg after this
        // method has returned.
        final BaseRes response = new BaseRes(request);
        PlaybackData playbackData;
        try {
            playbackData = new PlaybackData(getAction(), request.content, TrainingFromKt.toTrainingFrom(UserSession.getInstance().getUserInfo().userAgent));
        } catch (Exception e) {
            response.status = "Error";
            response.errorMsg = e.getLocalizedMessage();
            return response;
        }
        String str = "combination_details";
        if (BaseTrainingViewModel.reuse(playbackData.room.getRoomId(), playbackData.id, playbackData.cntId, str)) {
            LogUtil.logInfo("CombinationDetailCommand", "reuse, ignore command");
            response.status = "SUCC";
            return response;
        } else {
            PlaybackController.INSTANCE.preview(playbackData, new DataResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    response.status = "SUCC";
                    ConnectionManager.sendData(connection, response);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    response.status = "Error";
                    response.errorMsg = errorMessage;
                    ConnectionManager.sendData(connection, response);
                }
            });
            // Null return: the reply is sent only from the preview callback through
            // ConnectionManager.sendData, with SUCC or the callback's error message.
            return null;
        }
    }
}
