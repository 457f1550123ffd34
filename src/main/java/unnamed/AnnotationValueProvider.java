/*
 * Exposes an annotation type's Class object through its one method, valueFor.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationValueProvider<A extends Annotation> {
  Class<A> valueFor();
}
