/*
 * Holds typed references to nineteen views of the fragment_multi_devicev2 layout together with two
 * bindable variables, a DeviceListViewModel and a DeviceListItemViewModel. inflate builds the view
 * tree and bind wraps one already inflated from that layout. Either route goes through
 * ViewDataBinding, which creates the concrete subclass that fills the final fields through the
 * constructor here and implements both setters. Each getter returns its own protected field, which
 * stays null until the subclass assigns it. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class TrainingDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TaurusTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TaurusTextView noteText;

    @NonNull
    public final TextView tagText;

    @Bindable
    protected DeviceListViewModel viewModel;

    /**
     * Kept separately from viewModel, so a binding may hold either one, both or neither.
     */
    @Bindable
    protected DeviceListItemViewModel itemViewModel;

    protected TrainingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView timeText
        , RecyclerView recyclerView
        , ImageView coverImage
        , View divider
        , RelativeLayout headerLayout
        , LinearLayout infoLayout
        , TextView countText
        , LinearLayout footerLayout
        , RelativeLayout leftLayout
        , RelativeLayout rightLayout
        , TextView leftText
        , TextView rightText
        , TaurusTextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView unitText
        , TaurusTextView noteText
        , TextView tagText
    ) {
        // Parameters arrive in the order the fields are declared. Many share the TextView,
        // RelativeLayout or TaurusTextView type, so a swapped pair still compiles and stores the
        // wrong view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.recyclerView = recyclerView;
        this.coverImage = coverImage;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.tagText = tagText;
    }

    /**
     * Implemented by the concrete subclass; getViewModel only reads the protected field this
     * setter assigns.
     */
    public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);

    @Nullable
    public DeviceListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Set independently of setViewModel; calling one leaves the other variable as it was in this
     * class.
     */
    public abstract void setItemViewModel(@Nullable DeviceListItemViewModel itemViewModel);

    @Nullable
    public DeviceListItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    @NonNull
    public static TrainingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflated binding. With a non-null root and attachToRoot true, the tree is also
        // added to root.
        return (TrainingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multi_devicev2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation with a null root and false, so the caller must add the returned root
        // view to a parent.
        return (TrainingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multi_devicev2, null, false, bindingComponent);
    }

    public static TrainingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_multi_devicev2 tree for the lookup and cast to
        // succeed.
        return (TrainingDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_multi_devicev2);
    }
}
