/*
 * Wraps a lazily loaded Java package fragment as a source element with no file. toString names its
 * binary classes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

/**
 * JVM BinaryClass [SourceElement].
 */
class PackageFragmentSource(private val packageFragment: LazyJavaPackageFragment) : SourceElement {
    override fun getContainingFile() = SourceFile.NO_SOURCE_FILE

    override fun toString() = "$packageFragment: ${packageFragment.binaryClasses.keys}"
}
