/*
 * Holds an intent, its domain and named parameters with value lists; only the nested parameter
 * class is Serializable.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;
import java.util.List;

public class CallingInputInfo {
    public String intent;
    public String domain;

    public List<NLPParameterInfo> parameters;

    public static class NLPParameterInfo implements Serializable{
        public String name;
        public List<String> valueList;
    }

}
