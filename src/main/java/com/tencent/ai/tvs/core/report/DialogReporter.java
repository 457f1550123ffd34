/*
 * Collects timing and outcome statistics for each voice dialog and uploads them as one health
 * report, and also sends cancel and exit-multi-turn events. recordSpeechToken or recordNewSession
 * puts a fresh DialogStat in currentDialog. The record methods then fill it while holding
 * statLock. onNewDirective buffers directive arrival times, and flushDirectiveTimestamps copies
 * them into the dialog. reportAllData2 runs from recognize-finish, session-result, TTS and video
 * callbacks. It either drops the stats, defers them by setting delayReport until the session
 * result and TTS timing are present, or builds a request with stat flags and elapsed times, clears
 * the state and posts it. Cancel state is guarded by cancelLock, and multi-turn dialog ids grouped
 * by token are kept in multiSpeech.
 */
package com.tencent.ai.tvs.core.report;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseLongArray;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.tencent.ai.tvs.capability.userinterface.data.ASRTextMessageBody;
import com.tencent.ai.tvs.core.data.DialogHeader;
import com.tencent.ai.tvs.core.data.Event;
import com.tencent.ai.tvs.core.data.Header;
import com.tencent.ai.tvs.core.data.TVSResponse;
import com.tencent.ai.tvs.core.data.UUIDHeader;
import com.tencent.ai.tvs.core.report.message.DialogIdMessageBody;
import com.tencent.ai.tvs.core.report.message.TokenMessageBody;
import com.tencent.ai.tvs.gateway.data.GatewayReqBaseHeader;
import com.tencent.ai.tvs.gateway.data.GatewayResponse;
import com.tencent.ai.tvs.http.util.ObjectMapperUtil;
import com.tencent.ai.tvs.semantic.SemanticManager;
import com.tencent.ai.tvs.tvsinterface.AudioFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommandMessage;
import unnamed.TimeUtil;
import unnamed.RequestSender;
import unnamed.RequestConfigBuilder;
import com.sysato.utils.Logger;
import unnamed.GatewayCallback;
import unnamed.TaskIdGenerator;
import unnamed.TtsDecoder;
import unnamed.EventSendListener;
import unnamed.TvsConfig;
import unnamed.RequestConfig;
import unnamed.EventSendCallback;
import unnamed.DirectiveObserver;
import unnamed.RequestParam;

/**
 * For statistical reporting
 */
public class DialogReporter implements DirectiveObserver {

    private static final String TAG = "dialog_reporter";
    /**
     * Static, so it is shared by every DialogReporter instance. It guards currentDialog,
     * mDirectiveTimestamps and the report flags, and every reportAllData2 call shown runs while
     * holding it.
     */
    public static final Object statLock = new Object();
    /**
     * Statistics of the dialog in progress. Null between dialogs, and each record method quietly
     * does nothing while it is null.
     */
    public DialogStat currentDialog = null;

    /**
     * When true, reportAllData2 attaches the elapsed-time distribution. It is set by recordTtsMs
     * and recordSessionResult and reset by clearStatData.
     */
    public boolean reportDistribution;
    /**
     * Reporter-level flag that recordGetAsrText sets at most once per dialog. It survives until
     * clearStatData even though currentDialog may be replaced.
     */
    public boolean hasAsrText;

    public enum CancelType {
        WAKEUP,
        MANURAL,
        APP,
        NORMAL
    }

    public enum ErrorType {
        NETWORK,
        SERVER,
        APLPROCESSOR,
        NORMAL
    }

    /**
     * Pairs each VAD kind with the label that toString returns. In the distribution report it is
     * encoded as a number instead.
     */
    public enum VadType {

        CLOUD("cloud_vad"),
        LOCAL("local_vad"),
        VAD_NULL("no_vad"),
        ;

        private final String vadType;

        VadType(String vad) {
            vadType = vad;
        }

        @Override
        public String toString() {
            return vadType;
        }
    }

    public SemanticManager  semanticManager;

    public RequestSender requestSender;
    /**
     * Set when reportAllData2 found the session result or TTS timing still missing. recordTtsMs,
     * recordVideoTtsStartPlay and recordSessionResult then call reportAllData2 again, and
     * clearStatData resets it.
     */
    public boolean delayReport = false;
    /**
     * Static lock for cancelInfo, separate from statLock. recordSessionResult takes it while
     * already holding statLock.
     */
    public static Object cancelLock = new Object();
    /**
     * Dialog id and token of the last cancel sent. It is kept until a matching success callback
     * clears it, so after a failure getCurrentCancelInfo still returns it.
     */
    public CancelInfo cancelInfo;
    /**
     * Dialog ids that share one multi-turn token. It is created lazily by recordLastMultiSpeech.
     */
    public MultiSpeechRecord multiSpeech;

    public enum RecoType {
        WAKEUP,
        MANURAL,
        MORE_SPEECH,
        DUPLEX,
        NON_VOICE,
    }

    /**
     * Snapshot of the dialog id and token a Cancel event was sent for.
     */
    public class CancelInfo {
        public String dialogId;
        public String token;
        @Override
        public String toString() {
            return dialogId + ", token : " + token;
        }
    }

    /**
     * Callback for one Cancel event, bound to the dialog id it was sent for.
     */
    public class DialogCancelListener extends EventSendListener {
        public String dialogId;
        public DialogCancelListener(String id) {
            dialogId = id;
        }

        @Override
        public void onSucceed(int statusCode) {
            Logger.d(TAG, "onSucceed : " + dialogId + ", statusCode : " + statusCode + ", dialogToCancel : " + cancelInfo);
            // Clears cancelInfo only if it still names this dialog. A newer cancel recorded while
            // this one was in flight is kept.
            synchronized (cancelLock) {
                if (cancelInfo != null && TextUtils.equals(dialogId, cancelInfo.dialogId)) {
                    clearCancelInfo();
                }
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // A failure only logs, so cancelInfo stays set.
            Logger.e(TAG, "CancelReporterListner  onFailed : " + dialogId + ", errorCode : " + errorCode + ", msg : " + errorMsg);
        }
    }

    /**
     * Groups dialog ids that belong to the same multi-turn conversation under their shared token.
     */
    public class MultiSpeechRecord {
        public List<String> dialogIds = new ArrayList<>();
        public String token;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("dialogId : [");
            if (dialogIds != null) {
                for (String id : dialogIds) {
                    sb.append(id + ",");
                }
            }
            sb.append("], token : " + token);
            return sb.toString();
        }
    }

