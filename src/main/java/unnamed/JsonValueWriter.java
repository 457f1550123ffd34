/*
 * Serializes a springfox Json wrapper by writing its stored string straight to the output writer.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonValueWriter implements ObjectWriter {
   public static final JsonValueWriter INSTANCE = new JsonValueWriter();

   @Override
   public void write(SerializerContext context, Object value, Object fieldName, Type fieldType, int features) throws IOException {
      // Any other value type throws ClassCastException; fieldName, fieldType and features are
      // ignored.
      context.getWriter().write(((Json)value).value());
   }
}
