/*
 * Extends n58 for Kotlin reflection descriptors and only redeclares inherited methods with
 * @Override, fixing the types they return. There are no default methods, so all behaviour lives in
 * implementing classes.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptorView extends n58 {

  @Override
  kotlin.reflect.jvm.internal.impl.descriptors.a_2 getOriginal_3();

  @Override
  t51 getContainingDeclaration_2();

  @Override
  v51 substitute_3(TypeSubstitutor substitutor);

  @Override
  Collection<? extends kotlin.reflect.jvm.internal.impl.descriptors.a_2> getOverriddenDescriptors();

  @Override
  jh getAnnotations();

  @Override
  rb6 getExtensionReceiverParameter();

  @Override
  List<lx7> getTypeParameters();

  @Override
  rb6 getDispatchReceiverParameter();

  @Override
  List<s58> getValueParameters();

  @Override
  List<rb6> getContextReceiverParameters();

  @Override
  uz3 getReturnType();

  @Override
  boolean hasSynthesizedParameterNames();

  /**
   * The key's type parameter fixes V, so the stored value comes back typed without a cast at the
   * call site.
   */
  @Override
  <V> V getUserData(kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<V> key);

  @Override
  uz3 getType();

  @Override
  v27 getSource();

  @Override
  he1 getVisibility();

  @Override
  t51 getOriginal_2();

  @Override
  k55 getName();

  @Override
  <R, D> R accept(x51<R, D> visitor, D data);
}
