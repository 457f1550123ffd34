/*
 * Holds the installment options offered for one payment scene.
 */
package com.sysato.taurus.entity;

import java.util.List;

public class PayConfig {
    public List<PayInstallment> installment;
}
