/*
 * Visitor contract that is handed an object's properties one at a time, split into required
 * (property) and optional (optionalProperty) calls. Each is given either as a BeanProperty or as a
 * name, serializer and JavaType, while the g provider is stored and read through ProviderAware.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface SchemaVisitorWrapper extends ProviderAware {
    @Override
    void setProvider(com.fasterxml.jackson.databind.g provider);

    @Override
    com.fasterxml.jackson.databind.g getProvider();

    void property(BeanProperty prop) throws JsonMappingException;


    void optionalProperty(BeanProperty prop) throws JsonMappingException;


    void property(String name, ValueSerializer valueSerializer, JavaType type) throws JsonMappingException;

    void optionalProperty(String name, ValueSerializer valueSerializer, JavaType type) throws JsonMappingException;
}
