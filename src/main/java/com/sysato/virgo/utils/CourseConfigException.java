/*
 * Business exception fixed to error code VA_100201 with the given message.
 */
package com.sysato.virgo.utils;

public class CourseConfigException extends BusinessException {
    private static final String ERROR_CODE = "VA_100201";
    public CourseConfigException(String errorMsg) {
        super(ERROR_CODE, errorMsg);
    }
}
