/*
 * Serializable trade summary: id, subject and total amount as a string.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayTradeInfo implements Serializable {

    public String id;

    public String subject;

    public String totalAmount;


}
