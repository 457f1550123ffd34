/*
 * Declares a callable-member descriptor that can produce an adjusted copy of itself through
 * enhance, given new receiver, parameter and return types plus one user-data entry. Apart from
 * enhance, each member carries @Override and redeclares a method of its supertypes with its return
 * type written out, so an implementation must supply all of them.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface EnhancedCallableDescriptor extends CallableMemberDescriptor {
    /**
     * Returns this same interface type, so an enhanced result can be enhanced again. The value in
     * userData is typed as a wildcard unrelated to its key, so the compiler does not check that
     * the two match.
     */
    EnhancedCallableDescriptor enhance(KotlinType receiverType, List<KotlinType> parameters, KotlinType returnType, Pair<CallableDescriptor.UserDataKey<?>, ?> userData);

    @Override
    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

    @Override
    DeclarationDescriptor getContainingDeclaration();

    // Covers the getOriginal declarations of all super types
    @Override
    CallableMemberDescriptor getOriginal();

    @Override
    Annotations getAnnotations();

    @Override
    SourceElement getSource();

    @Override
    Modality getModality();

    @Override
    DescriptorVisibility getVisibility();

    @Override
    Name getName();

    @Override
    List<ValueParameterDescriptor> getValueParameters();

    @Override
    ReceiverParameterDescriptor getDispatchReceiverParameter();

    @Override
    ReceiverParameterDescriptor getExtensionReceiverParameter();

    @Override
    List<ReceiverParameterDescriptor> getContextReceiverParameters();

    @Override
    KotlinType getReturnType();

    @Override
    boolean isActual();

    @Override
    boolean isExpect();

    @Override
    boolean isExternal();

    @Override
    Kind getKind();

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    /**
     * The only mutator declared here; every other member reads state or returns a descriptor or a
     * visitor result.
     */
    @Override
    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    @Override
    CallableMemberDescriptor copy(DeclarationDescriptor newOwner, Modality modality, DescriptorVisibility visibility, Kind kind, boolean copyOverrides);

    @Override
    SubstitutedDescriptor substitute(TypeSubstitutor substitutor);

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
