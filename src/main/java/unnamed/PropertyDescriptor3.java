/*
 * Describes a Kotlin property in reflection metadata. It redeclares methods inherited from
 * VariableDescriptor, many narrowed to types of this package. It adds property flags for var,
 * const and lateinit, plus a compile-time initializer.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface PropertyDescriptor3 extends VariableDescriptor
{
    @Override
    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
    
    @Override
    DescriptorAnnotations getAnnotations();
    
    @Override
    DeclarationNode getContainingDeclaration_2();
    
    @Override
    DescriptorName getName();
    
    /**
     * The two suffixed getOriginal methods stand side by side, with one typed as
     * CallableDescriptor and the other as DeclarationNode.
     */
    @Override
    CallableDescriptor getOriginal_3();
    
    @Override
    DeclarationNode getOriginal_2();
    
    @Override
    SourceInfo getSource();
    
    @Override
    <V> V getUserData(CallableDescriptor.UserDataKey<V> key);
    
    @Override
    boolean hasSynthesizedParameterNames();
    
    @Override
    List<TypeParameterDescriptor2> getTypeParameters();
    
    @Override
    ReceiverParameter getDispatchReceiverParameter();
    
    @Override
    ReceiverParameter getExtensionReceiverParameter();
    
    @Override
    List<ReceiverParameter> getContextReceiverParameters();
    
    @Override
    KotlinType2 getReturnType();
    
    @Override
    KotlinType2 getType();
    
    @Override
    List<ValueParameter> getValueParameters();
    
    /**
     * Distinguishes a mutable property from a read-only one.
     */
    boolean isVar();
    
    /**
     * The wildcard leaves the kind of constant open.
     */
    ConstantValue<?> getCompileTimeInitializer();
    
    boolean isConst();
    
    boolean isLateInit();
    
    @Override
    DescriptorVisibility getVisibility();
    
    @Override
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();
    
    /**
     * Takes a TypeSubstitutor and returns a SubstitutedDescriptor rather than another property
     * descriptor.
     */
    @Override
    SubstitutedDescriptor substitute_3(final TypeSubstitutor substitutor);
}
