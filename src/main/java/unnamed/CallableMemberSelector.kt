/*
 * Picks the descriptor whose visibility compares highest. On ties or undecidable comparisons, the
 * earliest such descriptor is kept.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

fun findMemberWithMaxVisibility(descriptors: Collection<CallableMemberDescriptor>): CallableMemberDescriptor {
        // Empty input fails here only with JVM assertions enabled; otherwise the !! on return
        // throws.
        assert(!descriptors.isEmpty())
        var member: CallableMemberDescriptor? = null
        for (descriptor in descriptors) {
            // An undecidable comparison (null) keeps the current member
            if (member == null || (VisibilityUtils.compare(member.visibility, descriptor.visibility) ?: 0) < 0) {
                member = descriptor
            }
        }
        return member!!
    }
