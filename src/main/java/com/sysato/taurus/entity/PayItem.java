/*
 * Extends PayBaseItem with an integer payCycleDays set at construction.
 */
package com.sysato.taurus.entity;

public class PayItem extends PayBaseItem {
    public PayItem(String itemCode, int payCycleDays, String quantity) {
        super(itemCode, quantity);
        this.payCycleDays = payCycleDays;
    }

    public int payCycleDays;

}
