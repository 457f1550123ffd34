/*
 * Resolves class content by loading classes through the supplied ClassLoader and wrapping them
 * with LoadedKotlinClass, returning null when either step yields nothing. Both lookup overloads
 * turn their argument into a name string and share one private helper. Built-ins data is read from
 * resources only for packages under one fixed prefix.
 */
package unnamed

import java.io.InputStream

class ClassLoaderClassFinder(
    private val classLoader: ClassLoader
) : ClassContentFinder {
    private val resourceLoader: ResourceLoader = ResourceLoader()

    override fun findKotlinClassOrContent(javaClass: ClassDescriptorOwner): ClassContentFinder.ClassContent? {
        // An owner without an fqName yields null without touching the class loader.
        return javaClass.fqName?.asString()?.let(::findKotlinClass)
    }

    override fun findKotlinClassOrContent(classId: ClassId): ClassContentFinder.ClassContent? {
        return findKotlinClass(classId.toRuntimeFqName())
    }

    private fun findKotlinClass(name: String): ClassContentFinder.ClassContent? {
        val clazz = classLoader.tryLoadClass(name) ?: return null
        return LoadedKotlinClass.create(clazz)?.let(ClassContentFinder.ClassContent::Found)
    }

    override fun findBuiltInsData(packageFqName: FqName): InputStream? {
        if (!packageFqName.startsWith(kotlin.reflect.jvm.internal.impl.builtins.c.p)) {
            return null
        }
        return resourceLoader.loadResource(BuiltInsFilePaths.instance.getBuiltInsFilePath(packageFqName))
    }
}
