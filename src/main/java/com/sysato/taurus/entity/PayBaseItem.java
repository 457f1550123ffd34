/*
 * Serializable order line pairing an item code with its quantity, both kept as strings.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PayBaseItem implements Serializable {
    public PayBaseItem(String itemCode, String quantity) {
        this.itemCode = itemCode;
        this.quantity = quantity;
    }

    public String itemCode;
    public String quantity;
}
