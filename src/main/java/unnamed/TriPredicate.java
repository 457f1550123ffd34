/*
 * Three-argument test over two objects and a string, extending ArgPredicate.
 */
package unnamed;

public interface TriPredicate extends ArgPredicate {
      boolean apply(Object obj1, String string, Object obj2);
   }
