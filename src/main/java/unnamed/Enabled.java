/*
 * Runtime-visible flag for classes and other annotations, holding a boolean that is true unless
 * given otherwise.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Enabled {
  /** value() is defaulted to true. */
  boolean value() default true;
}
