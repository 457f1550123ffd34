/*
 * Query body for recommended words, serialized to JSON; requestRecommendWords fills only domain
 * and intent, sp defaults to 2, and the other fields stay unset.
 */
package com.tencent.ai.tvs.semantic.message;

import java.io.Serializable;

public class RecommendWord implements Serializable {

    public String domain;
    public String intent;
    public String prefix;
    public String skill_id;
    public boolean is_wake_word;
    public String wake_word;
    public int sp = 2;
}
