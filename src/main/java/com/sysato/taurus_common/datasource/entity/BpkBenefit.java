/*
 * Serializable benefit summary: group and private titles, expiry text, remaining and total counts,
 * and saved amount.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class BpkBenefit implements Serializable {
    public String groupTitle;
    public String privateTitle;
    public String expireTime;
    public int remainCount;
    public int totalCount;
    public double savedAmount;
}
