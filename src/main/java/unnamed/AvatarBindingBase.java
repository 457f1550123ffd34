package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * AvatarNameBinding maps, and its variables.
 */
public abstract class AvatarBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView;

    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
