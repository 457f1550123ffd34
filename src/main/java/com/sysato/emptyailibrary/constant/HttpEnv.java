/*
 * Three bare constants, DEV, QA and PROD, that carry no values or behavior.
 */
package com.sysato.emptyailibrary.constant;

public enum HttpEnv {
    DEV,
    QA,
    PROD
}
