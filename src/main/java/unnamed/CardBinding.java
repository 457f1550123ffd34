package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Holds typed references to the card layout's views, assigned once in the constructor.
 */
public abstract class CardBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final ConstraintLayout clickArea;

  public final TaurusTextView tvName;

  public final TaurusTextView tvDesc;

  public final TaurusTextView valueView;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout clickArea, TaurusTextView tvName,
      TaurusTextView tvDesc, TaurusTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.clickArea = clickArea;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.valueView = valueView;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads use the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  public static CardBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach, so the root view gets no layout params from a parent.
    return (CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_medal, null, false, component);
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // This layout id is shared by every inflate and bind overload; keep them identical.
    return (CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_medal, root, attachToRoot, component);
  }

  public static CardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for use by generated code that must have its own DataBindingComponent instance. This is not intended for use by application developers. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static CardBinding bind(View view, Object component) {
    // Binds an already inflated view rather than inflating a new one.
    return (CardBinding)ViewDataBinding.bind(component, view, R.layout.card_diary_medal);
  }
}
