/*
 * Serializable delivery address record: region ids from country down to district, plus street
 * address, consignee and mobile number.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class AddressInfo implements Serializable{

    public long cityId;
    public long countryId;
    public long districtId;
    public long provinceId;
    public String address;
    public String consignee;
    public String mobile;

}
