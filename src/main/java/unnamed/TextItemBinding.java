/*
 * Abstract binding for the item_challenge_text layout, with one TextView and a SpacingItem
 * variable that subclasses store in mTextItem through setTextItem. The shorter static factories
 * supply DataBindingUtil's default component to the deprecated overloads that inflate or bind the
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

  public final TextView textView;

  /**
   * Read by getTextItem; null until assigned.
   */
  protected SpacingItem mTextItem;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setTextItem(SpacingItem textItem);

  public SpacingItem getTextItem() {
    return mTextItem;
  }

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TextItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                        boolean attachToRoot, Object component) {
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.item_challenge_text, root, attachToRoot, component);
  }

  @Deprecated
  public static TextItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.item_challenge_text, null, false, component);
  }

  @Deprecated
  public static TextItemBinding bind(View view, Object component) {
    // The view must come from item_challenge_text for this cast to hold.
    return (TextItemBinding) ViewDataBinding.bind(component, view, R.layout.item_challenge_text);
  }
}
