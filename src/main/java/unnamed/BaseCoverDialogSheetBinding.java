/*
 * Holds the views of the base_cover_dialog_sheet layout, a CommonBottomDialogTitle and a
 * ViewPager2, plus one bindable CoverContainer variable. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component fill in DataBindingUtil's default component. A concrete subclass supplies
 * setContainer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.CoverContainer;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class BaseCoverDialogSheetBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomDialogTitle title;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Backs getContainer; nothing in this class writes it, so it stays null until the subclass's
   * setContainer stores a value.
   */
  @Bindable
  protected CoverContainer mContainer;

  /**
   * The two view references arrive already resolved from the root view, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected BaseCoverDialogSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomDialogTitle title, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.pager = pager;
  }

  public abstract void setContainer(@Nullable CoverContainer container);

  @Nullable
  public CoverContainer getContainer() {
    return mContainer;
  }

  @NonNull
  public static BaseCoverDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseCoverDialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCoverDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root no parent
    // supplies layout parameters.
    return ViewDataBinding.<BaseCoverDialogSheetBinding>inflateInternal(inflater, R.layout.base_cover_dialog_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseCoverDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseCoverDialogSheetBinding>inflateInternal(inflater, R.layout.base_cover_dialog_sheet, null, false, component);
  }

  public static BaseCoverDialogSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCoverDialogSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from base_cover_dialog_sheet, the layout id passed
    // to ViewDataBinding.bind.
    return (BaseCoverDialogSheetBinding)bind(component, view, R.layout.base_cover_dialog_sheet);
  }
}
