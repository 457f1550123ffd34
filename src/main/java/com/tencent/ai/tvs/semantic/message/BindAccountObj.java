/*
 * Request body for skill account binding, serialized to JSON by
 * SemanticManager.operateSkillAccount and sent as the uni-access blob. state holds STATE_ENABLE or
 * STATE_DISABLE, while operType and auth default to "account_binding" and DONT_NEED_AUTH.
 */
package com.tencent.ai.tvs.semantic.message;

import java.io.Serializable;

public class BindAccountObj implements Serializable {

    public final static String DONT_NEED_AUTH = "false";
    public final static String NEED_AUTH = "true";
    public final static String STATE_ENABLE = "Enable";
    public final static String STATE_DISABLE = "Disable";

    // 解绑：Disable
    public String state;
    public String skillId;
    public String operType = "account_binding";
    public String auth = DONT_NEED_AUTH;
    public AccountBaseInfo accountBaseInfo;

    /**
     * operateSkillAccount overwrites acctType and tokenType from the chosen account type, and the
     * caller supplies acctId, appId and accessToken. When unbinding without info, all of these
     * except the two types stay null.
     */
    public static class AccountBaseInfo implements Serializable {
        public final static String ACCT_TYPE_WX = "WechatOpenId";
        public final static String TOKEN_TYPE_WX = "WechatAccessToken";

        public final static String ACCT_TYPE_QQ = "QQOpenId";
        public final static String TOKEN_TYPE_QQ = "QQAccessToken";

        public final static String ACCT_TYPE_QQMUSIC = "QQMusicOpenId";
        public final static String TOKEN_TYPE_QQMUSIC = "QQMusicAccessToken";

        public String acctType;
        public String acctId;
        public String appId;
        public String accessToken;
        public String tokenType;
    }
}
