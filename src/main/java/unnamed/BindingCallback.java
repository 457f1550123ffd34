/*
 * Base callback for a data binding, with empty bound and cancel hooks and a pre-bind hook
 * returning true.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

public abstract class BindingCallback<T extends ViewDataBinding> {

    public void onBound(T binding) {

    }

    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {

    }
}
