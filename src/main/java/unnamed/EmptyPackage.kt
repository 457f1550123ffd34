/*
 * Stands for a package, known only by its fully qualified name, that has no subpackages, classes
 * or annotations and is never marked deprecated. Equality and hash code depend only on that name,
 * so two instances with the same name are interchangeable as map keys.
 */
package unnamed

class EmptyPackage(private val fqName: FqName) : AbstractDelegateBase(), PackageDescriptor {

    override fun getFqName(): FqName {
        return fqName
    }

    override fun getSubPackages(): Collection<PackageDescriptor> {
        return emptyList()
    }

    override fun getClasses(nameFilter: (Name) -> Boolean): Collection<ClassDescriptorOwner> {
        return emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (other is EmptyPackage && fqName == other.getFqName()) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    override fun toString(): String {
        return "${EmptyPackage::class.java.name}: $fqName"
    }

    override fun getAnnotations(): List<AnnotationDescriptor2> {
        return emptyList()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2? {
        return null
    }

    override fun isDeprecatedInJavaDoc(): Boolean {
        return false
    }
}
