/*
 * Abstract data-binding class that exposes the views of the dynamic_plan_card layout as final
 * fields. These are a constraint container, two images with an overlap view, and a bottom row
 * holding two text views. Each static bind and inflate method casts whatever the library's bind or
 * inflate routine builds for that layout id. The overloads without a component argument pass the
 * default binding component. A concrete subclass must supply the views through the protected
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class ImageOverlapBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   public final ImageView leftImage;
   public final ImageOverlapView overlapView;
   public final ImageView rightImage;
   public final LinearLayout bottomLayout;
   public final TextView primaryText;
   public final TextView secondaryText;

   /**
    * The argument order differs from the field order: rightImage comes before overlapView here.
    */
   protected ImageOverlapBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView leftImage, ImageView rightImage, ImageOverlapView overlapView, LinearLayout bottomLayout, TextView primaryText, TextView secondaryText) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.overlapView = overlapView;
      this.bottomLayout = bottomLayout;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   public static ImageOverlapBinding bind(View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   public static ImageOverlapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ImageOverlapBinding bind(View view, Object component) {
      // The layout id selects the binding the library builds, and the cast assumes it is this
      // class.
      return (ImageOverlapBinding)ViewDataBinding.bind(component, view, R.layout.dynamic_plan_card);
   }

   @Deprecated
   public static ImageOverlapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
      return (ImageOverlapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_plan_card, root, attachToRoot, component);
   }

   public static ImageOverlapBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ImageOverlapBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and without attaching, so no parent layout params are applied.
      return (ImageOverlapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_plan_card, null, false, component);
   }
}
