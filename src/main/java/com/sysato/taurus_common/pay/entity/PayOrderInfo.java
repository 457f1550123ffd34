/*
 * Holds an order's payment parameters as strings: app, partner and prepay ids, nonce, timestamp,
 * package, body and signature with its type.
 */
package com.sysato.taurus_common.pay.entity;

import androidx.annotation.Keep;

@Keep
public class PayOrderInfo {
    public String appId;
    public String nonceStr;
    public String prepayId;
    public String partnerId;
    public String signType;
    public String timeStamp;
    public String paySign;
    public String pkg;
    public String body;
}
