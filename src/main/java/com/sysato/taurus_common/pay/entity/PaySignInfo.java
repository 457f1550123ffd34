/*
 * Serializable wrapper around a single signing data string, held by PayAgreementRes.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;

public class PaySignInfo implements Serializable {
    public String data;
}
