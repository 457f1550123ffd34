package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.training.model.ChallengePlaybackData;
import com.sysato.virgo.training2.ChallengeViewModel;

/**
 * Handles the "challenge_control" socket action: starts a challenge directly from its details, and
 * passes the other commands on to the challenge that is open.
 */
public class ChallengeStartHandler extends ActionRequestHandler {

    public ChallengeStartHandler() {
        super("challenge_control", true);
    }

    /**
     * Runs one challenge command and reports exactly one outcome through wh.
     */
    public void doHandle(ChallengePlaybackData playbackData, DataResultCallback<Void> wh) {
        String command = playbackData.command;
        ChallengeManager manager = ChallengeManager.Companion.getINSTANCE();
        if ("start_directly".equals(command)) {
            // A challenge that is already open is reused instead of being previewed again.
            if (ChallengeViewModel.Companion.reuse(playbackData.id, command)) {
                LogUtil.i("ChallengeControlCommand", "reuse, ignore command: " + command);
                wh.onSuccess(null);
                return;
            }
            playbackData.startDirectly = true;
            manager.preview(playbackData, wh);
        } else if ("start_train".equals(command)) {
            manager.start(wh);
        } else if ("restart".equals(command)) {
            manager.restart(wh);
        } else if ("stop".equals(command)) {
            manager.stop("USER", wh);
        } else if ("stop_train".equals(command)) {
            // Sent again by the phone after a failed report upload.
            manager.retryStop(wh);
        } else if ("upload_record_later".equals(command)) {
            manager.uploadRecordLater(wh);
        } else {
            wh.onError("VA_000000", "不识别的指令");
        }
    }

    @Override
    public BaseRes handleAction(final ClientSocket connection, Request request) {
        final BaseRes response = new BaseRes(request);
        ChallengePlaybackData playbackData;
        try {
            playbackData = new ChallengePlaybackData(request.content, TrainingFromKt.toTrainingFrom(UserInfoRepository.getInstance().getUserInfo().userAgent));
        } catch (Exception e) {
            e.printStackTrace();
            response.status = "Error";
            response.errorMsg = e.getLocalizedMessage();
            return response;
        }

        doHandle(playbackData, new DataResultCallback<Void>() {
            @Override
            public void onError(String errCode, String errMsg) {
                response.status = "Error";
                response.errorCode = errCode;
                if (TextUtils.isEmpty(errMsg)) {
                    response.errorMsg = AppContext.getContext().getString(R.string.schedule_hands_up_go_training_failure);
                } else {
                    response.errorMsg = errMsg;
                }
                ConnectionManager.sendData(connection, response);
            }

            @Override
            public void onSuccess(Void result) {
                response.status = "SUCC";
                ConnectionManager.sendData(connection, response);
            }
        });
        // The response is sent from the callback once the command has run.
        return null;
    }
}
