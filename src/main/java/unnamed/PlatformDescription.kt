/*
 * Renders a platform as its component platforms joined by slashes.
 */
package unnamed

val TargetPlatform2.presentableDescription: String
    get() = componentPlatforms.joinToString(separator = "/")
