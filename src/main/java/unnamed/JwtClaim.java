/*
 * Typed views of one claim value: the generic, list, array and map conversions declare
 * JWTDecodeException, while the scalar accessors declare none and isNull reports a null claim.
 */
package unnamed;

import com.auth0.jwt.exceptions.JWTDecodeException;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A claim value of a JWT with accessors for different types.
 */
public interface JwtClaim {

    <T> T as(Class<T> clazz) throws JWTDecodeException;

    <T> List<T> asList(Class<T> clazz) throws JWTDecodeException;

    <T> T[] asArray(Class<T> clazz) throws JWTDecodeException;

    Map<String, Object> asMap() throws JWTDecodeException;

    String asString();

    Boolean asBoolean();

    Integer asInt();

    Double asDouble();

    Long asLong();

    Date asDate();

    boolean isNull();
}
