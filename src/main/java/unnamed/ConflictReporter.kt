/*
 * Sends both inheritance and override conflicts from OverridingStrategy to one abstract conflict
 * callback.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

internal abstract class ConflictReporter : OverridingStrategy() {
    override fun inheritanceConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
        conflict(first, second)
    }

    override fun overrideConflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) {
        conflict(fromSuper, fromCurrent)
    }

    /**
     * For inheritance conflicts, first arrives as fromSuper and second as fromCurrent.
     */
    protected abstract fun conflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor)
}
