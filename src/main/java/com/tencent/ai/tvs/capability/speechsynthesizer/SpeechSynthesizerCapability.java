/*
 * Plays "Speak" directives as speech. Each payload is queued, and the head of the queue goes to
 * the video player when it is a video format and a video player exists, otherwise to the audio
 * player. Player callbacks then move the queue forward. Shared fields (speakQueue, currentToken,
 * currentDialogRequestId, currentTag, playRequested, isVideoTts, state) carry the item being
 * played between handleDirective, startSpeech, the media listener and finishSpeech. Start and end
 * go out as SpeechStarted and SpeechFinished events and to registered TtsListeners. Other methods
 * send gateway requests for status videos and TRTC rooms.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer;

import android.text.TextUtils;

import com.tencent.ai.tvs.capability.speechsynthesizer.data.SpeechLifecycleMessageBody;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.SpeechMessageBody;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.SpeechSynthesizerStateMessageBody;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.VDCGetStatusVideosReq;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc.TRTCGetUserSigReq;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc.TRTCUserEnterReq;
import com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc.TRTCUserExitReq;
import com.tencent.ai.tvs.capability.system.TVSDirectiveException;
import com.tencent.ai.tvs.core.data.CapabilityContext;
import com.tencent.ai.tvs.core.data.Directive;
import com.tencent.ai.tvs.core.data.Event;
import com.tencent.ai.tvs.core.data.Header;
import com.tencent.ai.tvs.core.data.UUIDHeader;
import com.tencent.ai.tvs.core.report.DialogReporter;
import com.tencent.ai.tvs.gateway.data.GatewayResponse;
import com.tencent.ai.tvs.tvsinterface.IMediaPlayerListener;
import com.tencent.ai.tvs.tvsinterface.VDCProfile;
import com.tencent.ai.tvs.tvsinterface.VDCStatusVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseCapability;
import unnamed.DialogContextManager;
import unnamed.DialogMediaHandler;
import unnamed.DirectiveCallback;
import unnamed.EventCallback;
import unnamed.GatewayCallback;
import com.sysato.utils.Logger;
import unnamed.MessageSender;
import unnamed.NlgRequest;
import unnamed.NlgResponse;
import unnamed.RequestIdGenerator;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RequestOptionsBuilder;
import unnamed.SimpleMediaPlayerListener;
import unnamed.StatusVideoCallback;
import unnamed.TtsAudioPlayer;
import unnamed.TtsListener;
import unnamed.TtsVideoPlayer;
import unnamed.TvsConfig;

public class SpeechSynthesizerCapability extends BaseCapability {

    private static final String TAG = "SpeechSynthesisCapability";
    public final TtsAudioPlayer audioPlayer;
    public final TtsVideoPlayer videoPlayer;
    /**
     * The head of the queue is the item being played. Only finishSpeech removes it, so startSpeech
     * reads it with getFirst, and a newly added item starts at once only when it is the sole
     * entry.
     */
    public final LinkedList<SpeechMessageBody> speakQueue;
    /**
     * Starts as FINISHED. It becomes PLAYING only when a player reports onPlaying for the current
     * token, and returns to FINISHED when the queue drains or on release.
     */
    public SpeechState state = SpeechState.FINISHED;
    /**
     * Token of the queue head, handed to setSource, play and stop. It is set to null when each
     * item ends, so later player callbacks that carry that token no longer match.
     */
    public String currentToken = "";
    /**
     * Selects the player that playTtsIfNeeded drives. It is set in startSpeech's video branch, and
     * in the audio branch only when an audio player exists.
     */
    public boolean isVideoTts = false;
    /**
     * Set once play has been issued for the current item, and reset by startSpeech. A later
     * onDialogResume for the same item therefore does nothing.
     */
    public boolean playRequested = false; // 是否请求播放
    public String currentDialogRequestId = null;
    public String currentTag = null;
    /**
     * Both fields come from the most recent Speak directive only; notifyDirectiveFinished reads
     * them once the queue empties.
     */
    public boolean shouldNotifyFinish;
    public DirectiveCallback directiveCallback;
    public DialogContextManager dialogManager;
    public DialogMediaHandler audioDialogListener;
    /**
     * Both players report to this one listener, so each callback is checked against currentToken
     * before it changes state.
     */
    public IMediaPlayerListener mediaPlayerListener = new SimpleMediaPlayerListener() {

        // An error ends the current item as incomplete but keeps the queue, so the next queued
        // item starts.
        @Override
        public void onError(String mediaId, String errorMessage, IMediaPlayerListener.ErrorType errorType) {
            super.onError(mediaId, errorMessage, errorType);
            Logger.e(TAG, "SpeechSynthesizer-onError : "+ errorMessage+ ", " + errorType + " , mediaId : " + mediaId + ", current : " + currentToken + ", mIsVideoTTS : " + isVideoTts);
            handleTtsFinished(false, false, mediaId);
        }

        // A completion ends the current item as complete; any remaining queued items continue in
        // order.
        @Override
        public void onCompletion(String mediaId) {
            super.onCompletion(mediaId);
            Logger.i(TAG, "SpeechSynthesizer-onCompletion mediaId : " + mediaId + ", current : " + currentToken + ", mIsVideoTTS : " + isVideoTts);
            handleTtsFinished(true, false, mediaId);
        }

        // A stop ends the item and clears the whole queue, so nothing queued behind it plays.
        @Override
        public void onStopped(String mediaId) {
            super.onStopped(mediaId);
            Logger.i(TAG, "SpeechSynthesizer-onStopped mediaId : " + mediaId + ", current : " + currentToken + ", mIsVideoTTS : " + isVideoTts);
            handleTtsFinished(false, true, mediaId);
        }

        @Override
        public void onPlaying(String mediaId) {
            super.onPlaying(mediaId);
            Logger.i(TAG, "SpeechSynthesizer-onPlaying mediaId : " + mediaId + ", current : " + currentToken + ", mIsVideoTTS : " + isVideoTts);
            // An empty mediaId is treated as the current item. A non-empty id for another item is
            // ignored, for example a late onPlaying for a token that has already been replaced.
            if (!TextUtils.isEmpty(mediaId) && !TextUtils.equals(mediaId, currentToken)) {
                return;
            }
            state = SpeechState.PLAYING;
            sendSpeechStarted(currentToken);
            dispatchTtsStarted(currentDialogRequestId, currentTag);
        }
    };
    public final List<TtsListener> listeners;
    /**
     * Static, so it is shared by every instance. It guards listener add and remove and each
     * dispatch loop, so iteration and changes made from other threads do not interleave.
     */
    public static final Object LOCK = new Object();

    public SpeechSynthesizerCapability(TtsAudioPlayer audioPlayer, TtsVideoPlayer videoPlayer, MessageSender messageSender, DialogContextManager dialogManager, BaseCapability.CapabilityAgent capabilityAgent) {
        super("SpeechSynthesizer", messageSender, capabilityAgent);
        speakQueue = new LinkedList<>();
        this.dialogManager = dialogManager;
        this.audioPlayer = audioPlayer;
        this.videoPlayer = videoPlayer;
        // Either player may be null, and every use below checks before calling it.
        if (this.videoPlayer != null) {
            this.videoPlayer.setMediaPlayerListener(mediaPlayerListener);
        }
        if (this.audioPlayer != null) {
            this.audioPlayer.setMediaPlayerListener(mediaPlayerListener);
            // The dialog handler exists only when there is an audio player; it links dialog focus
            // events back to this capability's playback.
            this.audioDialogListener = new DialogMediaHandler(audioPlayer, true) {

                @Override
                public boolean isExclusive() {
                    return false;
                }

                // Plays only if nothing has been played yet for the current item, because
                // playTtsIfNeeded returns once playRequested is set.
                @Override
                public void onDialogResume(String dialogId) {
                    // 继续播放tts
                    playTtsIfNeeded();
                }

                // With a null id, stop2 skips its id check, so the current speech is stopped
                // whatever dialog it belongs to.
                @Override
                public void onDialogStop(String dialogId) {
                    // 停止语音
                    stop2(null);
                    if (videoPlayer != null) {
                        videoPlayer.stop(null);
                    }
                }

                // Pausing stops the audio player rather than pausing it. If the player then
                // reports onStopped for this token, the queue is cleared and the item is reported
                // as incomplete.
                @Override
                public void onDialogPause(String dialogId) {
                    // 如果正在播放，则停止播放
                    if (!TextUtils.isEmpty(currentToken) && audioPlayer != null) {
                        audioPlayer.stop(currentToken);
                    }
                }

                // Returns true for the dialog currently being spoken; any other id falls back to
                // the base handler's decision.
                @Override
                public boolean skipDialogForceBackground(String dialogRequestId) {
                    Logger.i(TAG, "SpeechSynthesizer-skipDialogForceBackground " + dialogRequestId + ", current : " + currentDialogRequestId);
                    if (TextUtils.equals(dialogRequestId, currentDialogRequestId)) {
                        return true;
                    }
                    return super.skipDialogForceBackground(dialogRequestId);
                }
            };
        }

        // The list is synchronized by itself and is also guarded by LOCK around each compound
        // operation and iteration.
        synchronized (LOCK) {
            listeners = Collections.synchronizedList(new ArrayList<TtsListener>());
        }
    }

    /**
     * The ids are captured before they are nulled so that finishSpeech and its events still get
     * them. Example: the queue is [A,B] and A completes; A's token is saved, currentToken becomes
     * null, and finishSpeech polls A and starts B. With clearQueue true, the same [A,B] is
     * emptied, poll returns null, and A's finish is reported as incomplete.
     */
    private void handleTtsFinished(boolean isComplete, boolean clearQueue, String mediaId) {
        Logger.i(TAG, "doOnTTSFinished - complete : " + isComplete+ ", clearQueue : " + clearQueue + ", mediaId : " + mediaId + ", current : " + currentToken);
        // Also false when the queue is empty, so a second callback for an item that has already
        // finished is ignored.
        if(!matchesCurrentToken(mediaId)) {
            // 不是当前speak
            return;
        }
        if(clearQueue) {
            speakQueue.clear();
        }
        // currentTag is left set here because finishSpeech passes it to the finished listeners.
        String lastToken = currentToken;
        currentToken = null;
        String dialogId = currentDialogRequestId;
        currentDialogRequestId = null;
        finishSpeech(lastToken, dialogId, isComplete);
    }

    /**
     * The event result changes the audio dialog handler only if state is still FINISHED when the
     * reply arrives, that is, no new item has reached onPlaying meanwhile. Status 204 or a failure
     * deactivates the handler; any other success status keeps it active.
     */
    private void sendSpeechFinished(String token) {
        UUIDHeader header = new UUIDHeader("SpeechSynthesizer", "SpeechFinished");
        SpeechLifecycleMessageBody body = new SpeechLifecycleMessageBody(token);
        Event event = new Event(header, body);
        messageSender.sendEvent(event, new EventCallback() {
            @Override
            public void onFailed(int errorCode, String message) {
                Logger.e(TAG, "SpeechSynthesizer-onFailed errorCode = " + errorCode + " errorMessage = " + message + ","  + state);
                if (state != SpeechState.FINISHED) {
                    return;
                }
                if (audioPlayer == null) {
                    return;
                }
                audioPlayer.setDialogHandlerActive(audioDialogListener, false);
            }

            @Override
            public void onSucceed(int statusCode) {
                Logger.i(TAG, "SpeechSynthesizer-onSucceed statusCode = " + statusCode + ","  + state);
                if (state != SpeechState.FINISHED) {
                    return;
                }
                if (audioPlayer == null) {
                    return;
                }
                if (statusCode == 204) {
                    audioPlayer.setDialogHandlerActive(audioDialogListener, false);
                    return;
                }
                audioPlayer.setDialogHandlerActive(audioDialogListener, true);
            }
        });
    }

    /**
     * Detaches from both players, deactivates the dialog handler, and drops the queue and the
     * listeners; currentToken and playRequested keep their values.
     */
    @Override
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.removeMediaPlayerListener(mediaPlayerListener);
            audioPlayer.setDialogHandlerActive(audioDialogListener, false);
        }
        if (videoPlayer != null) {
            videoPlayer.removeMediaPlayerListener(mediaPlayerListener);
        }
        // Only PLAYING is changed; a FINISHED state stays as it is.
        if (isPlaying()) {
            state = SpeechState.FINISHED;
        }
        speakQueue.clear();
        synchronized (LOCK) {
            listeners.clear();
        }
        currentTag = null;
        currentDialogRequestId = null;
    }

    /**
     * Examples: a null or empty token matches whenever the queue is non-empty; "t2" does not match
     * when currentToken is "t1"; no token matches while the queue is empty.
     */
    private boolean matchesCurrentToken(String token) {
        return !speakQueue.isEmpty() && (TextUtils.isEmpty(token) || TextUtils.equals(token, currentToken));
    }

    /**
     * Loads the queue head into the current fields, announces its text, sets the source on the
     * chosen player and then requests play. The item stays in the queue until it finishes.
     */
    private void startSpeech() {
        Logger.i(TAG, "SpeechSynthesizer-startSpeech, queue size : " + speakQueue.size());
        if (speakQueue.size() > 0) {
            SpeechMessageBody ttsInfo = speakQueue.getFirst();
            if (ttsInfo != null) {
                // Cleared so that playTtsIfNeeded below issues play for this new item.
                playRequested = false;
                // 设置当前播放token
                currentToken = ttsInfo.token;
                currentDialogRequestId = ttsInfo.dialogRequestId;
                currentTag = ttsInfo.tag;
                // Listeners receive the text before any playback starts.
                if (ttsInfo.tvsTtsInformation != null) {
                    dispatchTtsText(currentDialogRequestId, ttsInfo.tvsTtsInformation.text, currentTag);
                }
                Logger.i(TAG, "startSpeech, format : " + ttsInfo.format + ", url:" + ttsInfo.url + ", token:" + ttsInfo.token);
                // The video path needs both a video format and a video player; a video item with
                // no video player falls through to the audio branch.
                if (ttsInfo.isVideo() && videoPlayer != null) {
                    // 视频类播放器
                    isVideoTts = true;
                    // With an empty url no source is set, yet playTtsIfNeeded still runs and
                    // isVideoTts stays true.
                    if (TextUtils.isEmpty(ttsInfo.url)) {
                        // 出现异常，暂不发送onError回调
                        Logger.e(TAG, "SpeechSynthesizer-startSpeech error, url is null ");
                    } else {
                        // A "cid:" url is fed from the body's input stream with sample size and
                        // channel, as audio is; every other url, "trtc:" included, is passed to
                        // the player as a url.
                        if (ttsInfo.url.startsWith("cid:")) {
                            // cid协议播放
                            videoPlayer.setSource(ttsInfo.token, ttsInfo.inputStream, ttsInfo.sampleSize, ttsInfo.channel);
                        } else if (ttsInfo.url.startsWith("trtc:")) { // trtc音视频
                            // The room id is only logged; the full url goes to the player.
                            String trtcRoomId = ttsInfo.url.substring(14); //房间号
                            Logger.d(TAG, "SpeechSynthesizer-startSpeech trtc roomId: " + trtcRoomId);
                            videoPlayer.setSource(ttsInfo.token, ttsInfo.url, null);
                        } else {
                            // 直接播放url
                            videoPlayer.setSource(ttsInfo.token, ttsInfo.url, null);
                        }
                    }
                } else {
                    // With no audio player nothing is set, and isVideoTts keeps its value from the
                    // previous item.
                    if (audioPlayer != null) {
                        Logger.i(TAG, "startSpeech, audio sampleSize : " + ttsInfo.sampleSize + ", channel:" + ttsInfo.channel);
                        // 音频类播放器
                        isVideoTts = false;
                        audioPlayer.setSource(ttsInfo.token, ttsInfo.inputStream, ttsInfo.sampleSize, ttsInfo.channel);
                        // set tts flag
                        audioPlayer.setDialogHandlerActive(audioDialogListener, true);
                    }
                }
                playTtsIfNeeded();
            }
        }
    }

    /**
     * 播放tts，每条speak只触发一次
     */
    private void playTtsIfNeeded() {
        // Plays currentToken as set by startSpeech. The video path records a TRTC room entry on
        // the dialog reporter whether or not a video player exists.
        Logger.i(TAG, "playTTSIfNeeded : playTTSIfNeeded - " + playRequested + ", mIsVideoTTS : " + isVideoTts + ", lastSpeakToken:" + currentToken);
        if (playRequested) {
            return;
        }
        playRequested = true;
        if (isVideoTts) {
            if (videoPlayer != null) {
                videoPlayer.play(currentToken);
            }
            DialogReporter reporter = capabilityAgent.getDialogReporter();
            if (reporter != null) {
                reporter.recordTrtcEnterRoom();
            }
        } else {
            if (audioPlayer != null) {
                audioPlayer.play(currentToken);
            }
        }
    }

    /**
     * Fires only when the latest Speak directive was flagged isFinish and came with a callback.
     */
    private void notifyDirectiveFinished() {
        if (shouldNotifyFinish && directiveCallback != null) {
            directiveCallback.onDirectiveFinished("SpeechSynthesizer");
        }
    }

    private boolean isPlaying() {
        return state == SpeechState.PLAYING;
    }


    /**
     * A listener that is already registered is not added again, so each dispatch calls it once.
     */
    public void addListener(TtsListener listener) {
        synchronized (LOCK) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeListener(TtsListener listener) {
        synchronized (LOCK) {
            listeners.remove(listener);
        }
    }


    /**
     * Reports the current token, the state name and the configured TTS parameters. The offset
     * comes from the video player when the payload's ttsType is "video" and from the audio player
     * otherwise, and is 0 when that player is null.
     */
    @Override
    public CapabilityContext getContext() {
        Header header = new Header("SpeechSynthesizer", "SpeechState");
        SpeechSynthesizerStateMessageBody payload = new SpeechSynthesizerStateMessageBody(currentToken, state.name(), (TvsConfig.getTTSParms()));
        long position = 0;
        if ("video".equals(payload.ttsType)) {
            // 视频
            if (videoPlayer != null) {
                position = videoPlayer.getCurrentPosition();
            }
        } else {
            // 音频
            if (audioPlayer != null) {
                position = audioPlayer.getCurrentPosition();
            }
        }
        payload.setOffsetInMilliseconds(position);
        return new CapabilityContext(header, payload);
    }

    /**
     * Posted without a result callback, unlike SpeechFinished; onPlaying calls it with
     * currentToken.
     */
    private void sendSpeechStarted(String token) {
        UUIDHeader header = new UUIDHeader("SpeechSynthesizer", "SpeechStarted");
        SpeechLifecycleMessageBody payload = new SpeechLifecycleMessageBody(token);
        Event event = new Event(header, payload);
        messageSender.postEvent(event);
    }

    /**
     * Only "Speak" is handled; any other name throws UNSUPPORTED_OPERATION. The header's dialog
     * request id and user tag are copied onto the body so they travel with the queued item to
     * startSpeech and the listener callbacks.
     */
    @Override
    public void handleDirective(Directive directive, boolean isFinish, DirectiveCallback directiveCallback) throws TVSDirectiveException {
        String directiveName = directive.getName();
        Logger.d(TAG, "tvs-play-directive directiveName:" + directiveName);
        if (directiveName.equals("Speak")) {
            // Overwritten by every Speak, so the finish notification follows the most recent
            // directive's flag and callback.
            shouldNotifyFinish = isFinish;
            this.directiveCallback = directiveCallback;
            DialogReporter reporter = capabilityAgent.getDialogReporter();
            if (reporter != null) {
                reporter.recordSpeechSynthesizerSpeak();
                reporter.setHasTts();
            }
            SpeechMessageBody body = (SpeechMessageBody) directive.getPayload();
            String dialogRequestId = directive.header.getDialogRequestId();
            body.dialogRequestId = dialogRequestId;
            body.tag = directive.header.getUserTag();
            Logger.d(TAG, "tvs-play-directive directiveName:" + directiveName + " tag = " + directive.header.getUserTag() + " dialogRequestId = " + dialogRequestId);
            handleSpeak(body);
        } else {
            throw new TVSDirectiveException("UNSUPPORTED_OPERATION", "VoiceOutput cannot handle the directive");
        }
    }

    /**
     * A null or empty id stops whatever is current. A non-empty id proceeds only when it is
     * dialogManager's context dialog or equals currentDialogRequestId. Example: with current "d1",
     * stop2("d2") returns without acting unless "d2" is the context dialog.
     */
    public void stop2(String dialogRequestId) {
        Logger.i(TAG, "SpeechSynthesizer-stop ：" + dialogRequestId + ", current : " + currentDialogRequestId);
        boolean isHit = dialogManager.isContextDialog(dialogRequestId);
        if (!TextUtils.isEmpty(dialogRequestId) && !isHit && !TextUtils.equals(dialogRequestId, currentDialogRequestId)) {
            Logger.e(TAG, "stop dialogRequestId mismatch, return");
            return;
        }
        if (isHit) {
            dialogManager.clearContextDialog();
        }
        if (!TextUtils.isEmpty(currentDialogRequestId)) {
            capabilityAgent.interruptDialog(currentDialogRequestId); // 中断对话
        }
        // When only the context dialog matched and nothing is current, no player callback will
        // follow, so listeners are told directly of an incomplete finish with a null tag.
        if (isHit && TextUtils.isEmpty(currentDialogRequestId)) {
            // 仅对话上下文处理,立即触发onTTSFinished回调
            dispatchTtsFinished(dialogRequestId, false, null);
        } else {
            // 音频和视频都停止一次
            if (audioPlayer != null) {
                audioPlayer.stop(currentToken);
            }
            if (videoPlayer != null) {
                videoPlayer.stop(currentToken);
            }
        }
    }

    /**
     * Items queue behind each other only while currentDialogRequestId is empty, for example for a
     * body with a null dialog id. With [A] playing, a new B gives [A,B], and B starts after A
     * finishes.
     */
    private void handleSpeak(SpeechMessageBody body) {
        Logger.d(TAG, "SpeechSynthesizer-handleSpeak begin " + body.dialogRequestId);

        // 有正在播放的speak时，先停止并清空播放队列
        if(!TextUtils.isEmpty(currentDialogRequestId)) {
            Logger.i(TAG, "stop and clear current playing : " +currentDialogRequestId);
            // Ends the current dialog's item as incomplete and empties the queue, so the new body
            // becomes the only entry and starts at once; this does nothing if the queue is already
            // empty.
            handleTtsFinished(false, true, currentToken);
        }

        speakQueue.add(body);
        Logger.i(TAG, "SpeechSynthesizer-handleSpeak : " + speakQueue.size());
        if (speakQueue.size() == 1) {
            startSpeech();
        }
    }

    /**
     * Removes the finished head. If items remain, the next one starts with no finished
     * notification. Only the last item sets FINISHED, notifies listeners, sends SpeechFinished and
     * completes the directive, using that item's isComplete. Poll on a cleared queue returns null.
     */
    private void finishSpeech(String messageId, String dialogRequestId, boolean isComplete) {
        Logger.i(TAG, "SpeechSynthesizer-finish speakQueue size :" + speakQueue.size() + " complete = " + isComplete);
        speakQueue.poll();
        if (speakQueue.isEmpty()) {
            state = SpeechState.FINISHED;
            // currentTag still holds the tag of the item that was last started.
            dispatchTtsFinished(dialogRequestId, isComplete, currentTag);
            sendSpeechFinished(messageId);
            notifyDirectiveFinished();
        } else {
            startSpeech();
        }
    }


    /**
     * Delivers the item's text to every listener in registration order while holding LOCK.
     */
    private void dispatchTtsText(String dialogRequestId, String speechText , String tag) {
        Logger.d(TAG, "onGetTTSText dialogId = " + dialogRequestId + " text = " + speechText
                + ", mIsVideoTTS : " + isVideoTts + " isDuplex = " + TvsConfig.isDuplex());
        synchronized (LOCK) {
            for (TtsListener listener : listeners) {
                listener.onGetTTSText(dialogRequestId, speechText, tag);
            }
        }
    }

    /**
     * After the listeners, the reporter gets the start time and the TTS counter; a video start is
     * recorded only for video items.
     */
    private void dispatchTtsStarted(String dialogRequestId, String tag) {
        Logger.d(TAG, "onTTSStarted dialogId = " + dialogRequestId + " isDuplex = " + TvsConfig.isDuplex() + ", mIsVideoTTS : " + isVideoTts);
        synchronized (LOCK) {
            for (TtsListener i : listeners) {
                i.onTTSStarted(dialogRequestId, tag);
            }
        }
        DialogReporter reporter = capabilityAgent.getDialogReporter();
        if (reporter != null) {
            reporter.recordTtsStartTime(System.currentTimeMillis());
            reporter.recordGetTts();
            if (isVideoTts) {
                reporter.recordVideoTtsStartPlay();
            }
        }
    }

    /**
     * Called from finishSpeech and also directly from stop2 when no player callback will come.
     */
    private void dispatchTtsFinished(String dialogRequestId, boolean complete, String tag) {
        Logger.d(TAG, "onTTSFinished dialogId = " + dialogRequestId + ", mIsVideoTTS : " + isVideoTts + " isDuplex = " + TvsConfig.isDuplex());
        synchronized (LOCK) {
            for (TtsListener i : listeners) {
                i.onTTSFinished(dialogRequestId, complete, tag);
            }
        }
    }

    /**
     * A null profile is replaced with a default VDCProfile. In the reply, a missing videoList is
     * reported as an empty list with code 0, entries that are not objects are skipped, and missing
     * fields get the opt defaults ("" or 0). If reading the reply throws, the exception is printed
     * and neither callback method is called.
     */
    public void getStatusVideos(VDCProfile profile, final StatusVideoCallback callback) {
        int reqId = RequestIdGenerator.gen();
        RequestOptions req = new RequestOptionsBuilder().tag("get_status_videos").build();
        VDCGetStatusVideosReq payload = new VDCGetStatusVideosReq();
        payload.version = "1.0";
        if (profile == null) {
            profile = new VDCProfile();
        }
        payload.profile = profile;
        Logger.i(TAG, "SpeechSynthesizer-getStatusVideos VDCGetStatusVideosReq : " + payload + ", model : " + profile.model + ", background : " +
                profile.background + ", emotion : " + profile.emotion + ", voiceName : " + profile.voiceName  + ", width : " + profile.width + ", height : " + profile.height );

        messageSender.sendRequest(reqId, "/vdc-synthesizer/get-status-videos",
                req, null, payload, TvsConfig.getBotKey(), TvsConfig.getBotSecret(),
                new GatewayCallback() {
                    @Override
                    public void onResponse(int requestType, GatewayResponse responseBody, NlgRequest nlgRequest, NlgResponse nlgResponse) {
                        Logger.i(TAG, "getStatusVideos onResponse respPayload: " + responseBody);
                        try {
                            String sessionId = responseBody.header.sessionId;
                            JSONObject responseJson = new JSONObject(responseBody.payload);
                            String version = responseJson.optString("version");
                            JSONArray videoList = responseJson.optJSONArray("videoList");
                            if (videoList == null) {
                                Logger.e(TAG, "SpeechSynthesizer-getStatusVideos-videoList is null");
                                videoList = new JSONArray();
                            }
                            List<VDCStatusVideo> statusVideos = new ArrayList<>();
                            for (int i = 0; i < videoList.length(); i ++) {
                                JSONObject videoObj = videoList.optJSONObject(i);
                                if (videoObj != null) {
                                    VDCStatusVideo statusVideo = new VDCStatusVideo();
                                    statusVideo.status = videoObj.optString("status");
                                    statusVideo.videoUrl = videoObj.optString("videoUrl");
                                    statusVideo.version = videoObj.optInt("version");
                                    statusVideo.md5 = videoObj.optString("md5");
                                    statusVideos.add(statusVideo);
                                    Logger.d(TAG, "SpeechSynthesizer-statusVideo: " + statusVideo.toString());
                                }
                            }
                            Logger.d(TAG, "SpeechSynthesizer-getStatusVideos: " + statusVideos.size() + ", version = " + version + ", sessionId = " + sessionId);
                            callback.onGetStatusVideoList(0, statusVideos, sessionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int requestType, int code, String message, GatewayResponse responseBody, NlgRequest nlgRequest, NlgResponse nlgResponse) {
                        // sessionId stays "" when responseBody or its header is null, because that
                        // access throws and is caught.
                        String sessionId = "";
                        try {
                             sessionId = responseBody.header.sessionId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.e(TAG, "getStatusVideos onError: " + code + ", reason:" + message + ", sessionId:" + sessionId + ", responseBody:" + responseBody);
                        callback.onGetStatusVideoError(code, message, sessionId);
                    }
                });
    }

    /**
     * 获取TRTC的UserSig
     */
    public void requestTrtcUserSig(String userId, int expireTime, GatewayCallback callback) {
        // expireTime is sent as the payload's timeout field, and the gateway reply goes straight
        // to the caller's callback.
        Logger.i(TAG, "SpeechSynthesizer-getUserSig userId : " + userId + ", timeout : " + expireTime);
        int reqId = RequestIdGenerator.gen();
        RequestOptions req = new RequestOptionsBuilder().tag("trtc_user_sig").build();
        TRTCGetUserSigReq payload = new TRTCGetUserSigReq();
        payload.version = "1.0";
        payload.userId = userId;
        payload.timeout = expireTime;

        messageSender.sendRequest(reqId, "/vdc-synthesizer/trtc-get-user-sig", req, null,
                payload, TvsConfig.getBotKey(), TvsConfig.getBotSecret(),
                callback);
    }

    /**
     * 上报用户进入TRTC房间
     */
    public void reportUserEnterTrtc(long trtcRoomId, String userId, GatewayCallback callback) {
        // The reporter records a successful room entry as soon as the request is sent, whatever
        // the gateway replies.
        int reqId = RequestIdGenerator.gen();
        Logger.i(TAG, "SpeechSynthesizer-onUserEnterTRTC reqId : " + reqId + ", userId : " + userId + ", roomId : " + trtcRoomId);
        RequestOptions req = new RequestOptionsBuilder().tag("trtc_user_sig").build();
        TRTCUserEnterReq payload = new TRTCUserEnterReq();
        payload.version = "1.0";
        payload.roomId = trtcRoomId;
        payload.userId = userId;

        messageSender.sendRequest(reqId, "/vdc-synthesizer/trtc-user-entered",
                req, null, payload, TvsConfig.getBotKey(), TvsConfig.getBotSecret(),
                callback);
        DialogReporter reporter = capabilityAgent.getDialogReporter();
        if (reporter != null) {
            reporter.recordTrtcEnterRoomSucc();
        }
    }


    /**
     * 上报用户退出TRTC房间
     */
    public void reportUserExitTrtc(long trtcRoomId, String userId, int reason, GatewayCallback callback) {
        // The reason is sent unchanged; unlike room entry, no reporter record is made.
        int reqId = RequestIdGenerator.gen();
        Logger.i(TAG, "SpeechSynthesizer-onUserExitTRTCRoom reqId : " + reqId + ", userId : " + userId + ", roomId : " + trtcRoomId + ", reason : "
                + reason);
        RequestOptions req = new RequestOptionsBuilder().tag("trtc_user_sig").build();
        TRTCUserExitReq payload = new TRTCUserExitReq();
        payload.version = "1.0";
        payload.roomId = trtcRoomId;
        payload.userId = userId;
        payload.reason = reason;

        messageSender.sendRequest(reqId, "/vdc-synthesizer/trtc-user-exited",
                req, null, payload, TvsConfig.getBotKey(), TvsConfig.getBotSecret(),
                callback);
    }

    /**
     * There is no paused state, because a dialog pause stops the audio player.
     */
    public enum SpeechState {
        PLAYING,
        FINISHED
    }
}
