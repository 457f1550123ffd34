@file:JvmName("MappedIntrinsicsUtil")

package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getClassId

/**
 * Returns true for companion objects whose containing class is among the mapped class ids.
 */
fun MappedIntrinsics.isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor3): Boolean =
    DescriptorChecks.isCompanionObject(classDescriptor) && classDescriptor.classId?.outerClassId in classIds
