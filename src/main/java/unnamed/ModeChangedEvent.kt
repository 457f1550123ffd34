/*
 * Event value holding a room id and an end type string.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
class ModeChangedEvent(val roomId: String, val endType: String)
