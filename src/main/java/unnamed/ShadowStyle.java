/*
 * Immutable set of shadow settings: a colour plus opacity, direction, distance and radius values.
 * Only code in the same package can create one.
 */
package unnamed;

public class ShadowStyle {
   private final sf direction;
   private final sf opacity;
   private final sf radius;
   private final sf distance;
   private final FontFile color;

   /**
    * The arguments come in a different order from the fields: colour, opacity, direction,
    * distance, radius.
    */
   ShadowStyle(FontFile color, sf opacity, sf direction, sf distance, sf radius) {
      this.color = color;
      this.opacity = opacity;
      this.direction = direction;
      this.distance = distance;
      this.radius = radius;
   }

   public FontFile getColor() {
      return this.color;
   }

   public sf getRadius() {
      return this.radius;
   }

   public sf getOpacity() {
      return this.opacity;
   }

   public sf getDirection() {
      return this.direction;
   }

   public sf getDistance() {
      return this.distance;
   }
}
