/*
 * Payload for "/app/report-state" requests; updateCustomEntities sets state to a JSON string and
 * domain and intent to "1", leaving the numeric fields at 0.
 */
package com.tencent.ai.tvs.semantic.message;

import java.io.Serializable;

/**
 * Report state message.
 */
public class ReportStatePayload implements Serializable {

    public int playState;
    public int offset;
    public String domain;
    public String intent;
    public String resourceId;
    public String state;
}
