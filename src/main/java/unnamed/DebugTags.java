/*
 * Writes a short debug tag: class name without package, an opening brace and the hex identity
 * hash.
 */
package unnamed;

public class DebugTags {
   private DebugTags() {
   }

   public static void buildShortClassTag(Object cls, StringBuilder out) {
      if (cls == null) {
         out.append("null");
      } else {
         String simpleName = cls.getClass().getSimpleName();
         // Anonymous classes have an empty simple name, so the full name is cut after its last
         // '.', for example a.b.Foo$1 becomes Foo$1.
         if (simpleName.length() <= 0) {
            simpleName = cls.getClass().getName();
            int end = simpleName.lastIndexOf(46);
            if (end > 0) {
               simpleName = simpleName.substring(end + 1);
            }
         }

         out.append(simpleName);
         out.append('{');
         out.append(Integer.toHexString(System.identityHashCode(cls)));
      }
   }
}