    /**
     * Empties the id list and token but keeps the record object.
     */
    private void clearLastMultiSpeech() {
        Logger.i(TAG, "clearLastMultiSpeech");
        multiSpeech.dialogIds.clear();
        multiSpeech.token = null;
    }

    @Override
    public void onNewDirective(final TVSResponse response, final long timestamp) {
        if (response == null) {
            return;
        }
        String id = getDialogId(response);
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            // A directive with a different dialog id, or with no DialogHeader (null id), clears
            // every buffered timestamp. Only directives of one dialog are therefore kept together.
            if (!TextUtils.isEmpty(currentDialog.dialogRequestId) && currentDialog.dialogRequestId.equals(id)) {
                Logger.d(TAG, "onNewDirective: " + describeResponse(response) + ", dialogId=[" + id + "]");
                mDirectiveTimestamps.put(response, timestamp);
            } else {
                Logger.w(TAG, "ignoreDialogRequestId: " + currentDialog.dialogRequestId + ", onNewDirective: " + describeResponse(response) + ", dialogId=[" + id + "]");
                mDirectiveTimestamps.clear();
            }
        }
    }

    /**
     * Returns the dialog request id only for DialogHeader headers, and null for any other header
     * type.
     */
    private String getDialogId(TVSResponse response) {
        Header header = response.getDirective().header;
        if (header instanceof DialogHeader) {
            return ((DialogHeader) header).getDialogRequestId();
        }
        return null;
    }

    /**
     * Builds a log label as namespace-name plus a suffix: "-isFinal" for a final ASRShow or "..."
     * otherwise, then "-isFirst" for a first directive. Example: a final ASRShow that is first
     * gives "TvsUserInterface-ASRShow-isFinal-isFirst".
     */
    private String describeResponse(TVSResponse response) {
        if (response == null) {
            return "";
        }
        Header header = response.getDirective().header;
        String directiveName = header.getName();
        String namespace = header.getNamespace();
        String fullName = namespace + "-" + directiveName;
        String postfix = isFinalAsrShow(response) ? "-isFinal" : "...";
        if (response.isFirstDirective()) {
            postfix += "-isFirst";
        }
        fullName = fullName + postfix;
        return fullName;
    }

    /**
     * True only for TvsUserInterface/ASRShow directives whose payload data is marked final. The
     * payload is cast to ASRTextMessageBody only after both names match.
     */
    private boolean isFinalAsrShow(TVSResponse response) {
        Header header = response.getDirective().header;
        String directiveName = header.getName();
        String namespace = header.getNamespace();

        boolean isFinal = false;
        if ("TvsUserInterface".equals(namespace)) {
            if ("ASRShow".equals(directiveName)) {
                ASRTextMessageBody asrTextMessageBody = (ASRTextMessageBody) response.getDirective().getPayload();
                isFinal = asrTextMessageBody.data.isFinal;
            }
        }

        return isFinal;
    }

    /**
     * Directive-to-arrival-time buffer filled by onNewDirective and drained by
     * flushDirectiveTimestamps. Access it only under statLock.
     */
    public ArrayMap<TVSResponse, Long> mDirectiveTimestamps = new ArrayMap<TVSResponse, Long>();

    /**
     * Sorts the buffered arrival times into the dialog's timestamp fields. ArrayMap iterates by
     * key hash, not arrival order, so when several directives match one field, the one iterated
     * last wins.
     */
    private void saveDirectivesReceivedTimeStamp() {
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            Set<TVSResponse> keys = mDirectiveTimestamps.keySet();
            for (TVSResponse key : keys) {
                if (key == null) {
                    Logger.w(TAG, "saveDirectivesReceivedTimeStamp response is NULL");
                    continue;
                }
                Long timeStamp = mDirectiveTimestamps.get(key);
                if (timeStamp == null) {
                    Logger.w(TAG, "saveDirectivesReceivedTimeStamp timeStamp is NULL");
                    continue;
                }
                Logger.d(TAG, "saveDirectivesReceivedTimeStamp " + describeResponse(key) + " - " + TimeUtil.formatToDataTimeWithMs(timeStamp));
                Header header = key.getDirective().header;
                String directiveName = header.getName();
                String namespace = header.getNamespace();
                // The branches are exclusive. A final ASRShow or a StopCapture never counts as the
                // first dialog directive or as the speak time, even when it is flagged first.
                if (isFinalAsrShow(key)) {
                    currentDialog.asrShowFinalTimeStamp = timeStamp;
                } else if (isStopCaptureDirective(namespace, directiveName)) {
                    currentDialog.stopCaptureTimeStamp = timeStamp;
                } else {
                    if (key.isFirstDirective()) {
                        currentDialog.firstDialogDirectiveTimeStamp = timeStamp;
                    }
                    if (isSpeakDirective(namespace, directiveName)) {
                        currentDialog.speechSynthesizerSpeakTimeStamp = timeStamp;
                    }
                }
            }
            Logger.d(TAG, "saveDirectivesReceivedTimeStamp -------");
        }
    }

    @Override
    public void flushDirectiveTimestamps() {
        saveDirectivesReceivedTimeStamp();
        synchronized (statLock) {
            mDirectiveTimestamps.clear();
        }
    }

    /**
     * Decides whether the current dialog can be reported, and if so builds and posts the report.
     * Callers hold statLock. Every path except the deferral clears the stats.
     */
    private void reportAllData2() {
        boolean isStatOpen = TvsConfig.isStatOpen();
        boolean isDuplex = TvsConfig.isDuplex();
        Logger.d(TAG, "stat-reportAllData isStatOpen = " + isStatOpen + " isDuplex = " + isDuplex + " mCurrentDialog = " + currentDialog);
        // With statistics disabled or duplex configured, the dialog is discarded without a report.
        if (!isStatOpen || isDuplex) {
            clearStatData();
        } else if (currentDialog == null || semanticManager == null || TextUtils.isEmpty(currentDialog.dialogRequestId)) {
            Logger.d(TAG, "stat-reportAllData error data, return");
            clearStatData();
        } else if (!TextUtils.isEmpty(currentDialog.sessionResult)
                && ((!currentDialog.hasTts) || (currentDialog.playTtsMs != -1 && currentDialog.wroteFirstTtsAudioDataTimeStamp != -1))) {

            if (currentDialog.recoType == RecoType.DUPLEX ) {
                Logger.d(TAG, "stat-reportAllData, RecoType is DUPLEX return");
                clearStatData();
                return;
            }
            Logger.d(TAG, "stat-reportAllData, RecoModel is = " + currentDialog.recoModel + " mMixRecoModelOfflineResult = " + currentDialog.mixRecoModelOfflineResult);
            // Reports are skipped for reco model 10001, and for 10003 when the offline-result flag
            // is set. Any other model value is reported.
            if (currentDialog.recoModel == 10001 || (currentDialog.recoModel == 10003 && currentDialog.mixRecoModelOfflineResult)) {
                Logger.d(TAG, "stat-reportAllData, RecoModel is not CLOUD_MODEL return");
                clearStatData();
            } else {
                RecordElapsedDistributionReq req = new RecordElapsedDistributionReq();
                SmartHeader con_header = new SmartHeader();
                con_header.businessName = TvsConfig.getApplicationContextForSure().getPackageName();
                con_header.guid = TvsConfig.getDsn();
                // Read before clearStatData below, because getSessionId returns "" once
                // currentDialog is null.
                con_header.sessionId = getSessionId();
                req.header = con_header;

                Map<ElapsedPropKey, String> prop = new HashMap<>();
                prop.put(ElapsedPropKey.EPK_APP_KEY, TvsConfig.getBotKey());
                prop.put(ElapsedPropKey.EPK_SDK_VERSION, "1.8.211028.136");
                req.props = prop;

                // Without reportDistribution the distribution field stays unset and only the stat
                // flags and props are sent.
                if (reportDistribution) {
                    req.distribution = prepareElapsedDistribution();
                }

                req.stats = prepareReportStat();

                String bodyMessage = ObjectMapperUtil.instance().objectToJson(req);

                GatewayReqBaseHeader dialogReporterReqHeader = new GatewayReqBaseHeader();
                dialogReporterReqHeader.sessionId = getSessionId();
                Logger.d(TAG, "stat-reportAllData() dialogReporterReqHeader:  " + dialogReporterReqHeader.sessionId);

                JsonParser parser = new JsonParser();
                // Pretty-prints the serialized request only for the debug log. The request object
                // itself is what gets posted.
                String bodyJson = new GsonBuilder().setPrettyPrinting().create().toJson(parser.parse(bodyMessage));
                Logger.d(TAG, "stat-reportAllData() doBasisApiPostAsync: bodyJson:  " + bodyJson);
                // Stats are cleared before the asynchronous post, so callbacks for the next dialog
                // write into fresh state. The request already holds the built maps.
                clearStatData();
                int taskId = TaskIdGenerator.gen();
                RequestConfig requestConfig = new RequestConfigBuilder().tag("health_report").build();

                // Posted with the bot key and secret. Both callbacks only log, so a failed report
                // is not retried.
                requestSender.doBasisApiPostAsync(taskId, "/health/report", requestConfig, dialogReporterReqHeader, req,
                    TvsConfig.getBotKey(), TvsConfig.getBotSecret(),
                    new GatewayCallback() {
                        @Override
                        public void onError(int errorCode, int botTaskId, String message, GatewayResponse response, RequestParam param, CommandMessage cmdMsg) {
                            Logger.e(TAG, "onError : " + errorCode +", " + botTaskId + ", " + message);
                        }

                        @Override
                        public void onResponse(int httpCode, GatewayResponse response, RequestParam param, CommandMessage cmdMsg) {
                            Logger.i(TAG,"health report : " + httpCode );
                        }
                    });
            }
        } else {
            // Session result or TTS timing is still missing: report once they arrive
            Logger.d(TAG, "stat-reportAllData mDelayReport, return, sessionResult:" + currentDialog.sessionResult +
                " hasTTS = " + currentDialog.hasTts + " playTTSMs = " + currentDialog.playTtsMs + " wroteFirstTtsAudioDataToAudioTrackTimeStamp = " + currentDialog.wroteFirstTtsAudioDataTimeStamp);
            // The stats are kept. The next TTS, video-start or session-result callback retries via
            // reportAllData2.
            delayReport = true;
        }
    }


    /**
     * Ends the dialog. It drops currentDialog and resets the three reporter-level flags.
     * mDirectiveTimestamps and cancelInfo are left unchanged.
     */
    private void clearStatData() {
        Logger.d(TAG, "stat-clearAllStatData() mCurrentDialog:  " + currentDialog);
        currentDialog = null;
        reportDistribution = false;
        hasAsrText =false;
        delayReport =false;
    }

    /**
     * Reports how far recognition got, with priority ASR text, then VAD speak start, then silent.
     * Example: speech detected but no text gives "VAD_SPEAK_START".
     */
    private String getRecognizeStatus() {
        return currentDialog.getAsrText ? "ASR_TEXT_GET" : (currentDialog.vadSpeakStart ? "VAD_SPEAK_START" : "VAD_SILENT");
    }

    /**
     * Builds the stat map, where the key marks an event and the value is "" or a recognize status.
     * It returns null for no dialog or a DUPLEX dialog.
     */
    private Map<StatKey, String> prepareReportStat() {
        Logger.d(TAG, "stat-prepareReportStat");

        if (currentDialog == null || currentDialog.recoType == RecoType.DUPLEX) {
            Logger.e(TAG, "prepareReportStat NOT valid stat");
            return null;
        }

        Map<StatKey, String> stats = new HashMap<>();

        // NON_VOICE is counted as a manual start, and WAKEUP plus any unlisted type as a wakeup
        // start.
        switch (currentDialog.recoType) {
            case MANURAL:
                stats.put(StatKey.SK_RECOGNIZE_START_MANUAL, "");
                break;
            case MORE_SPEECH:
                stats.put(StatKey.SK_RECOGNIZE_START_MORE_SPEEECH, "");
                break;
            case NON_VOICE:
                stats.put(StatKey.SK_RECOGNIZE_START_MANUAL, "");
                break;
            case WAKEUP:
            default:
                stats.put(StatKey.SK_RECOGNIZE_START_WAKEUP, "");
                break;
        }

        // NORMAL means not canceled and adds no key. Only APP cancels record the recognize status.
        if (currentDialog.cancelType != CancelType.NORMAL) {
            switch (currentDialog.cancelType) {
                case WAKEUP:
                    stats.put(StatKey.SK_RECOGNIZE_CANCEL_WAKEUP, "");
                    break;
                case MANURAL:
                    stats.put(StatKey.SK_RECOGNIZE_CANCEL_MANUAL, "");
                    break;
                case APP:
                    stats.put(StatKey.SK_RECOGNIZE_CANCEL_APP, getRecognizeStatus());
                    break;
            }
        }

        // Every non-NORMAL error records the recognize status at the time of the error report.
        if (currentDialog.errorType != ErrorType.NORMAL) {
            String recognizeStatus = getRecognizeStatus();
            switch (currentDialog.errorType) {
                case NETWORK:
                    stats.put(StatKey.SK_RECOGNIZE_ERROR_NETWORK, recognizeStatus);
                    break;
                case SERVER:
                    stats.put(StatKey.SK_RECOGNIZE_ERROR_SERVER, recognizeStatus);
                    break;
                case APLPROCESSOR:
                    stats.put(StatKey.SK_RECOGNIZE_ERROR_APLPROCESSOR, recognizeStatus);
                    break;
            }
        }

        if (!TextUtils.isEmpty(currentDialog.vadEndReason)) {
            stats.put(StatKey.SK_VAD_SPEAK_END, currentDialog.vadEndReason);
        }

        if (currentDialog.asrFinal) {
            stats.put(StatKey.SK_GET_ASR_TEXT_FINAL, "");
        }

        if (currentDialog.getDirectives) {
            stats.put(StatKey.SK_GET_DIRECTIVES, "");
        }

        if (currentDialog.getTts) {
            stats.put(StatKey.SK_GET_TTS, "");
        }

        if (currentDialog.recognizeFinish) {
            stats.put(StatKey.SK_RECOGNIZATION_FINISH, "");
        }

        if (currentDialog.silentTimeout) {
            stats.put(StatKey.SK_SILENT_TIMEOUT, "");
        }

        return stats;
    }

    /**
     * Builds elapsed-time values in the same units as the stored timestamps. Most are measured
     * from recognizeStartTimeStamp, and a measure is left out when its source timestamp is not
     * positive. Returns null when dialog, semanticManager or dialog id is missing.
     */
    private Map<ElapsedDistributionKey, Integer> prepareElapsedDistribution() {
        Logger.d(TAG, "prepareReportElapseDistribution");
        if (currentDialog == null || semanticManager == null || TextUtils.isEmpty(currentDialog.dialogRequestId)) {
            Logger.e(TAG, "mCurrentDialog，mSemanticManager，mCurrentDialog.dialogRequestId can not be null");
            return null;
        }
        // Both DialogStat calculations run before any field below is read.
        currentDialog.calculateAudioDurations();
        currentDialog.calculateTimeStamps();
        Map<ElapsedDistributionKey, Integer> map = new HashMap<>();
        // Without a positive recognize start, none of the start-relative values are added.
        // Example: start 1000 and speak 1800 gives a speak value of 800.
        if (currentDialog.recognizeStartTimeStamp > 0) {
            if (currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_RECEIVED_SPEECH_SYNTHESIZER_SPEAK, (int) (currentDialog.speechSynthesizerSpeakTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
            if (currentDialog.firstDialogDirectiveTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_RECEIVED_FIRST_DIALOG_RESPONSE, (int) (currentDialog.firstDialogDirectiveTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
            if (currentDialog.asrShowFinalTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_RECEIVED_TVS_USER_INTERFACE_ASR_SHOW_FINAL, (int) (currentDialog.asrShowFinalTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
            if (currentDialog.stopCaptureTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_RECEIVED_SPEECH_RECOGNIZER_STOP_CAPTURE, (int) (currentDialog.stopCaptureTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
            if (currentDialog.vadEndTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_SPEAK_END, (int) (currentDialog.vadEndTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
            if (currentDialog.startDecodeTtsTimeStamp > 0) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_START_DECODE_TTS_AUDIO_DATA, (int) (currentDialog.startDecodeTtsTimeStamp - currentDialog.recognizeStartTimeStamp));
                // Decoding delay is measured from decode start, not from recognize start. Example:
                // start decode 2000 and first decoded 2150 gives 150.
                if (currentDialog.decodedFirstTtsTimeStamp > 0) {
                    map.put(ElapsedDistributionKey.EDK_DEVICE_DECODED_FIRST_TTS_AUDIO_DATA, (int) (currentDialog.decodedFirstTtsTimeStamp - currentDialog.startDecodeTtsTimeStamp));
                }
            }
            // End-to-end is added only when the first TTS write came after recognize start. A
            // missing write time of 0 or -1 is therefore skipped.
            if (currentDialog.recognizeStartTimeStamp < currentDialog.wroteFirstTtsAudioDataTimeStamp) {
                map.put(ElapsedDistributionKey.EDK_DEVICE_END_TO_END_ALL, (int) (currentDialog.wroteFirstTtsAudioDataTimeStamp - currentDialog.recognizeStartTimeStamp));
            }
        }
        // Time from receiving the speak directive to the first TTS audio written, independent of
        // recognize start.
        if (currentDialog.speechSynthesizerSpeakTimeStamp > 0 && currentDialog.wroteFirstTtsAudioDataTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_WROTE_FIRST_TTS_AUDIO_DATA_TO_AUDIO_TRACK, (int) (currentDialog.wroteFirstTtsAudioDataTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        }

        if (currentDialog.wakeUpDuration > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_WAKE_UP_AUDIO_DURATION, (int) currentDialog.wakeUpDuration);
        }

        // Positive values below Integer.MAX_VALUE are added. The VAD prefix is capped at 500: a
        // pause of 800 gives 500, and a pause of 300 gives 300.
        if ((currentDialog.speakPauseDuration > 0) && (currentDialog.speakPauseDuration < Integer.MAX_VALUE)) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_SPEAK_PAUSE_DURATION, (int) currentDialog.speakPauseDuration);
            //增加本地VAD时的起点
            map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_PREFIX_TIME, (int) Math.min(currentDialog.speakPauseDuration, 500));
        }

        // LOCAL measures to the local speech end. CLOUD measures to the StopCapture directive
        // arrival. VAD_NULL adds no start-to-end value.
        if (currentDialog.vadType == VadType.LOCAL) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_START_TO_END, (int) (currentDialog.vadEndTimeStamp - currentDialog.vadStartTimeStamp));
        }
        if (currentDialog.vadType == VadType.CLOUD) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_START_TO_END, (int) (currentDialog.stopCaptureTimeStamp - currentDialog.vadStartTimeStamp));
        }

        // VAD type: -1 none, 0 local, 1 cloud
        if (currentDialog.vadType == VadType.VAD_NULL) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_TYPE, -1);
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VAD_TYPE, currentDialog.vadType == VadType.LOCAL ? 0 : 1);
        }

        // Skill elapse is added only when the first dialog directive arrived after a recorded
        // final ASRShow.
        if (currentDialog.firstDialogDirectiveTimeStamp > currentDialog.asrShowFinalTimeStamp && currentDialog.asrShowFinalTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_SKILL_ELAPSE, (int) (currentDialog.firstDialogDirectiveTimeStamp - currentDialog.asrShowFinalTimeStamp));
        }
        // TTS elapse is added only when the speak time is not earlier than a recorded first dialog
        // directive.
        if (currentDialog.speechSynthesizerSpeakTimeStamp >= currentDialog.firstDialogDirectiveTimeStamp && currentDialog.firstDialogDirectiveTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_TTS_ELAPSE, (int) (currentDialog.speechSynthesizerSpeakTimeStamp - currentDialog.firstDialogDirectiveTimeStamp));
        }

        // The video and TRTC measures are always present. They are 0 whenever either timestamp is
        // missing, rather than being omitted.
        if (currentDialog.videoTtsFirstDataTimeStamp > 0 && currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_FIRST_DATA, (int) (currentDialog.videoTtsFirstDataTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_FIRST_DATA, 0);
        }

        if (currentDialog.videoTtsFirstFrameTimeStamp > 0 && currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_FIRST_FRAME, (int) (currentDialog.videoTtsFirstFrameTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_FIRST_FRAME, 0);
        }

        if (currentDialog.videoTtsStartPlayTimeStamp > 0 && currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_START_PLAY, (int) (currentDialog.videoTtsStartPlayTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_START_PLAY, 0);
        }

        /*  trtc进房耗时 */
        if (currentDialog.trtcEnterRoomTimeStamp > 0 && currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_TRTC_ENTER_ROOM, (int) (currentDialog.trtcEnterRoomTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_TRTC_ENTER_ROOM, 0);
        }
        if (currentDialog.trtcEnterRoomSuccTimeStamp > 0 && currentDialog.speechSynthesizerSpeakTimeStamp > 0) {
            map.put(ElapsedDistributionKey.EDK_DEVICE_TRTC_ENTER_ROOM_SUCC, (int) (currentDialog.trtcEnterRoomSuccTimeStamp - currentDialog.speechSynthesizerSpeakTimeStamp));
        } else {
            map.put(ElapsedDistributionKey.EDK_DEVICE_TRTC_ENTER_ROOM_SUCC, 0);
        }

        //增加视频码率
        map.put(ElapsedDistributionKey.EDK_DEVICE_VIDEO_TTS_BITRATE, currentDialog.videoTtsBitrate);

        return map;
    }

    /**
     * Counts both the audio Speak and the VideoSpeak directives as the speak moment.
     */
    private boolean isSpeakDirective(String namespace, String directiveName) {
        return ("SpeechSynthesizer".equals(namespace) && "Speak".equals(directiveName))
                || ("VideoSpeechSynthesizer".equals(namespace) && "VideoSpeak".equals(directiveName));
    }

    private boolean isStopCaptureDirective(String namespace, String directiveName) {
        return ("SpeechRecognizer".equals(namespace) && "StopCapture".equals(directiveName));
    }

    /**
     * Needed before reporting: reportAllData2 and prepareElapsedDistribution discard the dialog
     * while it is null.
     */
    public void setSemanticManager(SemanticManager semanticManager) {
        this.semanticManager = semanticManager;
    }

    /**
     * Used for health reports, cancel events and exit-multi-turn events.
     */
    public void setRequestSender(RequestSender requestSender) {
        this.requestSender = requestSender;
    }

    public boolean hasStatAsrText() {
        Logger.d(TAG,"stat-hasStatASRText:" + hasAsrText);
        return hasAsrText;
    }

    /**
     * Overwrites the type chosen at dialog creation. DUPLEX later blocks reporting.
     */
    public void recordRecognizeStarted(RecoType type) {
        Logger.d(TAG, "stat-statRecordRecognizeStarted: " + type);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.recoType = type;
        }
    }

    /**
     * Stores the wake-up span as endTime minus beginTime, for example 200 and 1400 give 1200,
     * together with the local time of the call.
     */
    public void recordWakeUpTimeStamp(int beginTime, int endTime) {
        long timeTimestamp = System.currentTimeMillis();
        Logger.d(TAG, "recordWakeUpTimeStamp: " + timeTimestamp + ", beginTime = [" + beginTime + "], endTime = [" + endTime + "]");
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.wakeUpDuration = (endTime - beginTime);
            currentDialog.wakeUpTimeStamp = timeTimestamp;
        }
    }

    /*****************************************stat start**************************************************************************/

    public void recordAsrAudioSilenceTime(int silenceTime) {
        Logger.d(TAG, "recordAsrAudioSilenceTime: " + silenceTime);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.asrAudioSilenceTime = silenceTime;
        }
    }

    public void recordAsrAudioSpeakEndOffset(int vadOffset) {
        Logger.d(TAG, "recordAsrAudioSpeakEndOffset: " + vadOffset);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.asrAudioSpeakEndOffset = vadOffset;
        }
    }

    /**
     * Accumulates a running byte count and maps each cumulative count to its arrival time.
     * Example: two 320-byte chunks add keys 320 and 640. While audioDataTimes is null, audio is
     * not counted.
     */
    public void recordAudioData(byte[] audioData, boolean isSynchronized) {
        if (audioData == null) return;
        synchronized (statLock) {
            if (currentDialog == null || currentDialog.audioDataTimes == null)
                return;
            currentDialog.audioBytesCount += audioData.length;
            currentDialog.audioDataTimes.put(currentDialog.audioBytesCount, System.currentTimeMillis());
        }
    }

    public void setAudioFormat(AudioFormat audioFormat) {
        if (audioFormat == null) return;
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.audioFormat = audioFormat;
        }
    }

    public void recordRecognizeCanceled(CancelType type) {
        Logger.d(TAG, "stat-statRecordRecognizeCanceled: " + type);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.cancelType = type;
        }
    }

    public void recordRecognizeError(ErrorType type) {
        Logger.d(TAG, "stat-statRecordRecognizeError: " + type);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.errorType = type;
        }
    }

    public void recordVadSpeakStart() {
        long vadStartTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "recordVadSpeakStartTimeStamp: " + vadStartTimeStamp);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.vadStartTimeStamp = vadStartTimeStamp;
            Logger.d(TAG, "stat-statRecordVadStart");
            currentDialog.vadSpeakStart = true;
        }
    }

    /**
     * Records the local StopCapture time. If no VAD type is set yet, speech end is attributed to
     * the cloud.
     */
    public void recordStopCapture() {
        long stopCaptureTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "SpeechRecognizer-StopCapture: " + TimeUtil.formatToDataTimeWithMs(stopCaptureTimeStamp));

        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.stopCaptureLocalTimeStamp = stopCaptureTimeStamp;
            // Only VAD_NULL is replaced, so whichever of recordStopCapture and recordSpeechEnd
            // runs first fixes the VAD type and end reason.
            if (currentDialog.vadType == VadType.VAD_NULL) {
                currentDialog.vadType = VadType.CLOUD;
                Logger.d(TAG, "stat-statRecordVadEnd cloud");
                currentDialog.vadEndReason = "CLOUD";
            }
        }
    }

    /**
     * Records the local speech-end time and, if still undecided, marks the VAD as local.
     */
    public void recordSpeechEnd() {
        long vadEndTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "recordSpeechEnd: " + vadEndTimeStamp);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.vadEndTimeStamp = vadEndTimeStamp;
            if (currentDialog.vadType == VadType.VAD_NULL) {
                currentDialog.vadType = VadType.LOCAL;
                Logger.d(TAG, "stat-statRecordVadEnd local");
                currentDialog.vadEndReason = "LOCAL";
            }
        }
    }

    /**
     * Stores the same value as both the response time and the directives time, and flags that
     * directives arrived.
     */
    public void recordGetResponseMs(long dialogMs) {
        Logger.d(TAG, "recordGetResponseMs : " + dialogMs);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.getResponseMs = dialogMs;
            currentDialog.getDirectivesMs = dialogMs;
            Logger.d(TAG, "stat-statRecordGetDirectives");
            currentDialog.getDirectives = true;
        }
    }

    /**
     * Always discards any current dialog and starts a new DialogStat that carries only the token.
     */
    public void recordSpeechToken(String token) {
        Logger.i(TAG, "recordSpeechToken : " + token);
        synchronized (statLock) {
            clearStatData();
            currentDialog = new DialogStat();
            currentDialog.token = token;
        }
    }

    /**
     * Sets the flag once per dialog. hasAsrText short-circuits later calls until clearStatData.
     */
    public void recordGetAsrText() {
        Logger.d(TAG, "stat-statRecordGetASR mHasGetASRText = " + hasAsrText);
        synchronized (statLock) {
            if (hasAsrText) {
                return;
            }
            if (currentDialog == null) return;
            if (!currentDialog.getAsrText) {
                currentDialog.getAsrText = true;
                hasAsrText = true;
            }
        }
    }

    public void recordAsrShowFinal(long asrShowFinalMs) {
        long asrShowFinalLocalTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "TvsUserInterface-ASRShow-Final: " + TimeUtil.formatToDataTimeWithMs(asrShowFinalLocalTimeStamp));
        synchronized (statLock) {
            if (this.currentDialog == null) return;
            this.currentDialog.asrShowFinalLocalTimeStamp = asrShowFinalLocalTimeStamp;
            this.currentDialog.asrShowFinalMs = asrShowFinalMs;
        }
    }

    /**
     * Marks TTS as received along with the local speak time. It does not touch the speak timestamp
     * filled from directives.
     */
    public void recordSpeechSynthesizerSpeak() {
        long speakLocalTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "recordSpeechSynthesizerSpeak: " + TimeUtil.formatToDataTimeWithMs(speakLocalTimeStamp));
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.speakLocalTimeStamp = speakLocalTimeStamp;
            currentDialog.getTts = true;
        }
    }

    public void recordStartDecodeTtsAudioData() {
        long startDecodeTimeStamp = System.currentTimeMillis();
        Logger.d(TAG, "recordStartDecodeTtsAudioData: " + startDecodeTimeStamp);
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            currentDialog.startDecodeTtsTimeStamp = startDecodeTimeStamp;
        }
    }

    /**
     * Keeps only the first write time per dialog. Later calls return early once a positive value
     * is stored.
     */
    public void recordWroteFirstTtsAudioData() {
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            if (currentDialog.wroteFirstTtsAudioDataTimeStamp > 0) {
                return;
            }
            long wroteFirstTtsAudioDataToAudioTrackTimeStamp = System.currentTimeMillis();
            Logger.d(TAG, "recordWroteFirstTtsAudioDataToAudioTrackTimeStamp: " + wroteFirstTtsAudioDataToAudioTrackTimeStamp);
            currentDialog.wroteFirstTtsAudioDataTimeStamp = wroteFirstTtsAudioDataToAudioTrackTimeStamp;
        }
    }

    /**
     * Records the first decoded chunk only once. If playTtsMs is already positive, it also stamps
     * the first write. The nested call re-enters statLock, which Java monitors allow.
     */
    public void recordDecodedFirstTtsAudioData() {
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            Logger.d(TAG, "recordDecodedFirstTtsAudioDataDuration decodedFirstTtsAudioDataTimeStamp: " + currentDialog.decodedFirstTtsTimeStamp);
            if (currentDialog.decodedFirstTtsTimeStamp > 0) {
                return;
            }
            long decodedFirstTtsAudioDataTimeStamp = System.currentTimeMillis();
            Logger.d(TAG, "recordDecodedFirstTtsAudioDataDuration: " + decodedFirstTtsAudioDataTimeStamp);
            currentDialog.decodedFirstTtsTimeStamp = decodedFirstTtsAudioDataTimeStamp;
            if (currentDialog.playTtsMs > 0) recordWroteFirstTtsAudioData();
        }
    }

    public void recordGetTts() {
        Logger.d(TAG, "stat-statRecordGetTTS");
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.getTts = true;
        }
    }

    /**
     * Marks a normal finish only when there was no cancel, no error and no silent timeout, then
     * attempts the report in either case.
     */
    public void recordRecognizeFinished() {
        Logger.d(TAG, "stat-statRecordRecognizeFinished");
        synchronized (statLock) {
            if (currentDialog == null) return;
            if (currentDialog.cancelType == CancelType.NORMAL && currentDialog.errorType == ErrorType.NORMAL
                && !currentDialog.silentTimeout) {
                currentDialog.recognizeFinish = true;
                Logger.d(TAG, "stat-statRecordRecognizeFinished recognizeFinishNormal");
            }
            reportAllData2();
        }
    }

    public void recordSilentTimeout() {
        // 检测到静音超时
        Logger.d(TAG, "stat-statRecordSilentTimeout");
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.silentTimeout = true;
        }
    }

    /**
     * Stamps only the first video data per dialog, since the value is written only while it is 0.
     */
    public void recordVideoTtsFirstData() {
        synchronized (statLock) {
            if (currentDialog != null) {
                if (currentDialog.videoTtsFirstDataTimeStamp == 0) {
                    currentDialog.videoTtsFirstDataTimeStamp = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Unlike recordWroteFirstTtsAudioData, this overwrites the first-write time unconditionally,
     * then retries a deferred report.
     */
    public void recordVideoTtsStartPlay() {
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            long videoTtsStartPlayTimeStamp = System.currentTimeMillis();
            Logger.d(TAG, "recordVideoTTSStartPlayTimeStamp: " + videoTtsStartPlayTimeStamp);
            currentDialog.videoTtsStartPlayTimeStamp = videoTtsStartPlayTimeStamp;
            // Video playback start also counts as the first TTS audio written
            currentDialog.wroteFirstTtsAudioDataTimeStamp = videoTtsStartPlayTimeStamp;
            if (delayReport) {
                reportAllData2();
            }
        }
    }

    //trtc进房间时间戳
    public void recordTrtcEnterRoom() {
        synchronized (statLock) {
            if (currentDialog != null) {
                currentDialog.trtcEnterRoomTimeStamp = System.currentTimeMillis();
            }
        }
    }

    //trtc进房间成功时间戳
    public void recordTrtcEnterRoomSucc() {
        Logger.d(TAG, "stat-recordTRTCEnterRoomSuccTimeStamp");
        synchronized (statLock) {
            if (currentDialog != null) {
                currentDialog.trtcEnterRoomSuccTimeStamp = System.currentTimeMillis();
            }
        }
    }

    /**
     * Converts the given rate with integer division, bitRate*8/1024. Example: 65536 gives 512.
     * Unlike the other video callbacks, it always attempts a report.
     */
    public void recordVideoTtsBitrate(int bitRate) {
        Logger.d(TAG, "stat-recordVideoTTSBitrate:" + bitRate);
        synchronized (statLock) {
            if (currentDialog != null) {
                currentDialog.videoTtsBitrate = bitRate * 8 / 1024;
                reportAllData2();
            }
        }
    }

    /**
     * Starts the stats for a request id. An existing dialog is reused only when its type is
     * MORE_SPEECH, it has a token, and recoType is 3. In every other case the state is cleared and
     * a new DialogStat is created.
     */
    public void recordNewSession(String requestId, int recoType) {
        Logger.i(TAG, "recordNewSession : " + requestId + ", recoType : " + recoType + ", mCurrentDialog : " + currentDialog);
        synchronized (statLock) {
            if (currentDialog != null && currentDialog.recoType != RecoType.MORE_SPEECH) {
                currentDialog = null;
            }
            if (currentDialog == null || TextUtils.isEmpty(currentDialog.token)
                    || (recoType != 3)) {
                clearStatData();
                currentDialog = new DialogStat();
            }
            // These per-request fields are reset even on a reused dialog. Audio counters, TTS
            // expectation and session id therefore always start fresh for each request id.
            currentDialog.dialogRequestId = requestId;
            currentDialog.audioDataTimes = new SparseLongArray();
            currentDialog.audioBytesCount = 0;
            currentDialog.asrAudioSpeakEndOffset = 0;
            currentDialog.asrAudioSilenceTime = 0;
            currentDialog.hasTts = false;
            currentDialog.sessionId = "";
            if (mDirectiveTimestamps != null) {
                mDirectiveTimestamps.clear();
            }
        }
    }

    /**
     * Ignored unless requestId matches the current dialog, so results of an older request cannot
     * mark the new one.
     */
    public void recordAsrFinalResult(String requestId, long asrFinalResultMs) {
        Logger.d(TAG, "recordASRFinalResultMs-ASRShow-isFinal: " + TimeUtil.formatToDataTimeWithMs(asrFinalResultMs));
        synchronized (statLock) {
            if (currentDialog != null && TextUtils.equals(requestId, currentDialog.dialogRequestId)) {
                currentDialog.asrFinalResultMs = asrFinalResultMs;
                Logger.d(TAG, "stat-statRecordASRFinal");
                currentDialog.asrFinal = true;
            }
        }
    }

    /**
     * Returns null when the id does not match the current dialog or no dialog exists.
     */
    public RecoType getRecoTypeByDialogId(String dialogId) {
        synchronized (statLock) {
            if (currentDialog != null && TextUtils.equals(dialogId, currentDialog.dialogRequestId)) {
                return currentDialog.recoType;
            }
            return null;
        }
    }

    /**
     * Returns -1 when the id does not match the current dialog or no dialog exists.
     */
    public long getAsrFinalResultMs(String requestId) {
        synchronized (statLock) {
            if (currentDialog != null && TextUtils.equals(requestId, currentDialog.dialogRequestId)) {
                return currentDialog.asrFinalResultMs;
            }
            return -1;
        }
    }

    public void recordMixModelFlag(boolean mixRecoModelOfflineResult) {
        Logger.d(TAG, "stat-statRecordMixModelResult");
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.mixRecoModelOfflineResult = mixRecoModelOfflineResult;
        }
    }

    public void recordMixModelResult(int recoModel) {
        Logger.d(TAG, "stat-statRecordMixModelResult");
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.recoModel = recoModel;
        }
    }

    /**
     * Storing playTtsMs can complete the first-write time. That happens when decoding already
     * produced data or TTS decoding is disabled; otherwise recordDecodedFirstTtsAudioData stamps
     * it later.
     */
    public void recordTtsMs(long playTtsMs) {
        Logger.d(TAG, "recordTTSMs : " + playTtsMs);
        synchronized (statLock) {
            if (currentDialog == null) return;
            currentDialog.playTtsMs = playTtsMs;
            Logger.d(TAG,"recordTTSMs decodedFirstTtsAudioDataTimeStamp: " + currentDialog.decodedFirstTtsTimeStamp + "，isEnableDecodeTTS: " + TvsConfig.isEnableDecodeTTS() + "，mDelayReport: " + delayReport);
            // Both arrival orders end with one first-write stamp. Whichever of the decoded-first
            // stamp and playTtsMs comes second triggers it.
            if (currentDialog.decodedFirstTtsTimeStamp > 0 || !TvsConfig.isEnableDecodeTTS()) recordWroteFirstTtsAudioData();
            if (!TextUtils.isEmpty(currentDialog.sessionResult)) reportDistribution = true;
            if (delayReport) reportAllData2();
        }
    }

    /**
     * Reads without statLock and returns false when there is no dialog.
     */
    public boolean hasTts() {
        Logger.d(TAG, "hasTTS");
        if (currentDialog != null) {
            return currentDialog.hasTts;
        }
        return false;
    }

    /**
     * Ignored unless requestId matches the current dialog.
     */
    public void recordSessionId(String requestId, String sessionId) {
        Logger.i(TAG,"recordSessionId : " + requestId + ", " + sessionId);
        synchronized (statLock) {
            if (currentDialog != null && TextUtils.equals(requestId, currentDialog.dialogRequestId)) {
                currentDialog.sessionId = sessionId;
            }
        }
    }

    /**
     * Returns "" when there is no dialog. reportAllData2 relies on calling it before clearing.
     */
    public String getSessionId() {
        if (currentDialog != null) {
            return currentDialog.sessionId;
        }
        return "";
    }

    /**
     * Once set, a closed session result no longer sends a Cancel event.
     */
    public void recordAudioHandled() {
        Logger.d(TAG,"recordAudioHandled");
        synchronized (statLock) {
            if (currentDialog != null) {
                currentDialog.audioHandled = true;
            }
        }
    }

    public void setHasTts() {
        Logger.d(TAG,"setHasTTS");
        synchronized (statLock) {
            if (currentDialog != null) {
                currentDialog.hasTts = true;
            }
        }
    }

    /**
     * Groups dialog ids under a token. An empty token is ignored, a new token resets the list, and
     * a repeated id is added only once.
     */
    public void recordLastMultiSpeech(String dialogId, String token) {
        Logger.i(TAG, "recordLastMultiSpeech : " + dialogId + ", " + token);
        if (TextUtils.isEmpty(token)) {
            return;
        }

        if (multiSpeech == null) {
            multiSpeech = new MultiSpeechRecord();
        }
        if (!TextUtils.equals(token, multiSpeech.token)) {
            clearLastMultiSpeech();
            multiSpeech.token = token;
        }
        if (!multiSpeech.dialogIds.contains(dialogId)) {
            multiSpeech.dialogIds.add(dialogId);
        }
    }


    /**
     * Stores the session result, then handles side effects: silent timeout, multi-turn cleanup and
     * a Cancel event for closed sessions. Finally it enables distribution and retries a deferred
     * report.
     */
    public void recordSessionResult(String dialogId, String result, boolean closed) {
        Logger.i(TAG, "recordSessionResult : " + result + " isDuplex:" + TvsConfig.isDuplex() + "，mDelayReport: " + delayReport);
        synchronized (statLock) {
            if (currentDialog == null) {
                return;
            }
            currentDialog.sessionResult = result;

            // recordSilentTimeout re-enters statLock, which Java allows for the same thread.
            if ("silent_timeout".equals(result)) {
                recordSilentTimeout();
            }
            // A finished dialog that produced a final ASR result and is not in the multi-turn
            // group ends that group.
            if ("finish".equals(result) && currentDialog.asrFinalResultMs > 0) {
                if (multiSpeech != null && !multiSpeech.dialogIds.contains(dialogId)) {
                    clearLastMultiSpeech();
                }
            }

            // A Cancel event goes out only for a closed session whose audio was not handled and
            // whose result is not "finish". Example: closed with "silent_timeout" and no audio
            // handled sends Cancel.
            if (closed && !currentDialog.audioHandled && !"finish".equals(result)) {
                synchronized (cancelLock) {
                    CancelInfo info = new CancelInfo();
                    info.dialogId = currentDialog.dialogRequestId;
                    info.token = currentDialog.token;
                    cancelInfo = info;
                    reportCancelEvent("Cancel");
                }
            }

            // Distribution is enabled when no TTS is expected or playTtsMs is above -1.
            if (!currentDialog.hasTts || currentDialog.playTtsMs > -1) {
                reportDistribution = true;
            }
            if (delayReport) reportAllData2();
        }
    }

    /*****************************************stat end*********************************************************************/

    public void exitMultiSpeechByToken(String token) {
        Logger.i(TAG, "exitMultiSpeechByToken : " + token + ", last : " + multiSpeech);
        TokenMessageBody body = new TokenMessageBody();
        body.token = token;
        UUIDHeader header = new UUIDHeader("ExceptionReporter", "ExitMultiTurn");
        Event event = new Event(header, body);
        requestSender.sendEvent(event, null);
        clearLastMultiSpeech();
    }

    /**
     * Acts only when the dialog belongs to the recorded multi-turn group, and exits using the
     * group's token.
     */
    public void exitMultiSpeech(String dialogId) {
        Logger.i(TAG, "exitMultiSpeech : " + dialogId + ", last : " + multiSpeech);
        if (multiSpeech != null && multiSpeech.dialogIds.contains(dialogId)) {
            exitMultiSpeechByToken(multiSpeech.token);
        }
    }

    /**
     * Sends a Cancel event for the stored cancelInfo. The event argument is only logged. Nothing
     * is sent without cancelInfo, without requestSender, or when the dialog id is empty.
     */
    private void reportCancelEvent(String event) {
        Logger.d(TAG, "reportCancelEvent : " + event);
        synchronized (cancelLock) {
            if (cancelInfo == null || requestSender == null) {
                return;
            }
            String id = cancelInfo.dialogId;
            if (!TextUtils.isEmpty(id)) {
                sendCancelReport(id, cancelInfo.token, new DialogCancelListener(id));
            }
        }
    }

    public void clearCancelInfo() {
        synchronized (cancelLock) {
            cancelInfo = null;
        }
    }

    public CancelInfo getCurrentCancelInfo() {
        synchronized (cancelLock) {
            return cancelInfo;
        }
    }

    /**
     * Builds an ExceptionReporter/Cancel event carrying the dialog id and token and sends it with
     * the given callback.
     */
    public void sendCancelReport(String dialogId, String token, EventSendCallback callback) {
        DialogIdMessageBody body = new DialogIdMessageBody();
        body.dialogRequestId = dialogId;
        body.token = token;
        UUIDHeader header = new UUIDHeader("ExceptionReporter", "Cancel");
        Event event = new Event(header, body);
        requestSender.sendEvent(event, callback);
    }

    /**
     * Feeds TTS decoder progress into the stats. isFirst is armed at decode start, so only the
     * first data chunk after each start reaches recordDecodedFirstTtsAudioData.
     */
    public TtsDecoder.DecodeListener decodeListener = new TtsDecoder.DecodeListener() {
        boolean isFirst;

        @Override
        public void onDecodeStart() {
            Logger.d(TAG, "mDecodeListener onDecodeStart() isFirst = " + isFirst);
            recordStartDecodeTtsAudioData();
            isFirst = true;
        }

        @Override
        public void onDecodedData(byte[] rawPcmData, long encodeMsOffset) {
            if (isFirst) {
                recordDecodedFirstTtsAudioData();
                isFirst = false;
            }
        }

        @Override
        public void onDecodeFinished() {
            Logger.d(TAG, "mDecodeListener onDecodeFinished()");
            // Disarms so data arriving after finish is not taken as first data.
            isFirst = false;
        }

        @Override
        public void onDecodeInfo(int sampleRate, int channel) {
            Logger.d(TAG, "mDecodeListener onDecodeInfo() sampleRate:" + sampleRate + ", channels: " + channel);
        }

    };

    public TtsDecoder.DecodeListener getDecodeListener() {
        return decodeListener;
    }
}
