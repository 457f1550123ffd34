/*
 * Serializable course section with its id, name, score and effective duration.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class SectionInfo implements Serializable {
    public String sectionId;
    public String sectionName;
    public double score;
    public long effectiveDuration;
}
