/*
 * Holds one integer resource identifier constant; the class cannot be instantiated.
 */
package com.sysato.ulogreport;

public final class R$string {
    public static final int app_name = 0x7f140188;

    private R$string() {
    }
}
