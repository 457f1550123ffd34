/*
 * Extends the V2 UI body with base info (session-complete flag, domain, intent) and a semantic
 * payload holding compress and data strings. The getters and setters pass references through
 * unchanged.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import java.io.Serializable;

public class UIDataMessageBody extends UIDataV2MessageBody {
    public BaseInfo baseInfo;
    public JsonSemantic jsonSemantic;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public JsonSemantic getJsonSemantic() {
        return jsonSemantic;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setJsonSemantic(JsonSemantic jsonSemantic) {
        this.jsonSemantic = jsonSemantic;
    }

    public static class JsonSemantic implements Serializable {
        /**
         * These explicit null initializers match Java's defaults, so an unset payload reads as
         * null.
         */
        public String compress = null;
        public String data = null;
    }

    public static class BaseInfo implements Serializable {
        public boolean sessionComplete;
        public String domain = null;
        public String intent = null;
    }
}
