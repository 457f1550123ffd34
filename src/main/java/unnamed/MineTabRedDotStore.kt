/*
 * Keeps per-account show flags for the mine tab and mine entrance red dots in the default MMKV
 * instance, with has-key checks.
 */
package unnamed

import com.tencent.mmkv.MMKV

class MineTabRedDotStore {

    companion object {

        @JvmStatic
        fun getIsShowMineTabRedDot(): Boolean {
            // Returns true when nothing is stored for this account, so the dot shows until it is
            // set false.
            return MMKV.defaultMMKV().decodeBool(mineTabKey, true)
        }

        @JvmStatic
        fun setIsShowMineTabRedDot(value: Boolean) {
            MMKV.defaultMMKV().encode(mineTabKey, value)
        }

        @JvmStatic
        fun isShowMineEntranceRedDot(): Boolean {
            return MMKV.defaultMMKV().decodeBool(entranceKey, true)
        }

        @JvmStatic
        fun setIsShowMineEntranceRedDot(value: Boolean) {
            MMKV.defaultMMKV().encode(entranceKey, value)
        }

        /**
         * Both keys are rebuilt on every access from the current account id, so each user reads
         * and writes a separate flag.
         */
        @JvmStatic
        private val entranceKey: String
            get() = "IS_SHOW_MINE_ENTRANCE_MEDAL_RED_DOT${UserManager.getInstance().personalInfo.accountId}"

        @JvmStatic
        private val mineTabKey: String
            get() = "IS_SHOW_MINE_TAB_MEDAL_RED_DOT${UserManager.getInstance().personalInfo.accountId}"

        @JvmStatic
        fun hasIsShowMineTabRedDotKey(): Boolean {
            return MMKV.defaultMMKV().containsKey(mineTabKey)
        }

        @JvmStatic
        fun hasIsShowMineEntranceRedDot(): Boolean {
            return MMKV.defaultMMKV().containsKey(entranceKey)
        }
    }

}
