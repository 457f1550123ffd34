package unnamed

/**
 * Provides the resolution anchor for a module.
 */
interface ResolutionAnchorProvider {
    /**
     * @param moduleDescriptor The current [ModuleDescriptor]
     * @return The resolution anchor
     */
    fun getResolutionAnchor(moduleDescriptor: ModuleDescriptor): ModuleDescriptor
}
