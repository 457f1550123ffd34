/*
 * Sends dialog, skill ("uni-access") and state-report requests through one shared GatewayClient,
 * and attaches the current main mode from ModeProvider to dialog and skill requests. Skill
 * requests are tagged "uniAccess_" plus a skill id. UniAccessResCallback strips that prefix from
 * the returned header tag and funnels both success and error into deliverResult, which posts the
 * SkillResultCallback to the main thread. Account binding and recommended-word queries are built
 * as JSON and sent through the skill path, while custom-entity updates go through reportState. The
 * int-returning request methods return a fresh id even when requestClient is null; in that case
 * nothing is sent and no callback fires.
 */
package com.tencent.ai.tvs.semantic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.ai.tvs.gateway.data.GatewayRespHeader;
import com.tencent.ai.tvs.gateway.data.GatewayResponse;
import com.tencent.ai.tvs.gateway.data.SkillResponse;
import com.tencent.ai.tvs.http.util.ObjectMapperUtil;
import com.tencent.ai.tvs.semantic.message.BindAccountObj;
import com.tencent.ai.tvs.semantic.message.RecommendWord;
import com.tencent.ai.tvs.semantic.message.ReportStatePayload;
import com.tencent.ai.tvs.semantic.message.SemanticProfile;
import com.tencent.ai.tvs.semantic.message.TVSSkillReqPayload;
import com.tencent.ai.tvs.tvsinterface.CustomEntity;
import com.tencent.ai.tvs.tvsinterface.SemanticPayload;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseManager;
import unnamed.CredentialProvider;
import unnamed.GatewayCallback;
import unnamed.GatewayClient;
import unnamed.GatewayReqHeader;
import unnamed.LogUtil;
import unnamed.ModeProvider;
import unnamed.RawResponse;
import unnamed.RequestConfig;
import unnamed.RequestConfigBuilder;
import unnamed.RequestIdGenerator;
import unnamed.SkillCallback;
import unnamed.SkillResultCallback;
import unnamed.TvsRuntime;
import unnamed.UpdateEntitiesListener;

public class SemanticManager extends BaseManager {

    private static final String TAG = "SemanticManager";
    /**
     * Prepended to the skill id to form the request tag; stripUniAccessPrefix removes it again
     * when the response comes back.
     */
    private static final String RESPONSE_PREFIX = "uniAccess_";

    /**
     * Bound to the main looper, so every SkillResultCallback delivered through deliverResult runs
     * on the UI thread.
     */
    public Handler mainHandler;
    public GatewayClient requestClient;
    public UpdateEntitiesListener entitiesResultListener;
    public CredentialProvider credentialProvider;
    public ModeProvider modeProvider;

    public enum AccountType {
        ACCOUNT_TYPE_WX, ACCOUNT_TYPE_QQ, ACCOUNT_TYPE_QQMUSIC
    }

