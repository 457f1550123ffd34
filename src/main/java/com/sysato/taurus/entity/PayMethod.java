/*
 * Serializable payment method: identifiers, display name, payable amount as a string and its
 * selectable scenes.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class PayMethod implements Serializable {
    public String id;
    public String code;
    public String name;
    //可支付额度
    public String payableAmount;
    //支付选项
    public List<PayMethodScenes> scenes;
}
