/*
 * Combines several package fragment providers into one: fragment lookups and subpackage queries
 * gather results from every provider in list order, while emptiness checks stop at the first
 * provider with content; toString returns only the debug name.
 */
package unnamed

class CompositePackageProvider(
    private val providers: List<PackageFragmentProvider>,
    private val debugName: String,
) : PackageProvider {

    init {
        // Only checked when JVM assertions are on; a repeated provider would add its fragments
        // twice to the result list.
        assert(providers.size == providers.toSet().size) { "Repeated providers are not allowed" }
    }

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragment>) {
        for (provider in providers) {
            ProviderUtils.collectPackageFragmentsOptimizedIfPossible(provider, fqName, packageFragments)
        }
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        val result = mutableListOf<PackageFragment>()

        for (provider in providers) {
            ProviderUtils.collectPackageFragmentsOptimizedIfPossible(provider, fqName, result)
        }

        return result.toList()
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // The set merges subpackages that more than one provider reports.
        val result = HashSet<FqName>()
        for (provider in providers) {
            result.addAll(provider.getSubPackagesOf(fqName, nameFilter))
        }
        return result
    }

    override fun isEmpty(fqName: FqName): Boolean {
        for (provider in providers) {
            if (!ProviderUtils.isEmpty(provider, fqName)) return false
        }
        return true
    }

    override fun toString(): String {
        return debugName
    }
}
