/*
 * Property descriptor that takes its modality, visibility and source from getterMethod and its
 * name from overriddenProperty, and passes a flag telling whether a setterMethod was given; it
 * carries no annotations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.f

class SyntheticPropertyDescriptor(
    ownerDescriptor: ClassDescriptor3,
    private val getterMethod: f,
    private val setterMethod: f?,
    private val overriddenProperty: PropertyDescriptor2
) : PropertyDescriptorBase(
    ownerDescriptor,
    Annotations.EMPTY,
    getterMethod.modality,
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
) {
}
