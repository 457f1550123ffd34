/*
 * Declares one factory method that builds a ValueHandler for a given BeanProperty during Jackson
 * deserialization.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ContextualDeserializerProvider {
    public ValueHandler<?> createContextual(com.fasterxml.jackson.databind.g ctxt, BeanProperty property) throws JsonMappingException;
}
