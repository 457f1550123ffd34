/*
 * Serializable pair of strings: a mall link and its description text.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

/**
 * 商城相关
 */
public class ShopMall implements Serializable {
    public String mallLink;
    public String mallDescription;
}
