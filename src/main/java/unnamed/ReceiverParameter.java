/*
 * Declares a descriptor for a receiver parameter that redeclares the FunctionDescriptorView
 * members with types from this package, such as ReceiverParameter, KotlinType2 and
 * DeclarationDescriptor2. Beyond those overrides it adds getValue, which returns a
 * ClassDescriptor2. It also adds substituteReceiver, which applies a TypeSubstitutor and yields
 * another ReceiverParameter, kept separate from the inherited substituteDescriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface ReceiverParameter extends FunctionDescriptorView {
    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);

    @Override
    Annotations getAnnotations();

    @Override
    DeclarationDescriptor2 getContainingDeclaration();

    /**
     * Context, dispatch and extension receivers are themselves typed as ReceiverParameter.
     */
    @Override
    List<ReceiverParameter> getContextReceiverParameters();

    @Override
    ReceiverParameter getDispatchReceiverParameter();

    @Override
    ReceiverParameter getExtensionReceiverParameter();

    @Override
    Name getName();

    @Override
    CallableDescriptor getOriginalDescriptor();

    @Override
    DeclarationDescriptor2 getOriginal();

    @Override
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    @Override
    KotlinType2 getReturnType();

    @Override
    SourceElement getSource();

    @Override
    KotlinType2 getType();

    @Override
    List<TypeParameterDescriptor2> getTypeParameters();

    @Override
    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

    ClassDescriptor2 getValue();

    @Override
    List<ValueParameter> getValueParameters();

    @Override
    DescriptorVisibility2 getVisibility();

    @Override
    boolean hasSynthesizedParameterNames();

    ReceiverParameter substituteReceiver(TypeSubstitutor typeSubstitutor);

    @Override
    SubstitutedDescriptor substituteDescriptor(TypeSubstitutor typeSubstitutor);
}
