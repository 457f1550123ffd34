/*
 * Declares two int constants on a source-retention annotation, CHECKED as 1 and UN_CHECKED as 2,
 * and repeats them on a nested singleton holder.
 */
package com.sysato.taurus_login.datasource.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the compiler drops the annotation, so reflection cannot see it at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DeleteTag {
    int UN_CHECKED = 2;
    int CHECKED = 1;

    final class Companion {
        public static final int UN_CHECKED = 2;
        public static final int CHECKED = 1;
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    DeleteTag.Companion COMPANION = DeleteTag.Companion.INSTANCE;
}
