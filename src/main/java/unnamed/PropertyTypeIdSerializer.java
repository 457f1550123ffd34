/*
 * Writes a polymorphic type id as a named property, keeping the property name alongside the
 * resolver and property held by TypeSerializerBase.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

/**
 * Type id serializer implementation used when inclusion mechanism is
 * {@link JsonTypeInfo.As#PROPERTY}.
 */
public class PropertyTypeIdSerializer extends TypeSerializerBase
{
    protected final String propertyName;

    public PropertyTypeIdSerializer(TypeIdResolver idRes,
            BeanProperty property, String propName)
    {
        super(idRes, property);
        propertyName = propName;
    }

    @Override
    public String getPropertyName() { return propertyName; }

    @Override
    public JsonTypeInfo.As getTypeInclusion() { return JsonTypeInfo.As.PROPERTY; }


    @Override
    public PropertyTypeIdSerializer forProperty(BeanProperty prop) {
        // Reuses this instance for the same property object, compared by reference; otherwise
        // copies the resolver and name onto a new serializer for prop.
        return (property == prop) ? this : new PropertyTypeIdSerializer(idResolver, prop, propertyName);
    }
}
