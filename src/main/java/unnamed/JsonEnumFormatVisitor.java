/*
 * Redeclares JsonVisitorBase's enumTypes and format callbacks for a visitor of enum-like values.
 */
package unnamed;

import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonValueFormat;

import java.util.Set;

public abstract interface JsonEnumFormatVisitor
  extends JsonVisitorBase
{
  @Override
  public abstract void enumTypes(Set<String> enums);
  
  @Override
  public abstract void format(JsonValueFormat format);
}
