package unnamed;

import com.sysato.taurus_base.base.data.LoginManager;

/**
 * Keys of values cached per signed-in account: the prefix followed by the account id, so two
 * accounts on one phone never read each other's values.
 */
public final class CacheKeys {

    private CacheKeys() {
    }

    public static String buildWithUser(String prefix) {
        return prefix + LoginManager.getInstance().getAccountId();
    }
}
