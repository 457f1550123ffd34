package com.sysato.virgo.utils;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记哪些字段需要保留，不被混淆
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Keep
public @interface KeepField {
}
