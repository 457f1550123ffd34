/*
 * Reply to an elapsed-distribution report, holding only its SmartResult.
 */
package com.tencent.ai.tvs.core.report;

import java.io.Serializable;

public final class RecordElapsedDistributionResp implements Serializable {

    /**
     * result
     */
    public SmartResult result;
}
