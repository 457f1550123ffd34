package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.lang.reflect.Type;

/**
 * Interface for objects that can create JSON Schema for given types.
 */
public interface JsonSchemaProvider
{
    /**
     * Returns the JSON Schema for the given type hint.
     *
     * @param provider 创建模式以使用的序列化程序提供程序
     */
    public com.fasterxml.jackson.databind.b getSchema(com.fasterxml.jackson.databind.g provider, Type typeHint) throws JsonMappingException;
    
    /**
     * Note: no default implementation; all implementation must provide it.
	 */
    public com.fasterxml.jackson.databind.b getSchema(com.fasterxml.jackson.databind.g provider, Type typeHint,
            boolean isOptional) throws JsonMappingException;
}
