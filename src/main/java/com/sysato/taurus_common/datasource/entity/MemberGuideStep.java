/*
 * Guide progress shown to a member: breadcrumb labels, guide contents in order, a benefit block
 * and tags. It holds data only.
 */
package com.sysato.taurus_common.datasource.entity;

import com.sysato.taurus_common.datasource.ConfigConsultant;

import java.io.Serializable;
import java.util.List;

/**
 * 会员进度。
 */
public class MemberGuideStep implements Serializable {
    /**
     * 面包屑。
     */
    public List<String> breadcrumb;
    /** 引导说明 */
    public List<GuideStep> contents;
    /** 会员权益 */
    public ConfigConsultant benefit;
    public List<String> tags;
}