    /**
     * The handler is built on the main looper explicitly, so construction may happen on any
     * thread. modeProvider must be non-null for any skill or dialog request, because buildProfile
     * reads it each time.
     */
    public SemanticManager(GatewayClient client, CredentialProvider credentialProvider,
            ModeProvider modeProvider) {
        requestClient = client;
        this.credentialProvider = credentialProvider;
        this.modeProvider = modeProvider;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps domain, intent and blob into a TVSSkillReqPayload with a fresh profile and sends it
     * tagged "uniAccess_" plus skillId; the result reaches cb through UniAccessResCallback.
     */
    public int requestUniAccess(String domain, String intent, String jsonBlobData, String botKey,
            String botSecret, String skillId, SkillResultCallback cb) {
        int requestId = RequestIdGenerator.gen();
        if (requestClient != null) {
            TVSSkillReqPayload reqPayload = new TVSSkillReqPayload();
            reqPayload.domain = domain;
            reqPayload.intent = intent;
            reqPayload.jsonBlobData = jsonBlobData;

            reqPayload.profile = buildProfile();

            int code = requestClient.sendSkillRequest(requestId, reqPayload, botKey, botSecret,
                    RESPONSE_PREFIX + skillId, new UniAccessResCallback(cb));

            // A nonzero code from sendSkillRequest counts as an immediate failure. It is reported
            // with that code, an empty message and the unprefixed skillId, and is still posted
            // asynchronously to the main thread.
            if (code != 0) {
                deliverResult(requestId, code, "", skillId, null, null, cb);
            }
        }

        return requestId;
    }

    /**
     * Reads the main mode at call time, so a mode change affects the next request but not ones
     * already in flight.
     */
    private SemanticProfile buildProfile() {
        SemanticProfile profile = new SemanticProfile();
        profile.mainMode = modeProvider.getMainMode();
        return profile;
    }

    /**
     * Posts to "/ai/dialog" with skillId as the tag. A null payload is replaced by an empty one,
     * and a caller's payload has its profile overwritten. cb goes straight to the client, so
     * unlike uni-access results it is not rerouted through mainHandler.
     */
    public int requestSemantic(SemanticPayload semanticPayload, String botKey, String botSecret,
            String skillId, GatewayCallback cb) {
        int requestId = RequestIdGenerator.gen();
        LogUtil.i(TAG, "reqSemantic : " + requestId);

        if (requestClient != null) {
            if (semanticPayload == null) {
                semanticPayload = new SemanticPayload();
            }
            semanticPayload.profile = buildProfile();

            RequestConfig request = new RequestConfigBuilder().tag(skillId).build();
            requestClient.sendRequest(requestId, "/ai/dialog", request, null, semanticPayload,
                    botKey, botSecret, cb);
        }

        return requestId;
    }

    /**
     * Returns "" for null or empty input, and also for any tag that lacks the prefix rather than
     * the tag itself. For example, "uniAccess_reqRecommendWord" gives "reqRecommendWord", while
     * "reqRecommendWord" gives "".
     */
    private String stripUniAccessPrefix(String skillId) {
        String ret = "";
        if (TextUtils.isEmpty(skillId)) {
            return ret;
        }
        if (skillId.startsWith(RESPONSE_PREFIX)) {
            ret = skillId.substring(RESPONSE_PREFIX.length());
        }
        return ret;
    }

    /**
     * Adapts the client's SkillCallback to SkillResultCallback and maps outcomes to codes: 0 for a
     * response, -51001 for a null response, -51002 on error. gatewayReqHeader must be non-null,
     * since both paths read its tag.
     */
    public class UniAccessResCallback implements SkillCallback {

        public SkillResultCallback callback;

        public UniAccessResCallback(SkillResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(int reqId, SkillResponse response, GatewayReqHeader gatewayReqHeader,
                RawResponse response1) {
            LogUtil.i(TAG, "UniAccessResCallback: " + reqId + ", " + gatewayReqHeader.tag + ", "
                    + response);
            boolean hasResponse = response != null;
            String jsonBlobData = null;
            if (hasResponse) {
                jsonBlobData = response.payload.jsonBlobData;
            }

            // A null response is reported as -51001 with no header and no data; the message text
            // embeds that null response.
            if (!hasResponse) {
                String errorMsg = "UniAccessResCallback server code : " + response;
                deliverResult(reqId, -51001, errorMsg, stripUniAccessPrefix(
                        gatewayReqHeader.tag), null, jsonBlobData, callback);
            } else {
                deliverResult(reqId, 0, "result ok", stripUniAccessPrefix(
                        gatewayReqHeader.tag), response.header, jsonBlobData, callback);
            }
        }

        @Override
        public void onError(int reqId, int errCode, String errMsg,
                GatewayResponse gatewayResponse, GatewayReqHeader gatewayReqHeader,
                RawResponse response) {
            // The original code and message are folded into errMsg, while the code passed on is
            // always -51002. The header comes from gatewayResponse when one is present, and data
            // is null.
            errMsg = "UniAccessResCallback onRecognizeError : " + errCode + ", " + errMsg + ", id : "
                    + reqId;
            LogUtil.e(TAG, errMsg);
            deliverResult(reqId, -51002, errMsg,
                    stripUniAccessPrefix(gatewayReqHeader.tag),
                    gatewayResponse == null ?
                            null :
                            gatewayResponse.header, null, callback);
        }
    }

    /**
     * Always posts, even when already on the main thread, so callers never receive a result
     * synchronously; a null cb turns the post into a no-op.
     */
    public void deliverResult(final int reqId, final int code, final String errMsg,
            final String skillId, final GatewayRespHeader header,
            final String jsonBlobData, final SkillResultCallback cb) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onGetResult(reqId, code, errMsg, skillId, header, jsonBlobData);
                }
            }
        });
    }

    /**
     * Sends the payload to "/app/report-state" with type "REPORT_STATE" and skillId as the tag; cb
     * is passed straight to the client.
     */
    public int reportState(ReportStatePayload payload, String botKey, String botSecret,
            String skillId,
            GatewayCallback cb) {
        int requestId = RequestIdGenerator.gen();

        if (requestClient != null) {
            RequestConfig request = new RequestConfigBuilder().tag(skillId).type("REPORT_STATE").build();
            requestClient.sendRequest(requestId, "/app/report-state", request, null, payload, botKey,
                    botSecret, cb);
        }

        return requestId;
    }

    /**
     * Builds a BindAccountObj and sends it as a "tsk_oauth"/"account_binding" uni-access request
     * tagged "operateSkillAccount". The outcome is only logged and never reaches the caller.
     */
    public void operateSkillAccount(final boolean isBind, String skillId, AccountType accountType,
            BindAccountObj.AccountBaseInfo accountBaseInfo) {
        if (TextUtils.isEmpty(skillId)) {
            LogUtil.e(TAG, "operateSkillAccount skillId is empty");
            return;
        }

        // Binding requires account info, while unbinding tolerates its absence by sending an empty
        // info object.
        if (accountBaseInfo == null) {
            if (isBind) {
                LogUtil.e(TAG, "operateSkillAccount accountBaseInfo is null");
                return;
            }
            // Disable模式下accountBaseInfo置空
            accountBaseInfo = new BindAccountObj.AccountBaseInfo();
        }

        LogUtil.i(TAG, "operateSkillAccount bind : " + isBind + ", type : " + accountType);

        BindAccountObj bindObj = new BindAccountObj();
        bindObj.skillId = skillId;
        bindObj.state = isBind ? BindAccountObj.STATE_ENABLE : BindAccountObj.STATE_DISABLE;
        // Overwrites acctType and tokenType on the caller's object; for example, ACCOUNT_TYPE_QQ
        // sets "QQOpenId" and "QQAccessToken". accountType must be non-null, since switching on a
        // null enum throws NullPointerException.
        switch (accountType) {
            case ACCOUNT_TYPE_WX:
                accountBaseInfo.acctType = BindAccountObj.AccountBaseInfo.ACCT_TYPE_WX;
                accountBaseInfo.tokenType = BindAccountObj.AccountBaseInfo.TOKEN_TYPE_WX;
                break;
            case ACCOUNT_TYPE_QQ:
                accountBaseInfo.acctType = BindAccountObj.AccountBaseInfo.ACCT_TYPE_QQ;
                accountBaseInfo.tokenType = BindAccountObj.AccountBaseInfo.TOKEN_TYPE_QQ;
                break;
            case ACCOUNT_TYPE_QQMUSIC:
                accountBaseInfo.acctType = BindAccountObj.AccountBaseInfo.ACCT_TYPE_QQMUSIC;
                accountBaseInfo.tokenType = BindAccountObj.AccountBaseInfo.TOKEN_TYPE_QQMUSIC;
                break;
        }
        bindObj.accountBaseInfo = accountBaseInfo;

        requestUniAccess("tsk_oauth", "account_binding",
                ObjectMapperUtil.instance().objectToJson(bindObj),
                TvsRuntime.getBotKey(),
                TvsRuntime.getBotSecret(), "operateSkillAccount", new SkillResultCallback() {
                    @Override
                    public void onGetResult(int reqId, int code, String errMsg, String skillId, GatewayRespHeader respHeader, String data) {
                        LogUtil.d(TAG, "operateSkillAccount " + reqId
                                + ", resultCode : " + code + ", errorMsg : " + errMsg
                                + ", " + respHeader + ", " + data);
                    }
                });
    }

    /**
     * Puts skillId into the RecommendWord domain field, not its skill_id field, and sends it
     * through the "smarthintserver_gethint"/"get" route. The result reaches cb on the main thread
     * with skillId "reqRecommendWord".
     */
    public int requestRecommendWords(String skillId, String intent, SkillResultCallback cb) {
        LogUtil.i(TAG, "reqRecommendWord " + skillId + "-" + intent);
        RecommendWord words = new RecommendWord();
        words.domain = skillId;
        words.intent = intent;

        String data = ObjectMapperUtil.instance().objectToJson(words);
        return requestUniAccess("smarthintserver_gethint", "get", data, TvsRuntime.getBotKey(),
                TvsRuntime.getBotSecret(), "reqRecommendWord", cb);
    }

    /**
     * 上报（更新）存储容器数据到云端.
     *
     * @param entitiesList 存储容器实体
     */
    public void updateCustomEntities(int type, List<CustomEntity> entitiesList,
            final UpdateEntitiesListener listener) {
        // A null or empty list returns without touching the listener, so callers get no callback
        // in that case.
        if (entitiesList == null || entitiesList.size() == 0) {
            LogUtil.w(TAG, "updateCustomEntities no entities, return !");
            return;
        }

        // Stored in a field for reference; each response goes to the listener passed with its own
        // call.
        entitiesResultListener = listener;

        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // Null entries are skipped, so a list holding only nulls still sends a request with an
            // empty entities array.
            for (int i = 0; i < entitiesList.size(); i++) {
                CustomEntity entity = entitiesList.get(i);
                JSONObject jsonObject = new JSONObject();
                if (entity != null) {
                    jsonObject.put("projectId", entity.getProjectId());
                    jsonObject.put("type", entity.getType());
                    jsonObject.put("name", entity.getName());
                    jsonObject.put("originalName", entity.getOriginalName());
                    array.put(jsonObject);
                }
            }

            LogUtil.i(TAG, "updateCustomEntities entitiesList : " + array.toString());

            // The body takes the form
            // {"businessType":"E_REPORT_USER_DEFINE_ENTITY","operation":type,"entities":[...]} and
            // travels as the state string of a report-state payload whose domain and intent are
            // "1".
            object.put("businessType", "E_REPORT_USER_DEFINE_ENTITY");
            object.put("operation", type);
            object.put("entities", array);

            LogUtil.i(TAG, "updateCustomEntities object : " + object.toString());

            String jsonData = object.toString();
            String skillId = "applogicupdateentities";
            ReportStatePayload payload = new ReportStatePayload();
            payload.state = jsonData;
            payload.domain = "1";
            payload.intent = "1";
            reportState(payload, TvsRuntime.getBotKey(), TvsRuntime.getBotSecret(), skillId, new GatewayCallback() {
                @Override
                public void onResponse(int reqId, GatewayResponse gwResponse,
                        GatewayReqHeader gatewayReqHeader, RawResponse response) {
                    // Results are forwarded only when the header tag equals the skill id used
                    // here, and they come straight from the client rather than through
                    // mainHandler. Success reports code 0 with the gateway response in string
                    // form.
                    if (listener != null && "applogicupdateentities".equals(
                            gatewayReqHeader.tag)) {
                        listener.onUpdateEntitiesResult(0,
                                gwResponse.toString());
                    }
                }

                @Override
                public void onError(int reqId, int errCode, String errMsg,
                        GatewayResponse gatewayResponse, GatewayReqHeader gatewayReqHeader,
                        RawResponse response) {
                    if (listener != null && "applogicupdateentities".equals(
                            gatewayReqHeader.tag)) {
                        listener.onUpdateEntitiesResult(errCode, errMsg);
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException ends the update with a stack trace and no listener call.
            e.printStackTrace();
        }
    }
}
