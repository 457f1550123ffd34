/*
 * Teaches Jackson's annotation introspection to read java.beans annotations. A constructor
 * carrying @ConstructorProperties is reported as a creator, and each of its parameters takes its
 * JSON property name from the matching array entry. @Transient marks a member transient using its
 * own value. Each method returns null when its annotation is absent, which leaves the decision to
 * other introspectors.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;

/**
 * Simple introspector which supports the {@link java.beans.ConstructorProperties} annotation.
 */
public class ConstructorPropertiesIntrospector extends IntrospectorExtension {
    private final Class<?> constructorPropertiesAnnotation = ConstructorProperties.class;

    @Override
    public PropertyName findConstructorName(AnnotatedParameter param) {
        AnnotatedMember owner = param.getOwner();
        if (owner != null) {
            ConstructorProperties annotation =
                    owner.getAnnotation(ConstructorProperties.class);
            if (annotation != null) {
                String[] names = annotation.value();
                // Names map by position: for @ConstructorProperties({"id","name"}), parameter 1
                // becomes "name". A parameter past the end of the array gets no name and causes no
                // exception.
                int ix = param.getIndex();
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean findTransient(Annotated annotated) {
        Transient tr = annotated.getAnnotation(Transient.class);
        if (tr != null) {
            return tr.value();
        }
        return null;
    }

    @Override
    public Boolean hasCreatorAnnotation(Annotated annotated) {
        ConstructorProperties props =  annotated.getAnnotation(ConstructorProperties.class);
        if(props!=null){
            return Boolean.TRUE;
        }
        return null;
    }
}
