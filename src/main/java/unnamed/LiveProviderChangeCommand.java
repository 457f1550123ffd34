/*
 * Socket request handler that reads providerName and resolutionName from the request's JSON
 * content and passes them to switchBitrate on the shared view model when that model is a live one.
 * It answers SUCC, or Error with INVALID_FIELD when parsing fails.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.live.LiveTrainingViewModel;
import com.sysato.virgo.training2.BaseTrainingViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveProviderChangeCommand implements RequestHandler
{
	@Override
	public BaseRes doAction(ClientSocket conn, Request req)
	{
		try
		{
			AppLog.info("LiveProviderChangeCommand", req.content);
			JSONObject reqObj = new JSONObject(req.content);

			// 播放路线
			final String providerName = reqObj.getString("providerName");
			// 播放线路的清晰度
			final String resolutionName = reqObj.getString("resolutionName");

			// If mainInstance is not a LiveTrainingViewModel, including when it is null, nothing
			// is switched but SUCC is still returned.
			BaseTrainingViewModel impl = BaseTrainingViewModel.mainInstance;
			if(impl instanceof LiveTrainingViewModel)
			{
				((LiveTrainingViewModel) impl).switchBitrate(providerName, resolutionName);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();

			BaseRes baseRes = new BaseRes(req, "Error");
			baseRes.errorCode = "INVALID_FIELD";
			baseRes.errorMsg = "未找到providerName/resolutionName字段";
			return baseRes;
		}

		return new BaseRes(req, "SUCC");
	}
}
