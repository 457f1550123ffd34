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
 * ProgressCardBinding maps, and its variables.
 */
public abstract class BaseProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnCancel;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;

    @NonNull
    public final android.widget.ImageView line;

    @NonNull
    public final androidx.cardview.widget.CardView progressCardIvBg;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView progressCardLayoutIcon;

    @NonNull
    public final android.widget.ImageView progressCardLayoutContent;

    @NonNull
    public final android.widget.FrameLayout videoProgressLayout;

    protected BaseProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton btnCancel,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.constraintlayout.widget.Guideline guideline1,
            android.widget.ImageView line,
            androidx.cardview.widget.CardView progressCardIvBg,
            com.sysato.taurus_common.widget.TaurusTextView progressCardLayoutIcon,
            android.widget.ImageView progressCardLayoutContent,
            android.widget.FrameLayout videoProgressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.line = line;
        this.progressCardIvBg = progressCardIvBg;
        this.progressCardLayoutIcon = progressCardLayoutIcon;
        this.progressCardLayoutContent = progressCardLayoutContent;
        this.videoProgressLayout = videoProgressLayout;
    }

}
