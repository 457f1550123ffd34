/*
 * Binds the layout_quick_barrage_view layout, whose only exposed view is a RecyclerView, to a
 * QuickBarrageItemModel. The static bind and inflate overloads all route to ViewDataBinding with
 * that layout id, and the no-component forms pass DataBindingUtil.getDefaultComponent(). The item
 * model setter is abstract, and the getter returns the protected field that only subclass code
 * writes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.model.QuickBarrageItemModel;

public abstract class QuickBarrageItemBinding extends ViewDataBinding {
    public final RecyclerView barrageList;
    /**
     * Holds the model for getItemModel; nothing in this class writes it, so it stays null until a
     * subclass sets it.
     */
    protected QuickBarrageItemModel itemModel;

    protected QuickBarrageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView barrageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrageList = barrageList;
    }

    public static QuickBarrageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickBarrageItemBinding bind(View root, Object component) {
        // The cast succeeds only if the binding class the library builds for this layout id
        // extends QuickBarrageItemBinding.
        return (QuickBarrageItemBinding) ViewDataBinding.bind(component, root, R.layout.layout_quick_barrage_view);
    }

    public static QuickBarrageItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuickBarrageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickBarrageItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root that no container has
        // given layout parameters.
        return (QuickBarrageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_quick_barrage_view, null, false, component);
    }

    @Deprecated
    public static QuickBarrageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (QuickBarrageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_quick_barrage_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so how the model reaches barrageList or the itemModel field is left to the
     * subclass.
     */
    public abstract void setItemModel(QuickBarrageItemModel itemModel);

    public QuickBarrageItemModel getItemModel() {
        return itemModel;
    }
}
