/*
 * Declares an interface that joins a variable accessor descriptor with the members of Kotlin's
 * callable, member and function descriptors. Each method is declared again with @Override, which
 * fixes one return type where the super-interfaces declare the same member with different ones.
 * That is why several numbered getOriginal and substitute variants sit side by side. An
 * implementer must satisfy all of them at once. Callers pick the variant whose return type they
 * need.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface CallableMemberDescriptorView extends VariableAccessorDescriptor {
    @Override
    CallableMemberDescriptor.Kind getKind();

    /**
     * Returns the original as a member descriptor; the getOriginal_2, _3 and _5 variants return
     * the same idea typed as declaration, callable and function descriptor.
     */
    @Override
    CallableMemberDescriptor getOriginal_4();

    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    /**
     * Builds a copy under a new owner with the given modality, visibility and kind; copyOverrides
     * decides whether the overridden descriptors carry over to the copy.
     */
    @Override
    CallableMemberDescriptor copy(DeclarationDescriptor2 owner, Modality modality, DescriptorVisibility visibility, CallableMemberDescriptor.Kind kind, boolean copyOverrides);

    @Override
    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    @Override
    ReceiverParameter getExtensionReceiverParameter();

    @Override
    PropertyDescriptor2 getCorrespondingProperty();

    @Override
    DescriptorVisibility getVisibility();

    @Override
    List<TypeParameterDescriptor2> getTypeParameters();

    /**
     * Both substitute variants apply a TypeSubstitutor; this one yields a FunctionDescriptor and
     * substitute_3 a SubstitutedDescriptor.
     */
    @Override
    FunctionDescriptor substitute_2(TypeSubstitutor substitutor);

    @Override
    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    @Override
    boolean isSuspend();

    @Override
    FunctionDescriptor getInitialSignatureDescriptor();

    @Override
    SubstitutedDescriptor substitute_3(TypeSubstitutor substitutor);

    @Override
    ReceiverParameter getDispatchReceiverParameter();

    @Override
    boolean isTailrec();

    @Override
    List<ValueParameter> getValueParameters();

    @Override
    boolean isInfix();

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    boolean isDefault();

    @Override
    List<ReceiverParameter> getContextReceiverParameters();

    /**
     * Returns a builder for making changed copies, an alternative to the fixed-argument copy
     * method.
     */
    @Override
    FunctionDescriptor.CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    @Override
    boolean isInline();

    @Override
    Modality getModality();

    @Override
    boolean isOperator();

    @Override
    boolean isHiddenToOvercomeSignatureClash();

    /**
     * Double dispatch: the implementation calls the visitor method for its own kind and returns
     * that method's result, with data passed through unchanged.
     */
    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

    @Override
    Annotations getAnnotations();

    @Override
    SourceElement getSource();

    @Override
    DeclarationDescriptor2 getOriginal_2();

    /**
     * Looks up extra data attached to the descriptor under a typed key; the key's type parameter
     * fixes the result type.
     */
    @Override
    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

    @Override
    Name getName();

    @Override
    KotlinType2 getReturnType();

    @Override
    DeclarationDescriptor2 getContainingDeclaration_2();

    @Override
    CallableDescriptor getOriginal_3();

    @Override
    FunctionDescriptor getOriginal_5();

    @Override
    boolean isActual();

    @Override
    boolean isExternal();

    @Override
    boolean isExpect();
}
