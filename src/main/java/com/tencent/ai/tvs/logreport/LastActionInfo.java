/*
 * Serializable record of a previous action's outcome: an integer result, its string form, the
 * action name and an optional list of extra strings.
 */
package com.tencent.ai.tvs.logreport;

import java.io.Serializable;
import java.util.ArrayList;

public class LastActionInfo implements Serializable {
    public int lastResult = 0;        ///< 上一次，最终的结果
    public String lastAction = "";
    /**
     * Stays null unless the four-argument constructor receives a list, whose reference is then
     * kept as is.
     */
    public ArrayList<String> otherInfos = null;
    public String lastResultStr = "";

    public LastActionInfo() {

    }

    public LastActionInfo(int lastResult, String lastAction, ArrayList<String> otherInfos, String lastResultStr) {
        this.lastResult = lastResult;
        this.lastAction = lastAction;
        this.otherInfos = otherInfos;
        this.lastResultStr = lastResultStr;
    }
}
