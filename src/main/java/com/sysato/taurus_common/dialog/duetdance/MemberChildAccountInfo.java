/*
 * Serializable account data with a main account, its sub-accounts, counts and modify limits;
 * isSubAccountFull compares the current sub-account count with the total.
 */
package com.sysato.taurus_common.dialog.duetdance;

import java.io.Serializable;
import java.util.List;

public class MemberChildAccountInfo implements Serializable {

    public int currentSubAccountNumber;
    public int totalSubAccountNumber;
    public String availableModifyNumber; // 可修改次数
    public String totalModifyNumber; // 总修改次数
    public long nextRoundTime; // 下一轮的时间
    public AccountInfo mainAccount;
    public List<AccountInfo> subAccounts;

    public static class AccountInfo implements Serializable {
        public String username; // 用户名
        public String mobile; // 手机号
        public String accountId; // 账号id
        public String avatarUrl; // 头像
        public boolean profileIntact; // 资料是否完整
        public String countryCode;
    }

    public boolean isSubAccountFull() {
        // Uses equality, so a current count above the total reports not full.
        return totalSubAccountNumber == currentSubAccountNumber;
    }
}
