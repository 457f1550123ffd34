/*
 * Declares a callable descriptor contract that narrows many CallableDescriptor return types to
 * this package's own types and adds getType for the type of the value. Implementations are reached
 * through accept with a DeclarationDescriptorVisitor, whose result type R and extra argument D
 * pass through unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

/**
 * Callable descriptor that also exposes the type of its value.
 */
public interface DeclarationDescriptor extends CallableDescriptor {
    @Override
    <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data);

    @Override
    Annotations getAnnotations();

    @Override
    Declaration getContainingDeclaration();

    @Override
    List<ReceiverParameter> getContextReceiverParameters();

    @Override
    ReceiverParameter getDispatchReceiverParameter();

    @Override
    ReceiverParameter getExtensionReceiverParameter();

    @Override
    Name getName();

    @Override
    CallableDescriptor getOriginal();

    @Override
    Declaration getOriginalDeclaration();

    @Override
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    @Override
    type getReturnType();

    @Override
    SourceElement getSource();

    /**
     * The only member here that does not override CallableDescriptor, so code holding just a
     * CallableDescriptor cannot reach it without a cast.
     */
    type getType();

    @Override
    List<TypeParameter> getTypeParameters();

    @Override
    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);

    @Override
    List<ValueParameter> getValueParameters();

    @Override
    Visibility getVisibility();

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    SubstitutedDescriptor substitute(TypeSubstitutor substitutor);
}
