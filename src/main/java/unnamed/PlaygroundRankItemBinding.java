/*
 * Data-binding base class for the dialog_playground_friend layout. It exposes a titleBar view, a
 * rankText view and one bindable variable, itemModel. Subclasses implement setItemModel;
 * getItemModel only returns the protected field. The static inflate and bind factories without a
 * component argument forward to the deprecated overloads using
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.model.PlaygroundRankItemModel;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class PlaygroundRankItemBinding extends ViewDataBinding {
  public final CommonBottomDialogTitle titleBar;

  public final TextView rankText;

  protected PlaygroundRankItemModel itemModel;

  /**
   * The views are assigned once here, in the order the subclass passes them.
   */
  protected PlaygroundRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBottomDialogTitle titleBar, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.rankText = rankText;
  }

  /**
   * Whether setting the model updates rankText depends on the subclass implementation.
   */
  public abstract void setItemModel(PlaygroundRankItemModel itemModel);

  public PlaygroundRankItemModel getItemModel() {
    return this.itemModel;
  }

  public static PlaygroundRankItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaygroundRankItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates dialog_playground_friend under root, for layout parameters, and
    // adds it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_playground_friend, root, attachToRoot, bindingComponent);
  }

  public static PlaygroundRankItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaygroundRankItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_playground_friend, null, false, bindingComponent);
  }

  public static PlaygroundRankItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaygroundRankItemBinding bind(View view, Object bindingComponent) {
    // The cast assumes view is the root of a dialog_playground_friend layout.
    return (PlaygroundRankItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_playground_friend);
  }
}
