/*
 * Order lifecycle states, each with a Chinese display label returned by getStatus.
 */
package com.sysato.taurus_common.datasource.entity;

public enum OrderStatus {

    CREATED("待付定金"),
    PAYED("待付尾款"),
    ALL_PAYED("已付尾款"),
    DELIVERED("已发货"),
    FINISHED("交易成功"),
    CANCELLED("取消");

    private String mStatus;

    private OrderStatus(String status) {
        mStatus = status;
    }

    public String getStatus() {
        return mStatus;
    }
}
