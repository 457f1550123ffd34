/*
 * Documented annotation for classes, interfaces and other annotations, kept at runtime so
 * reflection can read its optional string value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedTarget {
    String value() default "";
}
