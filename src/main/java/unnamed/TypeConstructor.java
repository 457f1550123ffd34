/*
 * Describes a type constructor through its type parameters, supertypes, declaring descriptor,
 * built-ins, denotability, and refinement with a KotlinTypeRefiner.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor extends Descriptor {
   List<TypeParameterDescriptor> getParameters();

   Collection<KotlinType> getSupertypes();

   boolean isDenotable();

   CallableDescriptor getDeclarationDescriptor();

   KotlinBuiltIns getBuiltIns();

   TypeConstructor refine(KotlinTypeRefiner kotlinTypeRefiner);
}
