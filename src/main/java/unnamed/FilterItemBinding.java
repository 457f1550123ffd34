/*
 * Declares the binding type for a filter item layout that exposes no views and carries one
 * ContentFilter.Filter.FieldValue. Every static factory resolves to
 * R.layout.main_official_tab_view. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.ContentFilter;

public abstract class FilterItemBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setItem; getItem returns it unchanged, which is null until it is
   * set.
   */
  protected ContentFilter.Filter.FieldValue mItem;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FilterItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(ContentFilter.Filter.FieldValue entity);

  public ContentFilter.Filter.FieldValue getItem() {
    return this.mItem;
  }

  @Deprecated
  public static FilterItemBinding bind(View view, Object component) {
    return (FilterItemBinding)bind(component, view, R.layout.main_official_tab_view);
  }

  @Deprecated
  public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FilterItemBinding)inflateInternal(inflater, R.layout.main_official_tab_view, root, attachToRoot, component);
  }

  public static FilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return (FilterItemBinding)inflateInternal(inflater, R.layout.main_official_tab_view, null, false, component);
  }
}
