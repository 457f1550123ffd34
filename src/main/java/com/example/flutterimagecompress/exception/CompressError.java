/*
 * Checked exception carrying a compression failure message that must not be null.
 */
package com.example.flutterimagecompress.exception;

import kotlin.jvm.internal.Intrinsics;

public final class CompressError extends Exception {

    public CompressError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
