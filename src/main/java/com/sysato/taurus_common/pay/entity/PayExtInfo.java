/*
 * Serializable holder of one period value, kept as a string.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

public class PayExtInfo implements Serializable {
    public String period;
}
