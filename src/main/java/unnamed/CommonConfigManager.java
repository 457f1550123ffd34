/*
 * Keeps a list of config key/value entries in the default MMKV store under the single key
 * "commonConfig", written as JSON by the shared parser. getTaurusCommonConfig fetches the list
 * from the repository. On success it overwrites the stored copy and then hands the same list to
 * the caller's callback. Later getCommonConfig and getCommonConfigValue calls therefore read
 * whatever the last successful fetch stored. One lazily created instance is shared through
 * getInstance, and an A/B flag is kept separately in LocalSettings.
 */
package unnamed;

import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.ABTest;
import com.sysato.taurus_common.datasource.entity.CommonConfigBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class CommonConfigManager {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private final static CommonConfigManager INSTANCE = new CommonConfigManager();
    }

    public static CommonConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private CommonConfigManager() {
    }

    /**
     * Removes the cached common config.
     */
    public void clearCommonConfig() {
        MMKV.defaultMMKV().remove("commonConfig");
    }

    /**
     * Caches the common config as JSON.
     */
    public void saveCommonConfig(List<CommonConfigBean> configList) {
        MMKV.defaultMMKV().encode("commonConfig", JsonParserHolder.getParser().toJson(configList));
    }

    /**
     * Reads the cached common config.
     */
    public List<CommonConfigBean> getCommonConfig() {
        String configInfo = MMKV.defaultMMKV().decodeString("commonConfig");
        List<CommonConfigBean> list = JsonParserHolder.getParser().fromJson(configInfo, new TypeToken<List<CommonConfigBean>>() {
        }.getType());
        return list;
    }

    /**
     * Looks up a value by key in the cached common config.
     */
    public String getCommonConfigValue(String key) {
        // Parses the whole stored list on every call. For repeated lookups, the two-argument
        // overload can reuse a list that was already read.
        String configInfo = MMKV.defaultMMKV().decodeString("commonConfig");
        List<CommonConfigBean> list = JsonParserHolder.getParser().fromJson(configInfo, new TypeToken<List<CommonConfigBean>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            for (CommonConfigBean commonConfigBean : list) {
                // key must be non-null, since equals is called on it. The first matching entry
                // wins, so with duplicate keys the later entries are never returned.
                if (key.equals(commonConfigBean.getKey())) {
                    return commonConfigBean.getValue();
                }
            }
        }
        // Also reached when nothing is stored or the list is empty, so null can mean either an
        // absent key or no cached config.
        return null;
    }

    /**
     * Same first-match search as the single-argument form, but over a list the caller already
     * holds, with no MMKV read.
     */
    public String getCommonConfigValue(String key, List<CommonConfigBean> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (CommonConfigBean commonConfigBean : list) {
                if (key.equals(commonConfigBean.getKey())) {
                    return commonConfigBean.getValue();
                }
            }
        }
        return null;
    }

    public void getTaurusCommonConfig(boolean showDialog, boolean showToast, CommonConfigCallback callback) {
        CommonRepository.INSTANCE.getTaurusCommonConfig(new ApiCallback<List<CommonConfigBean>>() {
            @Override
            public boolean isShowDialog() {
                return showDialog;
            }

            @Override
            public boolean isShowToast() {
                return showToast;
            }

            @Override
            public void onError(String errorCode, String msg) {
                super.onError(errorCode, msg);
            }

            @Override
            public void onSuccess(List<CommonConfigBean> list) {
                super.onSuccess(list);
                // Stores before the callback runs, so a callback that reads the cache sees the new
                // list.
                CommonConfigManager.this.saveCommonConfig(list);
                if (callback != null) {
                    callback.onCommonConfigCallback(list);
                }
            }
        });

    }

    private void saveABTestResult(ABTest abTest) {
        LocalSettings.Companion.setBooleanValue("key_measure_ab_test", abTest == ABTest.V2);
    }

    /**
     * @return whether the measure B variant is active; defaults to true
     */
    public Boolean isMeasureB() {
        // Returns true when the flag was never written.
        return LocalSettings.Companion.getBooleanValue("key_measure_ab_test", true);
    }

    public interface CommonConfigCallback {
        void onCommonConfigCallback(List<CommonConfigBean> commonConfigBeanList);
    }
}
