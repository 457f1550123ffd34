/*
 * In debug builds, reads a system property naming the next verse id. It returns null in other
 * builds, and also when the property is unset or "0".
 */
package unnamed

class StadiumVerseDebug {

    companion object DebugVerseProvider {
        /**
         * 调试用 确定下一赛站
         * adb shell setprop com.sysato.virgo.stadium_next_verse 2122
         */
        fun debugVerseId(): String? {
            return if (BuildUtils.isDebug) {
                SystemPropertyUtils.getSystemProperty("com.sysato.virgo.stadium_next_verse", "0").takeIf { it != "0" }
            } else {
                null
            }
        }
    }
}
