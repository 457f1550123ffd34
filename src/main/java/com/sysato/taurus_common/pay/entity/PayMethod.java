/*
 * Serializable payment method with identifying strings, a payable amount as text and its list of
 * scenes.
 */
package com.sysato.taurus_common.pay.entity;

import java.io.Serializable;
import java.util.List;

public class PayMethod implements Serializable {

    public String id;
    public String name;
    public String code;
    public String payableAmount;
    public List<PayMethodScenes> scenes;
}
