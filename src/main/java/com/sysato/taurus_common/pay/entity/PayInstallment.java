/*
 * Serializable installment option whose period, principal, fee and total are all strings, plus a
 * selection flag.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

public class PayInstallment implements Serializable{

    public String period;

    /**
     * 本金
     */
    public String principal;

    public String fee;

    public String total;

    /**
     * 是否选中
     */
    public boolean choice;
}
