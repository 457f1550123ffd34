/*
 * Callback told which module descriptor has been invalidated.
 */
package unnamed

interface ModuleInvalidationListener {
    fun notifyModuleInvalidated(moduleDescriptor: ModuleDescriptor)
}
