/*
 * Static wrapper over the default MMKV instance. The typed cacheToLocal overloads write
 * primitives, boxed values and strings. Any object can also be stored as Gson JSON text under a
 * key and read back with getLocalCacheData. Most readers take a default that is returned when the
 * key is absent.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

public class LocalCache {

    /**
     * Opened once at class load and shared by every method here.
     */
    public static final MMKV store = MMKV.defaultMMKV();

    public static void cacheToLocal(String key, boolean value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, double value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, int value) {
        store.encode(key, value);
    }


    public static void cacheToLocal(String key, float value) {
        store.encode(key, value);
    }

    /**
     * The boxed overloads unbox into MMKV's primitive encode, so value must be non-null.
     */
    public static void cacheToLocal(String key, Float value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, Double value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, Integer value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, Boolean value) {
        store.encode(key, value);
    }

    public static void cacheToLocal(String key, String value) {
        store.encode(key, value);
    }

    /**
     * The default is returned only when the key is absent, so a stored 0.0 still reads back as
     * 0.0.
     */
    public static double getLocalCacheDouble(String key, double defaultValue) {
        if (!store.containsKey(key)) {
            return defaultValue;
        }
        return store.decodeDouble(key);
    }

    public static float getLocalCacheFloat(String key, float defaultValue) {
        return store.decodeFloat(key, defaultValue);
    }

    public static boolean getLocalCacheBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    /**
     * Has no default parameter; a missing key yields whatever MMKV's decodeString returns.
     */
    public static String getLocalCacheString(String key) {
        return store.decodeString(key);
    }


    public static int getLocalCacheInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }


    /**
     * 缓存数据对外接口
     *
     * @param key      键
     * @param data     值
     * @param dataType 缓存类型
     */
    public static void cacheToLocal(String key, Object data, Type dataType) {
        // Passing a Type lets generic values, such as a list of entities, serialize with their
        // element type.
        String jsonString = GsonHolder.getParser().toJson(data, dataType);
        store.encode(key, jsonString);
    }

    /**
     * 获取缓存数据对外接口
     *
     * @param key   键
     * @param clazz 目标类型
     * @return 缓存的数据
     */
    public static <T> T getLocalCacheData(String key, Class<T> clazz) {
        String localData = store.decodeString(key);
        // Null and empty text both give null without calling Gson.
        if (localData == null || TextUtils.isEmpty(localData)) {
            return null;
        } else {
            return GsonHolder.getParser().fromJson(localData, clazz);
        }
    }
}
