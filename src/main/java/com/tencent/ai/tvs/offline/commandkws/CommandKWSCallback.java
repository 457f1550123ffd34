/*
 * Receives keyword-spotting events through its public entry methods, logs them and posts each one
 * as a Message to a private handler thread, where handleMessage passes it on to the listener. The
 * message code in what selects the listener method, arg1 carries an error code or a 0/1 success
 * flag, and obj carries the text. Every entry method returns 0 right after posting, without
 * waiting for the listener to run.
 */
package com.tencent.ai.tvs.offline.commandkws;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.Serializable;

import unnamed.CommandKWSListener;

public class CommandKWSCallback implements Handler.Callback, Serializable {
    private static final String TAG = "CommandKWSCallback";
    private static final int ADD_COMMAND_KWS_MSG = 1;
    private static final int COMMAND_RESULT_MSG = 2;
    private static final int COMMAND_WAKEUP_MSG = 3;
    private static final int COMMAND_ERR_MSG = 4;
    private final Handler mCallThread;
    private final CommandKWSListener mListener;

    public CommandKWSCallback(CommandKWSListener listener){
        mListener = listener;

        // Each instance starts its own looper thread, so listener calls run there in posting order
        // rather than on the thread that called the entry methods.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mCallThread = new Handler(handlerThread.getLooper(), this);
    }


    /**
     * A null listener is allowed; in that case every handle method drops the event.
     */
    private void handleErr(int code, String msg) {
        if (mListener != null ){
            mListener.onErr(code, msg);
        }

    }

    private void handleOnCommandKws(boolean ret, String msg) {
        if (mListener != null){
            mListener.onCommandKws(ret, msg);
        }
    }

    private void handleResult(String result) {
        if (mListener != null){
            mListener.onResult(result);
        }
    }

    private void handleWakeupSuccess(String msg) {
        if (mListener != null){
            mListener.onWakeupSuccess(msg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
            // String.valueOf turns a null obj into the text "null" instead of throwing, so
            // listeners can receive that string.
            switch (msg.what){
                case COMMAND_ERR_MSG:
                    handleErr(msg.arg1, String.valueOf(msg.obj));
                    break;
                case ADD_COMMAND_KWS_MSG:
                    // onAddCommandKwsBack sets arg1 to 1 for true and 0 for false, so only 1
                    // counts as success here.
                    handleOnCommandKws(msg.arg1 == 1, String.valueOf(msg.obj));
                    break;
                case COMMAND_RESULT_MSG:
                    handleResult(String.valueOf(msg.obj));
                    break;
                case COMMAND_WAKEUP_MSG:
                    handleWakeupSuccess(String.valueOf(msg.obj));
                    break;
                default: break;
            }
        return true;
    }

    public int onAddCommandKwsBack(boolean ret, String errMsg){
        Log.d(TAG, "onAddCommandKwsBack:" + ret);
        mCallThread.obtainMessage(ADD_COMMAND_KWS_MSG, (ret)?1:0,0,errMsg).sendToTarget();
        return 0;
    }

    public int onCommandErrBack(int errCode, String errMsg){
        Log.e(TAG, "errCode:" + errCode + ", errMsg:" + errMsg);
        mCallThread.obtainMessage(COMMAND_ERR_MSG, errCode,0,errMsg).sendToTarget();
        return 0;
    }

    public int onCommandResultBack(String msg){
        Log.d(TAG, "onCommandResultBack:" + msg);
        mCallThread.obtainMessage(COMMAND_RESULT_MSG, msg).sendToTarget();
        return 0;
    }

    public int onWakeupSuccess(String msg){
        Log.d(TAG, "onWakeupSuccess:" + msg);
        mCallThread.obtainMessage(COMMAND_WAKEUP_MSG, msg).sendToTarget();
        return 0;
    }
    
}
