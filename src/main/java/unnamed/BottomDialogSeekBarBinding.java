/*
 * Data binding holder for the dialog_brightness_control layout, keeping final references to its
 * title bar, left icon and containers, seek bar, time labels and previous and next buttons. A
 * generated subclass finds those views and passes them to the protected constructor. The inflate
 * and bind overloads without a component argument read DataBindingUtil's default component and
 * forward to the deprecated overloads, which are the only ones that name the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class BottomDialogSeekBarBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle titleBar;

    public final ImageView leftIcon;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final SeekBarView seekBar;

    public final TextView currentTimeText;

    public final ImageView previousButton;

    public final ImageView nextButton;

    public final TextView totalTimeText;

    protected BottomDialogSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBottomDialogTitle titleBar, ImageView leftIcon, LinearLayout leftContainer, LinearLayout rightContainer, SeekBarView seekBar, TextView currentTimeText, ImageView previousButton, ImageView nextButton, TextView totalTimeText) {
        // The base class takes the root view and the count of observed local fields before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.leftIcon = leftIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.totalTimeText = totalTimeText;
    }

    public static BottomDialogSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read on each call, so one set later through DataBindingUtil
        // takes effect for later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomDialogSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomDialogSeekBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static BottomDialogSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id here ties this type to its XML; it appears in three calls in this class,
        // which must stay in step if the layout is renamed.
        return ViewDataBinding.<BottomDialogSeekBarBinding>inflateInternal(inflater, R.layout.dialog_brightness_control, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static BottomDialogSeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<BottomDialogSeekBarBinding>inflateInternal(inflater, R.layout.dialog_brightness_control, null, false, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static BottomDialogSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout, since the binding built is
        // chosen from the layout id.
        return (BottomDialogSeekBarBinding) ViewDataBinding.bind(component, view, R.layout.dialog_brightness_control);
    }
}
