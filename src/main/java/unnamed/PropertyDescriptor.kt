/*
 * Declares the property view of the Kotlin reflection descriptor model, narrowing the return types
 * it inherits from VariableDescriptor, such as annotations, containing declaration, type and
 * visibility. Every member is abstract, so implementers supply all behaviour. The accept method
 * lets a visitor dispatch on the descriptor kind and carry its own data value. isDelegated is the
 * only member declared here rather than overridden.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface PropertyDescriptor : VariableDescriptor {
    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>?, data: D): R

    override fun getAnnotations(): Annotations

    override fun getCompileTimeInitializer(): ConstantValue<*>?

    override fun getContainingDeclaration(): DeclarationDescriptor

    override fun getContextReceiverParameters(): List<ReceiverParameterDescriptor>

    override fun getDispatchReceiverParameter(): ReceiverParameterDescriptor?

    override fun getExtensionReceiverParameter(): ReceiverParameterDescriptor?

    override fun getName(): Name

    override fun getOriginalCallable(): kotlin.reflect.jvm.internal.impl.descriptors.a_2

    override fun getOriginalDeclaration(): DeclarationDescriptor

    override fun getOverriddenDescriptors(): Collection<out kotlin.reflect.jvm.internal.impl.descriptors.a_2>

    /**
     * Nullable, unlike getType below, which always returns a type.
     */
    override fun getReturnType(): KotlinType?

    override fun getSource(): SourceElement

    override fun getType(): KotlinType

    override fun getTypeParameters(): List<TypeParameterDescriptor>

    override fun <V> getUserData(key: kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<V>): V?

    override fun getValueParameters(): List<ValueParameterDescriptor>

    override fun getVisibility(): DescriptorVisibility

    override fun hasSynthesizedParameterNames(): Boolean

    override fun isConst(): Boolean

    fun isDelegated(): Boolean

    override fun isLateInit(): Boolean

    override fun isVar(): Boolean

    /**
     * May return null instead of a substituted descriptor.
     */
    override fun substitute(substitutor: TypeSubstitutor): SubstitutableDescriptor?
}
