/*
 * Serializable membership record holding an expiry value, a member type string and a main-account
 * flag. The three predicates compare memberType without regard to case, so a null or unknown type
 * makes every one of them false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class UserMemberInfo implements Serializable {


    //会员到期时间/标签
    public long expireTime;

    // FAMILY(家庭会员), PERSONAL(个人会员), EXPERIENCE(体验会员)
    public String memberType;

    //是否为主账号
    public boolean mainAccount;

    public boolean isPersonal(){
        return "PERSONAL".equalsIgnoreCase(memberType);
    }

    public boolean isFamily(){
        return "FAMILY".equalsIgnoreCase(memberType);
    }

    public boolean isExperience(){
        return "EXPERIENCE".equalsIgnoreCase(memberType);
    }

}
