package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

/**
 * 内容引导的每一步。
 */
public class GuideStep implements Serializable {
    /** 标题 */
    public String subject;
    /** 描述 */
    public String description;
}
