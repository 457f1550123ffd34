/*
 * Maps a package name to a list of part names; the nested object always returns none.
 */
package unnamed

interface PackagePartsFinder {
    fun findPackageParts(packageFqName: String): List<String>

    object NoOpPackagePartsFinder : PackagePartsFinder {
        override fun findPackageParts(packageFqName: String): List<String> = emptyList()
    }
}
