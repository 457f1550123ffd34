/*
 * Handles the "body/evaluation" action by parsing the request content into a BodyEvalInfo. It then
 * sets the response status to "SUCC" or "Error". On success it passes the parsed info to
 * Navigator.enterBodyEvaluation inside a Bundle.
 */
package unnamed

import android.os.Bundle
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.entity.BodyEvalInfo
import org.json.JSONException

class BodyEvaluationAction : ActionRequestHandler("body/evaluation", true) {

    override fun handleAction(socket: ClientSocket?, request: Request?): BaseRes {
        val baseRes = BaseRes(request)
        val bodyEvalInfo = try {
            JsonUtils.fromJson<BodyEvalInfo>(request!!.content, BodyEvalInfo::class.java)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // A parse that throws JSONException also yields null here, so both failures report Error.
        if (bodyEvalInfo == null) {
            baseRes.status = "Error"
        } else {
            baseRes.status = "SUCC"
            val bundle = Bundle().apply { putSerializable("data_extra", bodyEvalInfo) }
            Navigator.enterBodyEvaluation("bodyCommand", bundle)
        }
        return baseRes
    }
}
