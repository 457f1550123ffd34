/*
 * Supplies a member scope for a class descriptor that contributes exactly one synthesized
 * function, named clone. The function has the class instance as its dispatch receiver, takes no
 * parameters, returns the built-in Any type and is open. a() builds a fresh descriptor each time
 * it runs and returns it as a one-element list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class CloneFunctionScope(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun a(): List<d> {
        // Created with no annotations and no source element, and marked as a DECLARATION of the
        // containing class.
        val cloneFunction =
            SimpleFunctionDescriptorImpl.create(
                containingClass,
                Annotations.EMPTY,
                CLONE_NAME,
                CallableMemberDescriptor.Kind.DECLARATION,
                SourceElement.NO_SOURCE
            )

        // There is no extension receiver, and empty lists fill the remaining parameter slots;
        // modality is OPEN and visibility is ge1.c_3.
        cloneFunction.initialize(
            null, containingClass.thisAsReceiverParameter, emptyList(), emptyList(),
            emptyList(), containingClass.builtIns.anyType, Modality.OPEN, ge1.c_3
        )

        return listOf(
            cloneFunction
        )
    }

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
