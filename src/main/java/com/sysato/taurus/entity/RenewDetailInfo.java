/*
 * Serializable renewal summary whose getters turn raw fields into display text: pay channel names
 * from resources, membership length with a unit, and a name-plus-phone line.
 */
package com.sysato.taurus.entity;

import android.content.Context;

import com.sysato.taurus.R;

import java.io.Serializable;

import unnamed.AppContext;

public  class RenewDetailInfo implements Serializable {
    public String skuUnit;
    public String skuQuantity;
    public String itemName;
    public long memberExpireDate;
    public long nextCyclePayTime;
    public String accountId;
    public String username;
    public String avatarUrl;
    public String phoneNumber;
    public String payType;
    public String cyclePayAmount;
    public boolean memberFrozen;
    public int freezeTimes;

    public String getPayType() {
        Context mContext = AppContext.getContext();
        // Without an application context no resource can be read, so the channel name falls back
        // to the empty string.
        if (mContext == null) {
            return "";
        }
        if ("ALIPAY".equalsIgnoreCase(payType))
            return mContext.getString(R.string.pay_channel_name_alipay);
        else if ("WXPAY".equalsIgnoreCase(payType))
            return mContext.getString(R.string.pay_channel_name_wx);
        return "";
    }

    public String getMemberLimit() {
        // skuQuantity "30" with DAY gives "30天", and "3" with MONTH gives "3个月"; any other unit
        // gives an empty string.
        if ("DAY".equalsIgnoreCase(skuUnit))
            return skuQuantity + "天";
        else if ("MONTH".equalsIgnoreCase(skuUnit))
            return skuQuantity + "个月";
        return "";
    }

    public String getUserInfo(){
        return username + "  (" + phoneNumber + ")";
    }

    public boolean needDisplayFrozenMember(){
        // True only when freezeTimes is positive and memberFrozen is false, for example 2 and
        // false.
        return freezeTimes > 0 && !memberFrozen;
    }
}
