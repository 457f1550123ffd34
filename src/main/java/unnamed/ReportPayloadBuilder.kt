/*
 * Builds the plain key-value maps that describe the running app and device, the current session
 * and the logged-in user. Each call builds fresh maps, and values may be null. The client map
 * reads the application context, channel, manifest metadata, version, device fingerprint and Build
 * fields. The session map copies three session fields. The user map returns null when no account
 * is logged in. Otherwise it gathers account, personal, profile and settings data into nested
 * sub-maps under fixed top-level keys.
 */
package unnamed

import android.os.Build
import com.sysato.taurus_base.base.data.LoginManager

object ReportPayloadBuilder {
    fun generateClientMap(): Map<String, Any?> {
        val context = ContextHolder.getContext()
        return hashMapOf(
            "appChannel" to ChannelHelper.getChannel(),
            "appKey" to MetaDataHelper.getMetaData(context, "APP_KEY"),
            "packageName" to context.packageName,
            "versionName" to AppVersion.getCurrentVersion(context),
            "versionValue" to AppVersion.getCurrentVersionCode(context),
            "deviceId" to DeviceIdHelper.getFingerprint(context),
            "deviceModel" to "${Build.BRAND} ${Build.MODEL}",
            "osVersion" to Build.VERSION.RELEASE
        )
    }

    fun generateSessionMap(): Map<String, Any?> {
        // run makes the session's fields the receiver. The result is a read-only mapOf, unlike the
        // mutable hash maps the other builders return.
        return SessionManager.getSession().run {
            mapOf(
                "accountId" to accountId,
                "sessionId" to sessionId,
                "sessionToken" to sessionToken
            )
        }
    }

    fun generateUserMap(): Map<String, Any?>? {
        // With no account info the method stops here, so callers get null rather than a map with
        // empty sub-maps.
        val accountInfo = LoginManager.getInstance().accountInfo ?: return null
        val personalInfo = UserManager.getInstance().personalInfo
        val userProfile = UserManager.getInstance().userProfile
        val instance = UserSettingsStore.getInstance()
        val accountMap = hashMapOf<String, Any?>()
        accountInfo.run {
            accountMap["usernameModified"] = usernameModified
            accountMap["avatarModified"] = avatarModified
            // userInfo is nullable. When it is null, the wechatId, phoneNumber and registerTime
            // keys are absent from the account map, not present with null values.
            userInfo?.run {
                accountMap["wechatId"] = wechatUnionId
                accountMap["phoneNumber"] = phoneNumber
                accountMap["registerTime"] = registerTime
            }
        }
        // When personalInfo is null, the account map keeps only the keys from accountInfo, and the
        // training and member maps stay empty.
        personalInfo?.run {
            // toList copies the roles into a new list, so the map does not hold the profile's own
            // collection. Null roles stay null.
            accountMap["roles"] = roles?.toList()
            accountMap["userId"] = accountId
            accountMap["username"] = username
            accountMap["avatar"] = avatarUrl
            accountMap["gender"] = gender
            accountMap["birthday"] = birthday
            accountMap["height"] = height
            accountMap["weight"] = weight
            accountMap["provinceId"] = provinceId
            accountMap["cityId"] = cityId
            accountMap["description"] = description
            accountMap["abodeText"] = getLocation(provinceId, cityId)
            accountMap["requiredInfoIsReady"] = profileIntact
            accountMap["systemPrivacyVoiceControlSwitch"] = systemPrivacyVoiceControlSwitch
            accountMap["portableSportMode"] = UserSettingsStore.getInstance().enableFreeSportModel
            accountMap["banned"] = banned
        }

        val trainInfoMap = hashMapOf<String, Any?>()
        personalInfo?.run {
            trainInfoMap["newRecord"] = newRecord
            trainInfoMap["totalTrainingDuration"] = totalTrainingDuration
            trainInfoMap["totalTrainingCount"] = totalTrainingCount
            trainInfoMap["totalBurnedCalories"] = totalBurnedCalories
            trainInfoMap["totalEffectiveTrainingDays"] = totalEffectiveTrainingDays
            trainInfoMap["bestContinuedEffectiveTrainingDays"] =
                bestContinuedEffectiveTrainingDays
            trainInfoMap["highestBurnedCalories"] = highestBurnedCalories
            trainInfoMap["thisWeekTrainingDays"] = thisWeekTrainingDays

            // The userProfile fields are only added inside the personalInfo block, so
            // weeklyTrainingDays and dailyTrainingTime are missing whenever personalInfo is null,
            // even if a profile exists.
            userProfile?.run {
                trainInfoMap["weeklyTrainingDays"] = weeklyTrainingDays
                trainInfoMap["dailyTrainingTime"] = dailyTrainingTime
            }
        }

        val controlMap = hashMapOf<String, Any?>()
        // The settings store instance is nullable. A null instance leaves the control map empty.
        instance?.run {
            controlMap["aiModel"] = aiModel
            controlMap["aiControl"] = enableAiControl
            controlMap["voiceControl"] = enableVoiceControl
            controlMap["mainsControl"] = sysatoLabEnable
            controlMap["pushPoseData"] = enablePushPoseData
        }
        val memberMap = hashMapOf<String, Any?>()

        personalInfo?.userMember?.run {
            memberMap["isSoonExpire"] = isSoonExpire
            memberMap["expireTime"] = expireTime
            memberMap["memberType"] = memberType
            memberMap["isMainAccount"] = isMainAccount
            memberMap["memberStatus"] = status
            memberMap["frozenEndTime"] = frozenEndTime
        }
        // noticeAssign is written outside the userMember block. A user without a membership
        // therefore still gets a member map holding only this key.
        if (personalInfo != null) {
            memberMap["noticeAssign"] = personalInfo.needNoticeSignAgreement
        }

        // The result always has the same five top-level keys. Sub-maps may be empty, and
        // userMember2 is null when either personalInfo or its userMember2 is null.
        return hashMapOf(
            "account" to accountMap,
            "trainInfo" to trainInfoMap,
            "slimControl" to controlMap,
            "member" to memberMap,
            "userMember2" to personalInfo?.userMember2?.toJson()
        )
    }

    private fun getLocation(provinceId: Long, cityId: Long): String {
        // Province and city names are not looked up here
        val provinceName: String? = null
        val cityName: String? = null
        return if (!StringUtils.isEmpty(provinceName) && !StringUtils.isEmpty(cityName)) {
            "${provinceName}，${cityName}"
        } else ""
    }
}
