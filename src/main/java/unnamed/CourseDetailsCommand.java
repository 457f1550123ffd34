/*
 * Handles a "course_details" socket request by building playback data from the request content and
 * the current user's agent, then starting a preview. If building the data throws, an error
 * response goes back at once. If the training view model reports reuse for the same room, id and
 * content id, it answers success without previewing. Otherwise the method returns null, and the
 * preview callback later sends the final response on the same connection.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.training.PlaybackController;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training2.BaseTrainingViewModel;

public class CourseDetailsCommand extends ActionRequestHandler {
    public CourseDetailsCommand() {
        super("course_details", true);
    }

    @Override
    public BaseRes handleAction(final ClientSocket connection, final Request request) {
        final BaseRes response = new BaseRes(request);
        PlaybackData data;
        try {
            // Any exception from parsing the content or reading the session's user agent ends
            // here, and its message becomes the error text.
            data = new PlaybackData(getAction(), request.content, TrainingFromKt.toTrainingFrom(UserSession.getInstance().getUserInfo().userAgent));
        } catch (Exception e) {
            response.status = "Error";
            response.errorMsg = e.getLocalizedMessage();
            return response;
        }

        if (BaseTrainingViewModel.reuse(data.room.getRoomId(), data.id, data.cntId, "course_details")) {
            LogUtil.i("CourseDetailCommand", "reuse, ignore command");
            response.status = "SUCC";
            return response;
        }

        PlaybackController.INSTANCE.preview(data, new DataResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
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

        // Returns null because the reply is sent later by one of the preview callbacks above.
        return null;
    }
}
