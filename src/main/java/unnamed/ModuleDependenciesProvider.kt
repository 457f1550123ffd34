/*
 * Exposes a module's full dependencies, its expected-by dependencies, and the modules whose
 * internals it can see.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

interface ModuleDependenciesProvider {
    val allDependencies: List<ModuleDescriptorImpl>
    val directExpectedByDependencies: List<ModuleDescriptorImpl>
    val modulesWhoseInternalsAreVisible: Set<ModuleDescriptorImpl>
}
