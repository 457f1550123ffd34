package unnamed

/**
 * Provides the [PackageFragmentDescriptor]s of a package and lists its sub-packages.
 */
interface PackageFragmentProvider {

    fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor>

    /**
     * nameFilter decides which sub-package names are returned.
     */
    fun getSubPackagesOf(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>
}
