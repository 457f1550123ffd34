/*
 * Adapts the three-argument deserialze call to the abstract five-argument form by passing a null
 * name and zero features; subclasses supply that form and the fast-match token.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class AbstractDeserializer implements ParserDeserializer {
    public abstract <T> T deserialze(JsonInputParser parser, Type type, Object value, String name, int features);

    @Override
    public <T> T deserialze(JsonInputParser parser, Type type, Object value) {
        return deserialze(parser, type, value, null, 0);
    }

    @Override
    public abstract int getFastMatchToken();
}
