package unnamed

import java.io.Serializable

/**
 * The heart-rate data of the player in a room: the user's maximum heart rate (0 when not known).
 */
class PlayerHeartRateInfo : Serializable {
    var userMaxHeartRate: Int = 0
}
