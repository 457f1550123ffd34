/*
 * Annotation kept at runtime for reflection, allowed on annotation types, fields and methods, with
 * a single value defaulting to "defaultReference".
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface DefaultReference {
    String value() default "defaultReference";
}
