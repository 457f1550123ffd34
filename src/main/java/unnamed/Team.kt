package unnamed

import java.io.Serializable

/**
 * The team an immediate training is booked for; playback only checks whether there is one.
 */
data class Team(val teamId: Long = 0) : Serializable
