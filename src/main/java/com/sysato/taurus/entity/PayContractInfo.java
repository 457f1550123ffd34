/*
 * Serializable holder for a payment contract's status string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayContractInfo implements Serializable {
    public String status;
}
