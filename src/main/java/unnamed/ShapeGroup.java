/*
 * Describes a named group of shape items with a hidden flag. toContent turns it into the content
 * object drawn for a layer. The item list is stored and returned as given, not copied.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeItem {
   private final String name;
   private final List<ShapeItem> items;
   private final boolean hidden;

   public ShapeGroup(String name, List<ShapeItem> items, boolean hidden) {
      this.name = name;
      this.items = items;
      this.hidden = hidden;
   }

   public List<ShapeItem> getItems() {
      return this.items;
   }

   public String getName() {
      return this.name;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   @Override
   public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
      return new ShapeGroupContent(drawable, layer, this);
   }

   @Override
   public String toString() {
      // Each item is printed through its own toString.
      return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + '}';
   }
}
