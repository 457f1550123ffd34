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
 * TitleBarBinding maps, and its variables.
 */
public abstract class BaseTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View imgAppBarBack;

    @NonNull
    public final android.widget.RelativeLayout menuMainColorBackgound;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar lineTitle;

    @NonNull
    public final android.widget.TextView menuSingleRightThird;

    @NonNull
    public final android.widget.TextView menuSingleRightSecond;

    @NonNull
    public final android.widget.TextView menuSecondTitle;

    @NonNull
    public final android.widget.TextView menuSingleRightFirst;

    @NonNull
    public final android.widget.TextView menuMainColor;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View imgAppBarBack,
            android.widget.RelativeLayout menuMainColorBackgound,
            com.sysato.taurus_common.widget.TaurusTitleBar lineTitle,
            android.widget.TextView menuSingleRightThird,
            android.widget.TextView menuSingleRightSecond,
            android.widget.TextView menuSecondTitle,
            android.widget.TextView menuSingleRightFirst,
            android.widget.TextView menuMainColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAppBarBack = imgAppBarBack;
        this.menuMainColorBackgound = menuMainColorBackgound;
        this.lineTitle = lineTitle;
        this.menuSingleRightThird = menuSingleRightThird;
        this.menuSingleRightSecond = menuSingleRightSecond;
        this.menuSecondTitle = menuSecondTitle;
        this.menuSingleRightFirst = menuSingleRightFirst;
        this.menuMainColor = menuMainColor;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

}
