package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;

/**
 * Binding for layout item_style_message, as the data-binding compiler writes the abstract class: its
 * one variable, viewModel; the message holders look their views up themselves.
 */
public abstract class ItemStyleMessageBinding extends ViewDataBinding {

    @Nullable
    protected MessageViewModel mViewModel;

    protected ItemStyleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }
}
