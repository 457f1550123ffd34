/*
 * Callbacks for scaling about a point, dragging, and flinging.
 */
package unnamed;

interface GestureListener{
   void onScale(float factor, float x, float y);

   void onDrag(float dx, float dy);

   void onFling(float startX, float startY, float velocityX, float velocityY);
}
