/*
 * Enumerates the body measurement dimensions, each constant carrying its Chinese display label in
 * the public msg field.
 */
package com.sysato.taurus.entity;

public enum MesaureDimension {

    STAYING_POWER("耐力"),

    UPPER_LIMB_STRENGTH("上肢肌力"),

    LOWER_LIMB_STRENGTH("下肢肌力"),

    CORE_STRENGTH("核心肌力"),

    UPPER_LIMB_FLEXIBILITY("上肢灵活性"),

    LOWER_LIMB_FLEXIBILITY("下肢灵活性"),

    BODY_FLEXIBILITY("躯干灵活性"),

    FLEXIBILITY("灵活性");

    MesaureDimension(String msg) {
        this.msg = msg;
    }

    public String msg;

}
