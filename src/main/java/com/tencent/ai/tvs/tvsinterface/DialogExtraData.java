/*
 * Serializable flag telling whether a dialog carries TTS; it starts false and is set directly
 * through the public field.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class DialogExtraData implements Serializable {

    public boolean mHasTTS;

    public DialogExtraData(){
        mHasTTS = false;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("DialogExtraData,mHasTTS:").append(mHasTTS);
        return sb.toString();
    }

}
