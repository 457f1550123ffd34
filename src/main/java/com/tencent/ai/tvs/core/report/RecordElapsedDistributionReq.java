/*
 * Report request body bundling a SmartHeader with three maps keyed by the StatKey, ElapsedPropKey
 * and ElapsedDistributionKey enums, the last holding Integer values.
 */
package com.tencent.ai.tvs.core.report;

import java.io.Serializable;
import java.util.Map;

public final class RecordElapsedDistributionReq implements Serializable {

    /**
     * header
     */
    public SmartHeader header;

    /**
     * 统计
     */
    public Map<StatKey, String> stats;

    /**
     * 属性
     */
    public Map<ElapsedPropKey, String> props;

    /**
     * 分布
     */
    public Map<ElapsedDistributionKey, Integer> distribution;

}
