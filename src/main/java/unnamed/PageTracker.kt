/*
 * Sends page pause and resume events for activities, fragments, dialogs and Flutter pages. Every
 * public call goes through report, which builds one parameter map and passes it to
 * BuriedPointTracker.track. On pause, callers pass the SystemClock.elapsedRealtime() value that
 * they saved at resume, and the elapsed time is sent as a duration. Flutter pages are the
 * exception, because they pass a ready-made duration.
 */
package unnamed

import android.os.SystemClock

class PageTracker {

    companion object {

        fun pauseActivity(className: String?) {
            report("pause", "activity", className)
        }

        fun resumeActivity(className: String?) {
            report("resume", "activity", className)
        }

        /**
         * resumeTime must come from SystemClock.elapsedRealtime(). For example, resumed at 10000
         * and paused at 13500 gives a duration of 3500. A value of 0 or less sends no duration.
         */
        fun pauseActivity(
            className: String?,
            params: Map<String, String>? = null,
            resumeTime: Long
        ) {
            report(
                "pause", "activity", className,
                params,
                if (resumeTime > 0) (SystemClock.elapsedRealtime() - resumeTime) else 0
            )
        }

        /**
         * Same as pauseActivity, except that a null resumeTime is also treated as no duration.
         */
        fun pauseFragment(
            className: String?,
            params: Map<String, String>? = null,
            resumeTime: Long? = 0
        ) {
            report(
                "pause", "fragment", className,
                params,
                if (resumeTime != null && resumeTime > 0) (SystemClock.elapsedRealtime() - resumeTime) else 0
            )
        }

        fun resumeFragment(
            className: String?,
        ) {
            report("resume", "fragment", className)
        }


        fun pauseDialog(
            className: String?,
            params: Map<String, String>? = null,
            resumeTime: Long? = 0
        ) {
            report(
                "pause", "dialog", className,
                params,
                if (resumeTime != null && resumeTime > 0) (SystemClock.elapsedRealtime() - resumeTime) else 0
            )
        }

        fun resumeDialog(
            className: String?,
        ) {
            report("resume", "dialog", className)
        }


        /**
         * pageShowTime is sent as the duration as given, with no subtraction from the clock.
         */
        fun pauseFlutter(
            className: String?,
            params: Map<String, String>? = null,
            pageShowTime: Long? = 0
        ) {
            report("pause", "flutter", className, params, pageShowTime)
        }

        fun resumeFlutter(
            className: String?,
        ) {
            report("resume", "flutter", className)
        }





        /**
         * The fixed keys go in first and the caller's params last, so a params entry such as
         * class_name overrides the built-in value. Any exception is only printed, so tracking
         * never reaches the caller.
         */
        private fun report(
            label: String,
            type: String,
            className: String?,
            params: Map<String, String>? = null,
            durtion: Long? = 0L
        ) {
            try {
                val eventParams = mutableMapOf(
                    Pair("build_id", "5096"),
                    Pair("build_time", "2025-10-09 10:19:40"),
                    Pair("class_name", className.orEmpty()),
                    Pair("page_type", type)
                )
                // A null or non-positive durtion leaves the duration key out entirely.
                if (durtion != null && durtion > 0) {
                    eventParams["duration"] = durtion.toString()
                }
                params?.let {
                    eventParams.putAll(it)
                }
                BuriedPointTracker.track(map = eventParams)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }
}
