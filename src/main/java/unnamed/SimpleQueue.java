/*
 * Redeclares the base queue operations, including an offer that takes two values in one call.
 */
package unnamed;

public interface SimpleQueue<T> extends BaseQueue<T> {
   @Override
   void clear();

   @Override
   boolean isEmpty();

   @Override
   boolean offer(T value);

   @Override
   boolean offer(T first, T second);

   @Override
   T poll();
}
