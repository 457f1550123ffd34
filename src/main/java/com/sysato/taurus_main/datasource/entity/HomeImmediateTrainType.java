/*
 * String constants naming immediate-training content types, exposed both on the annotation and on
 * the nested Companion holder. With source retention the annotation is dropped at compile time and
 * only marks String values in source.
 */
package com.sysato.taurus_main.datasource.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeImmediateTrainType {

    String LIVE = Companion.LIVE;
    String ORCHESTRATION = Companion.ORCHESTRATION;
    String STADIUM = Companion.STADIUM;

    Companion companion = Companion.$$INSTANCE;

    final class Companion {
        private Companion() {
        }

        public static final String LIVE = "LIVE";
        public static final String ORCHESTRATION = "ORCHESTRATION";
        public static final String STADIUM = "STADIUM";

        public static final Companion $$INSTANCE = new Companion();
    }
}
