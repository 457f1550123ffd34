package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Successful reply to "eq/check": whether the sound-field feature is supported and the eq mode
 * name, carried as JSON content.
 */
public class EqCheckRes extends BaseRes {

    public EqCheckRes(Request req, boolean support, String eqMode) throws JSONException {
        super(req, STATUS_OK);
        JSONObject json = new JSONObject();
        json.put("support", support);
        json.put("eqMode", eqMode);
        content = json.toString();
    }
}
