/*
 * One installment option with amounts and period as strings; choice marks the selected one.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayInstallment implements Serializable {
    //总金额
    public String total;
    //本金
    public String principal;
    public String fee;
    public String period;

    public boolean choice;
}
