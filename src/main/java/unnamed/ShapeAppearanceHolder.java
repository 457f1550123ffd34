/*
 * Contract for objects whose shape appearance model can be read and replaced.
 */
package unnamed;

public interface ShapeAppearanceHolder {

  ShapeAppearanceModel getShapeAppearanceModel();

  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
