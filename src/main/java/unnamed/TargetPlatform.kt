/*
 * Pairs a platform name with its target version. toString gives "name (description)", or just the
 * name when the version description is empty.
 */
package unnamed

/**
 * A platform together with the version it targets.
 */
abstract class TargetPlatform(
    private val name: String,
    open val targetPlatformVersion: PlatformVersion
) {
    open val targetName: String
        get() = targetPlatformVersion.description

    override fun toString(): String {
        val versionName: String = this.targetName
        return if (versionName.length > 0) "$name ($versionName)" else name
    }
}
