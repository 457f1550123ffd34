/*
 * Runtime-retained annotation for types and other annotations, carrying a required route value and
 * a namespace that defaults to empty.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamespacedRoute {
    String namespace() default "";

    String value();
}
