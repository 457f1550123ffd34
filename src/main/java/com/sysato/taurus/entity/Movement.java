/*
 * Serializable movement description: name, overview text, duration, intensity and its SubSection
 * breakdown.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class Movement implements Serializable {
    public String name;
    public String overview;//动作介绍
    public long duration;//动作时长
    public int intensity;//动作强度
    public List<SubSection> subSections;//动作分解
}
