/*
 * Decorator that delegates to another EdgeShape, reusing its rounded-edge flag but shifting the
 * center it passes to getEdgePath by a fixed offset.
 */
package unnamed;

public final class OffsetEdgeTreatment extends EdgeShape {
   private final EdgeShape edgeTreatment;
   private final float offset;

   public OffsetEdgeTreatment(EdgeShape edgeTreatment, float offset) {
      this.edgeTreatment = edgeTreatment;
      this.offset = offset;
   }

   @Override
   boolean isRoundedEdge() {
      return this.edgeTreatment.isRoundedEdge();
   }

   @Override
   public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
      // For example, center 50 with offset 8 gives the wrapped shape a center of 42; length and
      // interpolation pass through unchanged.
      this.edgeTreatment.getEdgePath(length, center - this.offset, interpolation, shapePath);
   }
}
