/*
 * Turns a function or property descriptor into the matching reflection implementation object,
 * bound to the given declaration container. Functions always become KFunctionImpl. Properties are
 * sorted by mutability and by how many receivers they take, which picks one of six property
 * classes.
 */
package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

internal open class CallableDescriptorVisitor(private val container: KDeclarationContainerImpl) :
    DescriptorVisitor<KCallableImpl<*>, Unit>() {
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): KCallableImpl<*> {
        return KFunctionImpl(container, descriptor)
    }

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): KCallableImpl<*> {
        // Counts dispatch and extension receivers, so the result is 0, 1 or 2. A top-level val
        // gives 0 (KProperty0Impl), a member var gives 1 (KMutableProperty1Impl), and an extension
        // property declared inside a class gives 2.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
                (if (descriptor.extensionReceiverParameter != null) 1 else 0)

        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return KMutableProperty0Impl<Any?>(
                    container,
                    descriptor
                )
            }
            if (receiverCount == 1) {
                return KMutableProperty1Impl<Any?, Any?>(
                    container,
                    descriptor
                )
            }
            if (receiverCount == 2) {
                return KMutableProperty2Impl<Any?, Any?, Any?>(
                    container,
                    descriptor
                )
            }
        } else {
            if (receiverCount == 0) {
                return KProperty0Impl<Any?>(container, descriptor)
            }
            if (receiverCount == 1) {
                return KProperty1Impl<Any?, Any?>(container, descriptor)
            }
            if (receiverCount == 2) {
                return KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
            }
        }

        // Reached only if the receiver count falls outside 0 to 2, which the two checks above
        // cannot produce.
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }
}
