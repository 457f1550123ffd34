/*
 * Serializable result pairing signing data with an agreement code string.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

public class PayAgreementRes implements Serializable {
    public PaySignInfo signData;
    public String agreementCode;
}
