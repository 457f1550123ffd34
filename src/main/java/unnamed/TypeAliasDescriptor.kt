/*
 * Declares the read-only view of a type alias: its identity, visibility and modality, its declared
 * type parameters, and the types it stands for. It also has hooks for type substitution and
 * visitor dispatch, and every member is abstract.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface TypeAliasDescriptor : DeclarationDescriptor3 {
    override val name: Name

    override val annotations: Annotations

    override val defaultType: KotlinType3

    override val modality: Modality

    override val containingDeclaration: DeclarationDescriptor2

    override val source: SourceElement

    override val original: CallableDescriptor

    override val visibility: DescriptorVisibility

    override val typeConstructor: TypeConstructor

    override val declaredTypeParameters: List<TypeParameterDescriptor2>

    val expandedType: KotlinType3

    val underlyingType: KotlinType3

    override val isInner: Boolean

    val classDescriptor: ClassDescriptor

    override fun isActual(): Boolean

    override fun isExpect(): Boolean

    override fun isExternal(): Boolean

    override val originalDeclaration: DeclarationDescriptor2

    override fun substitute(substitutor: TypeSubstitutor): SubstitutedDescriptor

    /**
     * Visitor dispatch returns the visitor's result of type R and passes data of type D through
     * unchanged.
     */
    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R
}
