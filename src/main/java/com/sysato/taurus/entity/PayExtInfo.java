/*
 * Serializable holder for one extra payment field, a period string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayExtInfo implements Serializable {
    public String period;
}
