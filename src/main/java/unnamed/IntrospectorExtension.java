/*
 * Exposes one shared extension instance, created once in the static initializer from
 * ConstructorPropertiesIntrospector through ServiceLoader.createInstance.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

public abstract class IntrospectorExtension
{
    private static final IntrospectorExtension INSTANCE;
    static {
        IntrospectorExtension intro = null;
        // Any Throwable thrown during creation is swallowed and INSTANCE stays null, so instance()
        // can return null and callers must check for it.
        try {
            intro = ServiceLoader.createInstance(ConstructorPropertiesIntrospector.class, false);
        } catch (Throwable t) {
        }
        INSTANCE = intro;
    }

    public static IntrospectorExtension instance() {
        return INSTANCE;
    }

    public abstract PropertyName findConstructorName(AnnotatedParameter p);

    public abstract Boolean findTransient(com.fasterxml.jackson.databind.introspect.a_2 member);

    public abstract Boolean hasCreatorAnnotation(com.fasterxml.jackson.databind.introspect.a_2 member);

}
