/*
 * Gathers elements into a list, adding single items as they are and spreading arrays, collections,
 * iterables and iterators element by element, then copies the result out with toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadBuilder {
   private final ArrayList<Object> items;

   public SpreadBuilder(int size) {
      this.items = new ArrayList(size);
   }

   public void add(Object item) {
      this.items.add(item);
   }

   public void addSpread(Object spread) {
      // A null spread adds nothing rather than throwing.
      if (spread == null) {
      }
      else if (spread instanceof Object[]) {
         // Only object arrays match here; a primitive array such as int[] falls through to the
         // exception below.
         Object[] array = (Object[])((Object[])spread);
         if (array.length > 0) {
            this.items.ensureCapacity(this.items.size() + array.length);
            Collections.addAll(this.items, array);
         }
      } else if (spread instanceof Collection) {
         Collection collection = (Collection)spread;
         this.items.addAll(collection);
      } else if (spread instanceof Iterable) {
         Object element;
         for(Iterator iterator = ((Iterable)spread).iterator(); iterator.hasNext(); this.items.add(element)) {
            element = iterator.next();
         }
      } else {
         if (!(spread instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
         }

         Iterator iterator = (Iterator)spread;

         while(iterator.hasNext()) {
            Object element = iterator.next();
            this.items.add(element);
         }
      }

   }

   public int size() {
      return this.items.size();
   }

   /**
    * Follows ArrayList.toArray: an array that is large enough is filled in place, otherwise a new
    * one of the same runtime type is returned.
    */
   public Object[] toArray(Object[] array) {
      return this.items.toArray(array);
   }
}
