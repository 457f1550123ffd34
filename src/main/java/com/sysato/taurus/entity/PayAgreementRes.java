/*
 * Pairs signed payment data with an agreement code, Serializable.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayAgreementRes implements Serializable {
    public PaySignInfo signData;
    public String agreementCode;
}
