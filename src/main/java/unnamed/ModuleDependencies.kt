/*
 * Holds a module's dependency lists as passed to the constructor, exposing three through
 * ModuleDependenciesProvider while allExpectedByDependencies stays private.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

class ModuleDependencies(
  override val allDependencies: List<ModuleDescriptorImpl>,
  override val modulesWhoseInternalsAreVisible: Set<ModuleDescriptorImpl>,
  override val directExpectedByDependencies: List<ModuleDescriptorImpl>,
  private val allExpectedByDependencies: Set<ModuleDescriptorImpl>,
) : ModuleDependenciesProvider
