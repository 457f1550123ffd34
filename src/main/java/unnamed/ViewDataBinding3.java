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
 * CardItemBinding maps, and its variables.
 */
public abstract class ViewDataBinding3 extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView livingView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView coverImg;

    @NonNull
    public final android.widget.ImageView userNickname;

    @NonNull
    public final android.widget.LinearLayout avatar;

    @NonNull
    public final android.widget.TextView desc;

    @NonNull
    public final android.widget.TextView action;

    protected ViewDataBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_base.widget.SafeLottieAnimationView livingView,
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.ImageView coverImg,
            android.widget.ImageView userNickname,
            android.widget.LinearLayout avatar,
            android.widget.TextView desc,
            android.widget.TextView action) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livingView = livingView;
        this.rootView = rootView;
        this.coverImg = coverImg;
        this.userNickname = userNickname;
        this.avatar = avatar;
        this.desc = desc;
        this.action = action;
    }

}
