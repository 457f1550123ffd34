/*
 * Wraps another ApiObserver and forwards every callback to it unchanged, except onError. If the
 * code is in ERROR_MESSAGES, onError swaps the message for the localized one. Otherwise it appends
 * the code in parentheses when the code has no underscore.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import com.sysato.virgo.R

private class ErrorMessageObserver<T>(private val observer: ApiObserver<T>) : ApiObserver<T>() {

    @SuppressLint("MissingSuperCall")
    override fun onError(code: String?, message: String?) {
        observer.onError(code, getErrorMsg(code, message))
    }

    override fun onStart() {
        observer.onStart()
    }

    override fun onSuccess(result: T?) {
        observer.onSuccess(result)
    }

    override fun shouldSkipSessionCheck(): Boolean {
        return observer.shouldSkipSessionCheck()
    }

    private companion object {
        fun getErrorMsg(errorCode: String?, defaultValue: String?): String? {
            val result = ERROR_MESSAGES[errorCode]
            return if (TextUtils.isEmpty(result)) {
                transferErrorMsg(errorCode, defaultValue)
            } else {
                result
            }
        }

        /**
         * Built once, when the companion is first used, so AppContext.context must already be set
         * by then.
         */
        @Deprecated("")
        val ERROR_MESSAGES: Map<String, String> = mutableMapOf<String, String>().apply {
            put("CONTENT_100006",
                AppContext.context.getString(R.string.error_course_deleted))
            put("1133100013", AppContext.context.getString(R.string.schedule_hands_up_go_training_version_to_low))
        }

        fun transferErrorMsg(errorCode: String?, defaultValue: String?): String? {
            // For example, code 500 with message Timeout gives Timeout(500), while a code such as
            // CONTENT_1 keeps the message as it was.
            return if (errorCode != null && !errorCode.contains("_")) {
                "$defaultValue($errorCode)"
            } else {
                defaultValue
            }
        }
    }

}
