/*
 * Wraps the default MMKV store with getters and setters for tip flags, cached text and objects
 * stored as JSON. Some keys are shared by every account on the device, while others carry the
 * current account id as a prefix so that each account keeps its own value. As a result, the same
 * key string names different entries in the Pub and non-Pub boolean helpers. Each call fetches
 * MMKV.defaultMMKV() again, so MMKV must be initialized before any of these methods run.
 */
package unnamed

import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.datasource.entity.SplashData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

class LocalSettings {
    companion object {
        fun setScreedDownloadGuide(state: Boolean) {
            MMKV.defaultMMKV().encode("key_screen_download", state)
        }

        fun getScreedDownloadGuide(): Boolean {
           // An unset entry reads as false here, whereas most tip getters below return true until
           // a value is stored.
           return MMKV.defaultMMKV().decodeBool("key_screen_download", false)
        }

        fun setRecordTips(state: Boolean) {
            MMKV.defaultMMKV().encode("key_record_tips", state)
        }

        fun getRecordTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_record_tips", true)
        }

        fun setQuickBackTips(state: Boolean) {
            MMKV.defaultMMKV().encode("key_quick_back_tips", state)
        }

        fun getQuickBackTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_quick_back_tips", true)
        }

        fun setCourseTagTips(state: Boolean) {
            MMKV.defaultMMKV().encode("key_course_tag_tips", state)
        }

        fun getCourseTagTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_course_tag_tips", true)
        }

        fun setMyDeviceUpdate(state: Boolean) {
            MMKV.defaultMMKV().encode("key_my_devices_tips", state)
        }

        fun getMyDeviceUpdate(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_my_devices_tips", true)
        }

        fun setKeyChallengeFriendsTips(state: Boolean) {
            MMKV.defaultMMKV().encode("key_challenge_friends_tips", state)
        }

        fun getKeyChallengeFriendsTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_challenge_friends_tips", true)
        }

        fun setFreeSportAiTips(state: Boolean) {
            MMKV.defaultMMKV().encode("key_free_sport_ai_tips", state)
        }

        fun getFreeSportAiTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("key_free_sport_ai_tips", true)
        }

        fun setDiaryEasterEgg(state: Boolean) {
            MMKV.defaultMMKV().encode("diary_like_easter_egg", state)
        }

        fun getDiaryEasterEgg(): Boolean {
            return MMKV.defaultMMKV().decodeBool("diary_like_easter_egg", false)
        }

        /**
         * Joins the account id and the key with an underscore, so id 42 and last_dynamic_id give
         * 42_last_dynamic_id. The other account-scoped keys below concatenate without an
         * underscore, so the two styles never share entries.
         */
        private fun personalKey(key: String): String {
            return LoginManager.getInstance().accountId + "_" + key
        }

        /**
         * 保存最后一次显示的动态ID
         */
        fun saveLastShowDynamicID(dynamicId: String) {
            MMKV.defaultMMKV().encode(personalKey("last_dynamic_id"), dynamicId)
        }

        /**
         * 读取最后一次显示的动态ID
         */
        fun getLastShowDynamicID(): String? {
            // Falls back to an empty string rather than null when no ID was saved for this
            // account.
            return MMKV.defaultMMKV().decodeString(personalKey("last_dynamic_id"), "")
        }

        fun setMemberRedemption(content: String?) {
            MMKV.defaultMMKV().encode(personalKey("KEY_MEMBER_REDEMPTION"), content)
        }

        fun getMemberRedemption(): String? {
            // Unlike the dynamic-ID getter, no fallback is passed here, which is why the return
            // type is nullable.
            return MMKV.defaultMMKV().decodeString(personalKey("KEY_MEMBER_REDEMPTION"))
        }

        fun setShowMemberRedemption(tip: Boolean) {
            MMKV.defaultMMKV().encode(personalKey("KEY_SHOW_MEMBER_REDEMPTION_DIALOG"), tip)
        }

        fun getShowMemberRedemption(): Boolean {
            return MMKV.defaultMMKV().decodeBool(personalKey("KEY_SHOW_MEMBER_REDEMPTION_DIALOG"), false)
        }

        @JvmStatic
        fun showCloseVoiceGuideTipToday(show: Boolean) {
            // The key ends with today's date string, so a flag stored today is not found once
            // formatToDateString produces a different day.
            MMKV.defaultMMKV().encode(LoginManager.getInstance().accountId + "key_show_close_voice_guide_tip" + DateFormatter.formatToDateString(System.currentTimeMillis()), show)
        }

        @JvmStatic
        fun getShowCloseVoiceGuideTipToday(): Boolean {
            // Must build exactly the key the setter uses. It reads through getBoolean instead of
            // decodeBool and defaults to false.
            return MMKV.defaultMMKV().getBoolean(LoginManager.getInstance().accountId + "key_show_close_voice_guide_tip" + DateFormatter.formatToDateString(System.currentTimeMillis()), false)
        }

        fun setAiCoachUnreadChatId(chatId: String?) {
            MMKV.defaultMMKV().encode(LoginManager.getInstance().accountId + "key_unread_chat_id", chatId)
        }

        fun getAiCoachUnreadChatId(): String? {
            return MMKV.defaultMMKV().decodeString(LoginManager.getInstance().accountId + "key_unread_chat_id")
        }

        /**
         * Stored under the account-prefixed key, so it can only be read back through
         * getBooleanValue, never through getPubBooleanValue, which uses the raw key.
         */
        fun setBooleanValue(key: String, value: Boolean) {
            MMKV.defaultMMKV().encode(LoginManager.getInstance().accountId + key, value)
        }

        fun setPubBooleanValue(key: String, value: Boolean) {
            MMKV.defaultMMKV().encode(key, value)
        }

        fun getBooleanValue(key: String): Boolean {
            // No default is passed, so an unset key reads as false.
            return MMKV.defaultMMKV().decodeBool(LoginManager.getInstance().accountId + key)
        }

        fun getPubBooleanValue(key: String): Boolean {
            return MMKV.defaultMMKV().decodeBool(key)
        }

        fun getBooleanValue(key: String, defaultVaLue: Boolean): Boolean {
            return MMKV.defaultMMKV().decodeBool(LoginManager.getInstance().accountId + key, defaultVaLue)
        }

        fun saveCacheText(text: String) {
            MMKV.defaultMMKV().encode("barrage_input_text", text)
        }

        fun getCacheText(): String? {
            return MMKV.defaultMMKV().decodeString("barrage_input_text", "")
        }

        /**
         * Subclassing TypeToken keeps the generic List<SplashData?> type available at runtime, so
         * Gson can rebuild a typed list.
         */
        class SplashDataListToken : TypeToken<List<SplashData?>>()

        /**
         * Keys that StringUtils.isEmpty rejects are ignored. Null data is stored as an empty
         * string, and any other value is stored as Gson JSON.
         */
        fun <T> saveObject(key: String, data: T) {
            if (!StringUtils.isEmpty(key)) {
                MMKV.defaultMMKV().encode(key, if (data == null) "" else Gson().toJson(data))
            }
        }

        fun getSplashData(key: String): List<SplashData>? {
            var result: List<SplashData>? = null
            if (!StringUtils.isEmpty(key)) {
                // An empty stored string, which saveObject writes for null data, leaves the result
                // null rather than an empty list.
                val json = MMKV.defaultMMKV().getString(key, "")
                if (!StringUtils.isEmpty(json)) {
                    val type = SplashDataListToken().type
                    result = Gson().fromJson(json, type)
                }
            }
            return result
        }
    }
}
