package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.live.LiveTrainingViewModel;
import com.sysato.virgo.training2.BaseTrainingViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "barrage/set": shows or hides the barrage of the live course with the given cid, when that
 * course is the one being trained.
 */
public class BarrageSetAction implements RequestHandler {
    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes res = new BaseRes(request, "SUCC");
        String cid;
        boolean support;
        try {
            JSONObject json = new JSONObject(request.content);
            cid = json.optString("cid");
            support = json.getBoolean("isSupportBarrage");
        } catch (JSONException e) {
            e.printStackTrace();
            res.status = "Error";
            res.errorMsg = e.getLocalizedMessage();
            return res;
        }
        BaseTrainingViewModel viewModel = BaseTrainingViewModel.mainInstance;
        if (viewModel != null && viewModel.courseInfo != null && TextUtils.equals(cid, viewModel.courseInfo.id)) {
            viewModel.courseInfo.isSupportBarrage = support;
            if (viewModel instanceof LiveTrainingViewModel) {
                ((LiveTrainingViewModel) viewModel).getShowBarrage().set(support);
            }
        }
        return res;
    }
}
