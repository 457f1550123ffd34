/*
 * Answers a socket request with a success response whose content is a JSON object holding the
 * standby download state and the auto-play setting. The response is sent back over the connection
 * here and is also returned to the caller.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONObject;

public class DownloadStateActionHandler implements RequestHandler {

    @Override
    public BaseRes doAction(ClientSocket connection, Request request) {
        BaseRes baseRes = new BaseRes(request,"SUCC");
        StandbyDataManager data = new StandbyDataManager();

        JsonBuilder builder = new JsonBuilder()
                .put("download_state",data.getDownloadState())
                .put("auto_play",data.getSetting());
        baseRes.content =  new JSONObject(builder.build()).toString();
        //回传结果
        ConnectionManager.sendData(connection, baseRes);

        return baseRes;
    }
}
