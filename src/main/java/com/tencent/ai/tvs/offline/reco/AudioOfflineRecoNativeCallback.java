/*
 * Receives recognition results and errors through onCallback and onErrCallback, joins their fields
 * into one string and posts it to a private handler thread. There, handleMessage picks onResult or
 * onError by message code; each one splits the string back apart and calls the listener, with arg1
 * holding the result type or the error code. Empty or malformed payloads are dropped without
 * notice.
 */
package com.tencent.ai.tvs.offline.reco;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.Serializable;

import unnamed.AudioOfflineRecoListener;

public class AudioOfflineRecoNativeCallback implements Handler.Callback, Serializable {
    public static final int VOICE_INTERMEDIATE_RESULT_TYPE = 0;
    public static final int VOICE_FINAL_RESULT_TYPE = 1;
    public static final int SEMANTIC_RESULT_TYPE = 2;
    public static final int VOICE_STOP_CAPTURE = 3;
    private static final String TAG = "AudioOfflineRecoNativeCallback";
    private static final int RESULT_CALLBACK_MSG = 10;
    private static final int ERR_CALLBACK_MSG = 11;
    private final AudioOfflineRecoListener mListener;
    private final Handler mHandler;

    public AudioOfflineRecoNativeCallback(AudioOfflineRecoListener listener) {
        mListener = listener;
        HandlerThread handlerThread = new HandlerThread("reco_callback");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper(), this);
    }

    private void onError(Message message){
        String errBackMsg = String.valueOf(message.obj);
        int errCode = message.arg1;
        String key;
        String errMsg;
        if (mListener == null || TextUtils.isEmpty(errBackMsg)){
            return;
        }
        // With limit -1, trailing empty pieces are kept, so "k=&&=" gives ["k", ""] and still
        // reaches the listener; an error text that itself contains "=&&=" gives more than two
        // pieces, and the error is dropped.
        String[] errMsgParams = errBackMsg.split("=&&=", -1);
        if (errMsgParams == null || errMsgParams.length != 2){
            return;
        }

        key = errMsgParams[0];
        errMsg = errMsgParams[1];

        mListener.onError(errCode, key,errMsg);
    }

    private void onResult(Message message){
        String resultParam = String.valueOf(message.obj);
        if (mListener == null || TextUtils.isEmpty(resultParam)){
            return;
        }
        // Exactly three pieces are required: "play=&&=0.85=&&=v" splits into the text, a
        // confidence of 0.85 and the volume list, while a result text that contains the separator
        // gives four pieces and is dropped.
        String[] results = resultParam.split("=&&=", -1);
        if (results == null || results.length != 3){
            return;
        }

        String result = results[0];
        // The piece comes from the double's string form in onCallback, so it parses back; a
        // non-numeric piece would throw NumberFormatException on the handler thread.
        double confidence = Double.parseDouble(results[1]);
        String volumeList = results[2];
        int resultType = message.arg1;
        // Result types outside 0 to 3 reach no listener method.
        if (resultType == VOICE_INTERMEDIATE_RESULT_TYPE){
            mListener.onResult(result, confidence, false, volumeList);
        }else if (resultType == VOICE_FINAL_RESULT_TYPE){
            mListener.onResult(result, confidence, true, volumeList);
        }else if (resultType == SEMANTIC_RESULT_TYPE){
            mListener.onSemanticResult(result, confidence, volumeList);
        }else if (resultType == VOICE_STOP_CAPTURE){
            mListener.onVoiceStopCapture(volumeList);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case RESULT_CALLBACK_MSG:
                onResult(msg);
                break;
            case ERR_CALLBACK_MSG:
                onError(msg);
                break;
            default: break;
        }
        return true;
    }

    // Fields are joined with "=&&=" and split again on the handler thread
    public int onCallback(int asrResultType, String result, double confidence, String volumeList){
        // String concatenation turns a null result or volume list into the text "null".
        String msg = result + "=&&=" + confidence + "=&&=" + volumeList;
        mHandler.obtainMessage(RESULT_CALLBACK_MSG,asrResultType,0,msg).sendToTarget();
        return 0;
    }

    public int onErrCallback(int errCode, String key, String errorMsg){
        String msg = key + "=&&=" + errorMsg;
        mHandler.obtainMessage(ERR_CALLBACK_MSG,errCode,0, msg).sendToTarget();
        return 0;
    }

}
