/*
 * A visitor for number values: besides the enumTypes and format callbacks from JsonVisitorBase, it
 * receives the Jackson NumberType of the value.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonValueFormat;

import java.util.Set;

public abstract interface JsonNumberVisitor
  extends JsonVisitorBase
{
  @Override
  public abstract void enumTypes(Set<String> enums);
  
  @Override
  public abstract void format(JsonValueFormat format);
  
  public abstract void numberType(JsonParser.NumberType type);
}
