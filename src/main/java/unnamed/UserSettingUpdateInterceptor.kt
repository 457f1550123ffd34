/*
 * Interceptor that logs and refreshes user settings and returns true for messages tagged
 * USER_SETTING_UPDATE, and returns false for any other message.
 */
package unnamed

class UserSettingUpdateInterceptor : MsgInterceptor {
    override fun process(rxMsg: RxMessage): Boolean {
        if ("USER_SETTING_UPDATE" == rxMsg.tag) {
            AppLog.d("UserSettingUpdateInterceptor", "process")
            UserSettingManager.updateSetting()
            return true
        }
        return false
    }

    companion object
}
