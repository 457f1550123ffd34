/*
 * Supplies request parameters by passing the fixed pair "cashier" and "main" to
 * JsonRequest.createParams.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台json配置
 */
public class CashierJsonRequest extends JsonRequest {
    @Override
    protected JSONObject buildParams() throws JSONException {
        return JsonRequest.createParams("cashier", "main");
    }

}
