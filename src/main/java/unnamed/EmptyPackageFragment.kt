/*
 * Supplies a package fragment whose member scope is always the shared empty MemberScope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class EmptyPackageFragment(module: ModuleDescriptor, fqName: FqName) : PackageFragment(module, fqName) {

    public override val memberScope: MemberScope.Empty
        get() = MemberScope.Empty
}
