/*
 * Serializable membership product that groups several MemberSku items and carries charge type,
 * unit cost text, member type and a selected flag.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MemberSpu implements Serializable {
    public static final String FAMILY_TYPE = "FAMILY";
    /**
     * 商品id
     */
    public long spuId;
    /**
     * 商品名称
     */
    public String spuName;
    /**
     * 商品简介
     */
    public String summary;
    /**
     * 计费类型
     */
    public String chargeType;
    /**
     * 会员商品类型
     */
    public String memberType;
    /**
     * skuList
     */
    public List<MemberSku> skuList;
    /**
     * 单位费用
     */
    public String unitCost;
    /**
     * 是否选中
     */
    public boolean selected;

    /**
     * Compares memberType with FAMILY ignoring case, so "family" also matches; a null memberType
     * gives false.
     */
    public boolean isFamily() {
        return FAMILY_TYPE.equalsIgnoreCase(memberType);
    }
}
