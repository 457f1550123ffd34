/*
 * Type handler that reads a polymorphic value's type id from a sibling property, reporting
 * EXTERNAL_PROPERTY inclusion and the name of that property.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class ExternalTypeDeserializer
    extends TypeHandlerBase
{
    /**
     * Type property name that has the external type id
     */
    protected final String _propertyName;

    public ExternalTypeDeserializer(TypeConfig config, BeanProperty property,
            String propertyName) {
        super(config, property);
        _propertyName = propertyName;
    }

    @Override
    public String getPropertyName() { return _propertyName; }

    @Override
    public JsonTypeInfo.As getTypeInclusion() { return JsonTypeInfo.As.EXTERNAL_PROPERTY; }

    @Override
    public ExternalTypeDeserializer
    forProperty(BeanProperty prop) {
        // Uses an identity check: the same property returns this instance, and any other property
        // gets a copy with the same config and property name.
        return (prop == _baseProperty) ? this :
            new ExternalTypeDeserializer(_config, prop, _propertyName);
    }

}
