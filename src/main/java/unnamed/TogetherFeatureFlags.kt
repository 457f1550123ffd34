/*
 * MOCK_ROOM is true only when BuildUtils.forTest is set and the named system property reads true,
 * and it is evaluated once when the object initializes.
 */
package unnamed

object TogetherFeatureFlags {
    val MOCK_ROOM = BuildUtils.forTest && SystemPropertyUtils.getSystemPropertyBoolean("com.sysato.virgo.together.mock_room", false)
}
