/*
 * Defines lookups for a class descriptor's supertypes, constructors, functions by name and
 * function names, and includes an object implementation whose lookups all come back empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.f

interface MemberProvider {

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<uz3>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<vh0>

    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<f>

    fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns emptyList() from each of the four methods, so any caller gets an empty collection
     * rather than null.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<uz3> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<vh0> = emptyList()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<f> = emptyList()
        override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
