/*
 * Data-binding holder for the holder_rob_mirror layout. It exposes its PlanHorizontalRecycler as a
 * final view and carries a PlaygroundRobMirrorItemModel slot. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component to the corresponding
 * deprecated overload that takes one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.model.PlaygroundRobMirrorItemModel;
import com.sysato.taurus.ui.main.widget.PlanHorizontalRecycler;

public abstract class RobMirrorBinding extends ViewDataBinding {
  public final PlanHorizontalRecycler recycler;

  /**
   * Protected so a subclass's setItemModel can store into it. getItemModel returns null until it
   * is assigned.
   */
  protected PlaygroundRobMirrorItemModel itemModel;

  protected RobMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlanHorizontalRecycler recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setItemModel(PlaygroundRobMirrorItemModel itemModel);

  public PlaygroundRobMirrorItemModel getItemModel() {
    return itemModel;
  }

  public static RobMirrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobMirrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated holder view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_rob_mirror, root, attachToRoot, component);
  }

  public static RobMirrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobMirrorBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and no attach give a detached root view, with no parent layout params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_rob_mirror, null, false, component);
  }

  public static RobMirrorBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobMirrorBinding bind(View view, Object component) {
    // The cast holds only for views whose layout is holder_rob_mirror, the id passed here.
    return (RobMirrorBinding) ViewDataBinding.bind(component, view, R.layout.holder_rob_mirror);
  }
}
