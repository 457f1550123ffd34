/*
 * A callable member descriptor that is also a ReflectDescriptor, restating the descriptor contract
 * as abstract members. These cover visitor dispatch, copying under a new owner, modality,
 * visibility and kind, and type substitution. They also cover accessors for the name, parameters,
 * receivers, return type, overrides and serialized proto data.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.protobuf.k
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface ReflectCallableDescriptor : CallableMemberDescriptor, ReflectDescriptor {

    /**
     * Visitor dispatch; the data argument may be null and is passed through to the visitor.
     */
    override fun <R : Any?, D : Any?> accept(visitor: DescriptorVisitor<R, D>, data: D?): R

    /**
     * The result is nullable, so callers must handle a failed copy.
     */
    override fun copy(newOwner: DeclarationDescriptor?, modality: Modality?, visibility: DescriptorVisibility?, kind: CallableMemberDescriptor.Kind?, copyOverrides: Boolean): CallableMemberDescriptor?

    override fun getAnnotations(): Annotations

    /**
     * Nullable; a descriptor need not have a deserialized container source.
     */
    override fun getContainerSource(): DeserializedContainerSource?

    override fun getContainingDeclaration(): DeclarationDescriptor

    override fun getContextReceiverParameters(): MutableList<ReceiverParameterDescriptor>

    override fun getDispatchReceiverParameter(): ReceiverParameterDescriptor?

    override fun getExtensionReceiverParameter(): ReceiverParameterDescriptor?

    override fun getKind(): CallableMemberDescriptor.Kind

    override fun getModality(): Modality

    override fun getName(): Name

    override fun getNameResolver(): NameResolver

    override fun getOriginal(): CallableMemberDescriptor

    override fun getOverriddenDescriptors(): MutableCollection<out CallableMemberDescriptor?>

    override fun getProto(): k

    /**
     * Nullable return type.
     */
    override fun getReturnType(): KotlinType?

    override fun getSource(): SourceElement

    override fun getTypeParameters(): MutableList<TypeParameterDescriptor>

    override fun getTypeTable(): TypeTable

    override fun <V : Any?> getUserData(key: CallableDescriptor.UserDataKey<V>?): V?

    override fun getValueParameters(): MutableList<ValueParameterDescriptor>

    override fun getVisibility(): DescriptorVisibility

    override fun hasSynthesizedParameterNames(): Boolean

    override fun isActual(): Boolean

    override fun isExpect(): Boolean

    override fun isExternal(): Boolean

    /**
     * Takes non-null elements, while getOverriddenDescriptors may return null elements.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: MutableCollection<out CallableMemberDescriptor>)

    /**
     * Returns the descriptor with types rewritten by the substitutor; the result is nullable.
     */
    override fun substitute(substitutor: TypeSubstitutor?): SubstitutableDescriptor?
}
