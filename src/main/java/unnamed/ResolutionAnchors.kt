/*
 * Looks up a module's resolution anchor through its capability provider and returns null when the
 * module has no such provider.
 */
package unnamed

private val RESOLUTION_ANCHOR_CAPABILITY: CapabilityKey<ResolutionAnchorProvider> =
    CapabilityKey("ResolutionAnchorProvider")

fun ModuleDescriptor.getResolutionAnchorIfAny(): ModuleDescriptor? =
    getCapability(RESOLUTION_ANCHOR_CAPABILITY)?.getResolutionAnchor(this)
