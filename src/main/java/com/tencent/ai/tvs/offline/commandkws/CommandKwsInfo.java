/*
 * Holds the current command keyword list, which is the object passed to native code by
 * setCommandKws.
 */
package com.tencent.ai.tvs.offline.commandkws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommandKwsInfo implements Serializable{
    public final List<String> mCommandKws = new ArrayList<>();

    /**
     * Replaces rather than appends: the list is cleared first, a null argument leaves it empty,
     * and locking on the list keeps clear and addAll together for other threads that also lock on
     * it.
     */
    public void addCommandKws(List<String> kwsList) {
        List<String> kws = mCommandKws;
        synchronized (kws) {
            kws.clear();
            if (kwsList != null) {
                kws.addAll(kwsList);
            }
        }
    }


}
