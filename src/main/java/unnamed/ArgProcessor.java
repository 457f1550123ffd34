/*
 * Adds to the argument predicate a step that transforms a keyed value.
 */
package unnamed;

public interface ArgProcessor extends ArgPredicate {
   Object process(ArgContext context, Object value, String key, Object extra);
}
