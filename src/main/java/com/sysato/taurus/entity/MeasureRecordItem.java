/*
 * Serializable single measurement result with text, tag, integer value, the MesaureDimension it
 * scores and a list of description lines.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MeasureRecordItem implements Serializable {
    public String result;
    public String resultContent;
    public String resultTag;
    public int resultValue;
    public MesaureDimension dimension;
    public List<String> resultDescriptions;

}
