/*
 * Data-binding base for the barrage_item layout. It holds the inflated image, text and divider
 * views and the bound event item. Each factory without a component argument passes
 * DataBindingUtil's default component to the matching deprecated overload. That overload calls
 * ViewDataBinding's inflateInternal or bind with R.layout.barrage_item. setItem is left abstract
 * for a subclass, and getItem only returns mItem, which nothing in this class assigns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeBarrageEntity;

public abstract class BarrageItemBinding extends ViewDataBinding {
  public final View dividerView;

  public final ImageView imageView;

  public final TextView textView;

  protected HomeBarrageEntity.Event mItem;

  protected BarrageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    // The last constructor parameter, named view, becomes dividerView.
    this.dividerView = view;
  }

  public abstract void setItem(HomeBarrageEntity.Event item);

  public HomeBarrageEntity.Event getItem() {
    return mItem;
  }

  public static BarrageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BarrageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarrageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BarrageItemBinding>inflateInternal(inflater, R.layout.barrage_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BarrageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the root gets no layout params from a parent.
    return ViewDataBinding.<BarrageItemBinding>inflateInternal(inflater, R.layout.barrage_item, null, false, component);
  }

  public static BarrageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * Use the <code>DataBindingComponent</code> class instead.
   */
  @Deprecated
  public static BarrageItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from barrage_item.
    return (BarrageItemBinding)ViewDataBinding.bind(component, view, R.layout.barrage_item);
  }
}
