package com.sysato.taurus_common.pay;

/**
 * Payment channel of an order.
 */
public enum PayType {
    WXPAY,
    ALIPAY
}
