/*
 * Serializable data-binding model holding a phone number and a WeChat union ID.
 */
package com.sysato.taurus_common.datasource.entity;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AccountInfo extends BaseObservable implements Serializable {
    public String phoneNumber;
    public String wechatUnionId;
}
