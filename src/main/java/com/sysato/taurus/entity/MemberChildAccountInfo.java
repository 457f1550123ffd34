/*
 * Serializable data for the sub-account management page: account counts, replacement quotas kept
 * as strings, the next reset time, the main account and the sub-account list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 子账户管理页面相关信息
 */
public class MemberChildAccountInfo implements Serializable {
    public int currentSubAccountNumber;//当前子账户数量
    public int totalSubAccountNumber;//子账户上限
    public String totalModifyNumber;//总替换次数
    public String availableModifyNumber;//可替换次数
    public long nextRoundTime;//下一次重置替换的时间（毫秒）
    public List<AccountInfo> subAccounts;//子账户列表
    public AccountInfo mainAccount;//主账户

    public static class AccountInfo implements Serializable {
        public String accountId;
        public String username;
        public String countryCode;
        public String mobile;
        public String avatarUrl;
        public boolean profileIntact;
    }

    /**
     * Full only on exact equality: 3 of 3 gives true, 2 of 3 gives false.
     */
    public boolean isSubAccountFull() {
        return totalSubAccountNumber == currentSubAccountNumber;
    }
}
