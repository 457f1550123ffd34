/*
 * Holds the integer resource id for the app_name string.
 */
package com.norveto.ppscalelibrary;

public final class R$string {
    public static final int app_name = 2132017544;

    private R$string() {
    }
}
