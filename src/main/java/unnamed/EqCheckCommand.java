/*
 * Answers the "eq/check" action with either a support result or an error response. The feature
 * flag is set to false here, so requests get the INVALID_FIELD error response.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;

public class EqCheckCommand extends ActionRequestHandler {

    public EqCheckCommand() {
        // Passes the action name eq/check to the base handler.
        super("eq/check");
    }


    @Override
    public BaseRes handleAction(ClientSocket server, Request req) {

        try {
            boolean hasbtfeature = false;
            AppLog.info("EQCheckCommand","hasBTFeature:"+hasbtfeature);
            if(hasbtfeature){
                EqCheckRes eqCheckRes = new EqCheckRes(req,true,"EarphonesTesting");
                return eqCheckRes;
            }else{
                //不支持音响环绕
                BaseRes baseRes = new BaseRes(req,"Error");
                baseRes.errorCode = "INVALID_FIELD";
                baseRes.errorMsg = "不支持音响环绕";
                return baseRes;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BaseRes baseRes = new BaseRes(req,"Error");
            baseRes.errorCode = "INVALID_FIELD";
            baseRes.errorMsg = "未找到eqMode字段";
            return baseRes;
        }



    }

}
