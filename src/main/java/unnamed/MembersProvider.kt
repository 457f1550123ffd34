/*
 * Exposes a collection of callable members of any type argument.
 */
package unnamed

interface MembersProvider {
    val members: Collection<CallableMember<*>>
}
