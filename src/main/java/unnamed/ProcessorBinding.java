/*
 * Annotation kept at run time on types, naming the BundleSerializer class to look up by
 * reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ProcessorBinding {

    Class<? extends BundleSerializer> processor();
}
