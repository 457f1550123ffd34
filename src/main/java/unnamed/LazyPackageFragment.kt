/*
 * Base package fragment whose contents arrive later through initialize; subclasses supply the
 * member scope and class data, and the top-level class check reads that scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope

abstract class LazyPackageFragment(
    fqName: FqName,
    private val storageManager: StorageManager2,
    module: ModuleDescriptor
) : BasePackageFragment(module, fqName) {
    abstract override fun getMemberScope(): MemberScope

    
    open fun hasTopLevelClass(name: MemberName): Boolean {
        val scope = this.getMemberScope()
        // Any scope other than a deserialized one answers false.
        return scope is DeserializedMemberScope && scope.classNames.contains(name)
    }

    
    abstract fun initialize(components: FragmentComponents)

    
    abstract val classDataFinder: ClassDataProvider
}
