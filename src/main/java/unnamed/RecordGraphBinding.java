package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.record.RecordGraphView;
import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Abstract binding holding a text view and a RecordGraphView, with a BaseViewModel variable.
 */
public abstract class RecordGraphBinding extends ViewDataBinding {
  public final TextView textView;

  public final RecordGraphView graphView;

  protected RecordGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecordGraphView graphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.graphView = graphView;
  }

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected BaseViewModel mViewModel;

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload using DataBindingUtil's default component.
   */
  public static RecordGraphBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecordGraphBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordGraphBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every factory here uses the same layout id, so changing it in one place means changing it in
    // all.
    return ViewDataBinding.<RecordGraphBinding>inflateInternal(inflater, R.layout.item_graph_record, root, attachToRoot, component);
  }

  @Deprecated
  public static RecordGraphBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RecordGraphBinding>inflateInternal(inflater, R.layout.item_graph_record, null, false, component);
  }

  public static RecordGraphBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordGraphBinding bind(View view, Object component) {
    // The view passed in must come from the layout with this id.
    return (RecordGraphBinding)ViewDataBinding.bind(component, view, R.layout.item_graph_record);
  }
}
