/*
 * Produces a JsonDeserializer fitted to the given deserialization context and bean property;
 * creation may throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ContextualDeserializerFactory
{
    JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property)
            throws JsonMappingException;
}
