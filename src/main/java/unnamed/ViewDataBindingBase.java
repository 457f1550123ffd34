/*
 * An abstract binding base for the item_room_result_member layout, holding its ImageView and the
 * bound RoomPlayer. The bind and inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those call ViewDataBinding's bind or
 * inflateInternal for this layout and cast the result to this type. Subclasses implement setItem,
 * and getItem returns the protected item field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.RoomPlayer;

public abstract class ViewDataBindingBase extends ViewDataBinding {
   public final ImageView imageView;
   protected RoomPlayer item;

   protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public static ViewDataBindingBase bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewDataBindingBase bind(View view, Object component) {
      // The cast throws ClassCastException if the view's binding for this layout is not a subclass
      // of this type.
      return (ViewDataBindingBase)ViewDataBinding.bind(component, view, R.layout.item_room_result_member);
   }

   public static ViewDataBindingBase inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToRoot true, the inflated view is added to root.
    */
   public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ViewDataBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_result_member, root, attachToRoot, component);
   }

   @Deprecated
   public static ViewDataBindingBase inflate(LayoutInflater inflater, Object component) {
      // Inflating with no parent and attachToRoot false means the root view gets no layout params
      // from a parent.
      return (ViewDataBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_room_result_member, null, false, component);
   }

   public RoomPlayer getItem() {
      return this.item;
   }

   public abstract void setItem(RoomPlayer item);
}
