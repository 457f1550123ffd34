/*
 * Serializable holder for a mall link and its description.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;

/**
 * 商城
 */
public class ShopMall implements Serializable {
    public String mallLink;
    public String mallDescription;
}
