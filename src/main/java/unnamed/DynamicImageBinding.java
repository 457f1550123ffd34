/*
 * Abstract binding for the item_dynamic_multi_graph layout that exposes its DynamicImageContainer
 * and ShapeableImageView as final fields. Subclasses pass the views in through the constructor.
 * The static inflate and bind overloads create or attach a binding: the short forms supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take an explicit
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.widget.dynamic.DynamicImageContainer;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DynamicImageBinding extends ViewDataBinding {
  public final DynamicImageContainer dynamicImageContainer;

  public final ShapeableImageView shapeImage;

  protected DynamicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicImageContainer dynamicImageContainer, ShapeableImageView shapeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicImageContainer = dynamicImageContainer;
    this.shapeImage = shapeImage;
  }

  public static DynamicImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_multi_graph, root, attachToRoot, component);
  }

  public static DynamicImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicImageBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the inflated root gets no layout parameters from a parent, and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_multi_graph, null, false, component);
  }

  public static DynamicImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicImageBinding bind(View view, Object component) {
    // The view must have been inflated from item_dynamic_multi_graph for the cast to hold.
    return (DynamicImageBinding)ViewDataBinding.bind(component, view, R.layout.item_dynamic_multi_graph);
  }
}
