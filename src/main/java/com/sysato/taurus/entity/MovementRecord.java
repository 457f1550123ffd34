/*
 * Serializable movement result whose text depends on movementType: TIME results go through
 * DateFormatter.formatToHourMin, and any other type prints the raw number.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

import unnamed.DateFormatter;

public class MovementRecord implements Serializable {
    public long movementId;
    public String movementName;
    public String movementType;//TIME表示计时
    public long result;


    public String getResult(){
        if ("TIME".equals(movementType))
            return DateFormatter.formatToHourMin(result);
        else
            return String.valueOf(result);
    }

    /**
     * 返回带单位的结果，时间类型不加单位，其他类型加“个”
     */
    public String getResultWithUnit(){
        if ("TIME".equals(movementType))
            return getResult();
        // A non-TIME result of 12 becomes "12个".
        return getResult()+"个";
    }
}
