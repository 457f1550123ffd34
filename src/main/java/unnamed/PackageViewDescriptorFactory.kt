/*
 * Defines a pluggable factory for package view descriptors, a default that builds a
 * LazyPackageViewDescriptorImpl, and a CapabilityKey constant naming this factory type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

interface PackageViewDescriptorFactory {
    fun compute(
        module: ModuleDescriptorImpl,
        fqName: FqName,
        storageManager: StorageManager2): PackageViewDescriptor

    object DefaultFactory : PackageViewDescriptorFactory {
        override fun compute(
            module: ModuleDescriptorImpl,
            fqName: FqName,
            storageManager: StorageManager2): PackageViewDescriptor {
            // Builds a fresh lazy descriptor on each call; no caching happens here.
            return LazyPackageViewDescriptorImpl(module, fqName, storageManager)
        }
    }

    companion object {
        val CAPABILITY: CapabilityKey<PackageViewDescriptorFactory> = CapabilityKey("PackageViewDescriptorFactory")
    }
}
