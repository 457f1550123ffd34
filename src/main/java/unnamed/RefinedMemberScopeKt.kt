/*
 * Extension functions on ClassDescriptor that pass the receiver and their arguments straight to
 * ScopeRefiner, one with a type substitution and one without, and return its member scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun ClassDescriptor.getRefinedMemberScopeIfPossible(
    typeSubstitution: TypeSubstitution,
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    return ScopeRefiner.getRefinedMemberScopeIfPossible(this, typeSubstitution, kotlinTypeRefiner)
}

fun ClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    return ScopeRefiner.getRefinedUnsubstitutedMemberScopeIfPossible(this, kotlinTypeRefiner)
}
