/*
 * Page of follow records; getTransTotal formats total for display.
 */
package com.sysato.taurus.entity;

import java.util.List;

import unnamed.NumberFormatUtils;

public class FollowAndFansInfo {
    public int current;
    public int size;
    public int total;
    public List<FollowInfo> records;

    public String getTransTotal() {
        if (total < 10000) {
            return String.valueOf(total);
        } else {
            // Float division keeps the fraction: 12345 becomes 1.2345 before the helper rounds it
            // to one decimal and the 万 unit is added.
            return NumberFormatUtils.getFormatOneRoundDecimal(total / 10000F) + "万";
        }

    }
}
