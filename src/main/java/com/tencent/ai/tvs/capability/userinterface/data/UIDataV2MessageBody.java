/*
 * UI data message body holding a return code, an error message, a session and a JsonUI payload of
 * data, query, compress flag and tips text.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import com.tencent.ai.tvs.core.data.MessageBody;

import java.io.Serializable;

public class UIDataV2MessageBody extends MessageBody {

    public int retCode;
    public String errMsg;
    public String session;
    public JsonUI jsonUI;

    public String getErrMsg() {
        return errMsg;
    }

    public JsonUI getJsonUI() {
        return jsonUI;
    }

    public int getRetCode() {
        return retCode;
    }

    /**
     * Copies only the four fields declared here, so subclass fields such as baseInfo are left
     * untouched. jsonUI is shared by reference, so a change through one body's JsonUI shows in the
     * other. A null original throws NullPointerException.
     */
    public void parse(UIDataV2MessageBody original) {
        retCode = original.retCode;
        errMsg = original.errMsg;
        session = original.session;
        jsonUI = original.jsonUI;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setJsonUI(JsonUI jsonUI) {
        this.jsonUI = jsonUI;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public static class JsonUI implements Serializable {
        public String data;
        public String query;
        public String compress;
        public String tipsText;

    }
}
