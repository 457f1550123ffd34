/*
 * Gives the Flutter side access to the app's default MMKV key-value store, and lets it post a
 * follow-state event, through bridge-annotated methods. Getters read one key and pass the value to
 * the callback, and setDataStore writes a value according to its runtime type.
 */
package unnamed

import com.tencent.mmkv.MMKV

@BridgeName("FlutterDataSyncManager")
class FlutterDataSyncManager {

    @BridgeMethod("getBoolean")
    fun getBoolean(key: String, callback: CallBack<Boolean?>) {
        val value = MMKV.defaultMMKV().decodeBool(key)
        callback.onResponse(value)
    }

    @BridgeMethod("getDouble")
    fun getDouble(key: String, callback: CallBack<Double?>) {
        val value = MMKV.defaultMMKV().decodeDouble(key)
        callback.onResponse(value)
    }

    @BridgeMethod("getInt")
    fun getInt(key: String, callback: CallBack<Long?>) {
        // Ints are written as Long by setDataStore, so getInt reads them back with decodeLong.
        val value = MMKV.defaultMMKV().decodeLong(key)
        callback.onResponse(value)
    }

    @BridgeMethod("getString")
    fun getString(key: String, callback: CallBack<String?>) {
        val value = MMKV.defaultMMKV().decodeString(key)
        callback.onResponse(value)
    }

    @BridgeMethod("changeFollowState")
    fun onSyncFollowState(context: Any?, eventName: String?) {
        if (eventName != null) {
            // Posts the event name on the refresh_follow_status channel, and a null name posts
            // nothing.
            RouterFacade.get("refresh_follow_status").post(eventName)
        }
    }

    @BridgeMethod("setDataStore")
    fun setDataStore(key: String?, value: Any): Boolean {
        // Returns MMKV's encode result. Example: an Int 5 is stored as Long 5, while a Float or
        // any other unlisted type is not stored and returns false.
        if (value is String) {
            return MMKV.defaultMMKV().encode(key, value)
        } else if (value is Boolean) {
            return MMKV.defaultMMKV().encode(key, value)
        } else if (value is Int) {
            return MMKV.defaultMMKV().encode(key, value.toLong())
        } else if (value is Long) {
            return MMKV.defaultMMKV().encode(key, value)
        } else if (value is Double) {
            return MMKV.defaultMMKV().encode(key, value)
        } else if (value is ByteArray) {
            return MMKV.defaultMMKV().encode(key, value)
        } else {
            return false
        }
    }
}
