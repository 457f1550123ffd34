/*
 * Abstract data-binding class for an image-detail item whose layout holds an error image, a
 * PhotoView, a progress bar and two subsampling scale views. Its layout id comes from the imported
 * taurus_common R class. The static bind and inflate overloads route through DataBindingUtil's
 * default component and ViewDataBinding before casting to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sysato.taurus_common.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemImageDetailBinding extends ViewDataBinding {

    @NonNull

    public final ImageView errorView;

    @NonNull

    public final PhotoView photoView;

    @NonNull

    public final ProgressBar progress;

    @NonNull

    public final SubsamplingScaleImageView scaleImageView;

    /**
     * A second SubsamplingScaleImageView with its own field, so callers can drive it separately
     * from scaleImageView.
     */
    @NonNull

    public final SubsamplingScaleImageView scaleImageViewThumb;

    /**
     * The two scale views share a type, so only their position in this argument list tells them
     * apart; the generated subclass must keep that order.
     */
    protected ItemImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView errorView, PhotoView photoView, ProgressBar progress, SubsamplingScaleImageView scaleImageView, SubsamplingScaleImageView scaleImageViewThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.photoView = photoView;
        this.progress = progress;
        this.scaleImageView = scaleImageView;
        this.scaleImageViewThumb = scaleImageViewThumb;
    }

    @NonNull
    public static ItemImageDetailBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ItemImageDetailBinding bind(@NonNull View view, @Nullable Object component) {

        // Binds an already-inflated view tree; a view from another layout yields a binding that
        // fails this cast.
        return (ItemImageDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_image_detail);

    }

    @Deprecated
    @NonNull
    public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // An explicit component replaces the default one, and null is allowed; with attachToRoot
        // true the view is added to root.
        return (ItemImageDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_detail, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Behaves like the four-argument form with no parent and no attachment.
        return (ItemImageDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_detail, null, false, component);

    }
}
