/*
 * Turns a user's list of role strings into a role type, a tag bitmap or mipmap id, yes/no checks,
 * and a navigation target. Every helper walks the list in order, compares each entry with "COACH"
 * and "OFFICIAL" ignoring case, and stops at the first match, so when both roles are present the
 * earlier one decides. A null or empty list goes straight to the default: "USER", false, null, or
 * the plain user page. getCoachOrOfficialRoleBitmap builds the map that getRoleBitmap reads from.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sysato.taurus_common.R
import com.sysato.taurus_common.router.TaurusRouter

class RoleUtils {

    companion object {

        /**
         * The third router argument is true when the calling activity's simple class name is
         * exactly "NewCourseDetailActivity", whatever isJumpUserList says; otherwise it follows
         * the flag.
         */
        private fun gotoUserPage(activity: Activity, accountId: String, isJumpUserList: Boolean) {
            TaurusRouter.goPersonalHomePage(
                activity, accountId,
                activity.javaClass.simpleName == "NewCourseDetailActivity" || isJumpUserList
            )
        }

        /**
         * 获取教练和官方角色标签的bitmap
         */
        @JvmStatic
        fun getCoachOrOfficialRoleBitmap(context: Context): Map<String, Bitmap> {
            // Both tag images are decoded again on every call, so a caller that keeps the returned
            // map avoids repeated decoding; its keys are the ones getRoleBitmap looks up.
            val coachBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_coach_tag)
            val officialBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_official_tag)

            return mutableMapOf("COACH" to coachBitmap, "OFFICIAL" to officialBitmap)

        }

        @JvmStatic
        fun getRoleBitmap(roles: List<String>?, bitmapMap: Map<String, Bitmap>): Bitmap? {
            if (roles.isNullOrEmpty()) {
                return null
            }
            // Example: ["official", "Coach"] returns the OFFICIAL bitmap because it comes first; a
            // matching role whose key is absent from bitmapMap also gives null.
            for (role in roles) {
                when {
                    "COACH".equals(role, true) -> return bitmapMap["COACH"]
                    "OFFICIAL".equals(role, true) -> return bitmapMap["OFFICIAL"]
                }
            }
            return null
        }

        fun getRoleMipmapId(roles: List<String>?): Int? {
            if (roles.isNullOrEmpty()) {
                return null
            }
            // Same first-match rule as getRoleBitmap, but returns the resource id instead of a
            // decoded bitmap.
            for (role in roles) {
                when {
                    "COACH".equals(role, true) -> return (R.mipmap.icon_coach_tag)
                    "OFFICIAL".equals(role, true) -> return (R.mipmap.icon_official_tag)
                }
            }
            return null
        }

        /**
         * 根据角色判断用户类型是教练或者官方还是普通用户
         * // USER(普通用户) COACH(教练) OFFICIAL(官方)
         */
        fun getRoleType(roles: List<String>?): String {
            if (roles.isNullOrEmpty()) {
                return "USER"
            }
            for (role in roles) {
                when {
                    "COACH".equals(role, true) -> return "COACH"
                    "OFFICIAL".equals(role, true) -> return "OFFICIAL"
                }
            }
            // Reached when no entry matches, e.g. ["vip"] gives "USER".
            return "USER"
        }

        /**
         * 根据角色判断跳转至个人主页
         * // USER(普通用户) COACH(教练) OFFICIAL(官方)
         */
        @JvmStatic
        fun gotoPersonalHomePage(activity: Activity, roles: List<String?>?, accountId: String?, isJumpUserList: Boolean = false) {
            // A null accountId becomes an empty string, so the routes are still opened, e.g. with
            // "accountId=" and nothing after it.
            val accountIdLong = accountId ?: ""
            if (roles.isNullOrEmpty()) {
                gotoUserPage(activity, accountIdLong, isJumpUserList)
                return
            }
            // Entries may be null; comparing "COACH" or "OFFICIAL" with null gives false, so null
            // entries are skipped.
            for (role in roles) {
                when {
                    "COACH".equals(role, true) -> {
                        TaurusRouter.open(activity, "sysato://flutter/coach_user?accountId=$accountIdLong")
                        return
                    }

                    "OFFICIAL".equals(role, true) -> {
                        TaurusRouter.open(activity, "sysato://flutter/official_user?accountId=$accountIdLong")
                        return
                    }
                }
            }
            // No coach or official entry was found, so the plain user page is opened just as for
            // an empty list.
            gotoUserPage(activity, accountIdLong, isJumpUserList)
        }

        /**
         * 判断角色 是 教练或者官方
         */
        @JvmStatic
        fun isCoachOrOfficialRole(roles: List<String>?): Boolean {
            if (roles.isNullOrEmpty()) {
                return false
            }
            for (role in roles) {
                // The else branch continues to the next entry instead of returning, so only a
                // match returns true from inside the loop.
                return when {
                    "COACH".equals(role, true) -> true
                    "OFFICIAL".equals(role, true) -> true
                    else -> continue
                }
            }
            return false
        }

        /**
         * 判断角色 是 教练
         */
        @JvmStatic
        fun isCoachRole(roles: List<String>?): Boolean {
            if (roles.isNullOrEmpty()) {
                return false
            }
            // Only "COACH" counts here; ["OFFICIAL", "coach"] still returns true after skipping
            // the first entry.
            for (role in roles) {
                return when {
                    "COACH".equals(role, true) -> true
                    else -> continue
                }
            }
            return false
        }

        /**
         * 判断角色 是 官方
         */
        fun isOfficialRole(roles: List<String>?): Boolean {
            if (roles.isNullOrEmpty()) {
                return false
            }
            for (role in roles) {
                return when {
                    "OFFICIAL".equals(role, true) -> true
                    else -> continue
                }
            }
            return false
        }

        /**
         * 根据角色判断用户类型是教练或者官方还是普通用户
         * // USER(普通用户) COACH(教练) OFFICIAL(官方)
         */
        fun List<String>?.roleType(): String {
            // Extension form of getRoleType with the same rules, e.g. a null list gives "USER".
            if (this.isNullOrEmpty()) {
                return "USER"
            }
            for (role in this) {
                when {
                    "COACH".equals(role, true) -> return "COACH"
                    "OFFICIAL".equals(role, true) -> return "OFFICIAL"
                }
            }
            return "USER"
        }
    }
}
