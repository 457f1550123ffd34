package unnamed;

public class VipChecker {
    /**
     * isVip(2) and isVip(3) are true; isVip(0) and isVip(4) are false.
     */
    static int vipFlagOne = 1;
    static int vipFlagTwo = 2;

    // Either flag bit being set marks the user as VIP.
    public static boolean isVip(int vipFlag) {
        return (vipFlag & vipFlagOne) == vipFlagOne || (vipFlag & vipFlagTwo) == vipFlagTwo;
    }
}
