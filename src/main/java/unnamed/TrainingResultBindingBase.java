package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_taking_picture, as the data-binding compiler writes the abstract class: the views with ids
 * that TrainingResultBinding maps, and its variables.
 */
public abstract class TrainingResultBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView animationView;

    @NonNull
    public final androidx.constraintlayout.widget.Group cameraGroup;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout12;

    @NonNull
    public final androidx.constraintlayout.widget.Group group20;

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView ivAvatar;

    @NonNull
    public final android.widget.ImageView pictureImage;

    @NonNull
    public final androidx.constraintlayout.widget.Group pictureGroup;

    @NonNull
    public final android.widget.RelativeLayout rlQr;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.CustomSpannableTextView tvTitle;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView valueText;

    @NonNull
    public final android.widget.TextView rareText;

    @NonNull
    public final android.widget.TextView groupB;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView durationView;

    @NonNull
    public final android.widget.TextView dateView;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.view.View vCamera;

    @NonNull
    public final android.view.View vLayer;

    @NonNull
    public final android.view.View vPicture;

    @NonNull
    public final android.view.View vTakeCamera;

    @NonNull
    public final android.view.View btnTakePicture;

    @NonNull
    public final android.view.View mirrorTip;

    @NonNull
    public final android.view.View shareLayout;

    @NonNull
    public final android.view.View shareText;

    @NonNull
    public final android.view.View takingLayout;

    @Nullable
    protected CourseSummaryViewModel viewModel;

    protected TrainingResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.SafeLottieAnimationView animationView,
            androidx.constraintlayout.widget.Group cameraGroup,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout12,
            androidx.constraintlayout.widget.Group group20,
            com.sysato.taurus_common.widget.ImageOverlapView ivAvatar,
            android.widget.ImageView pictureImage,
            androidx.constraintlayout.widget.Group pictureGroup,
            android.widget.RelativeLayout rlQr,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.sysato.taurus_common.widget.CustomSpannableTextView tvTitle,
            android.widget.TextView titleText,
            com.sysato.taurus_base.widget.SysatoNumberView valueText,
            android.widget.TextView rareText,
            android.widget.TextView groupB,
            com.sysato.taurus_base.widget.SysatoNumberView durationView,
            android.widget.TextView dateView,
            android.widget.TextView labelText,
            android.view.View vCamera,
            android.view.View vLayer,
            android.view.View vPicture,
            android.view.View vTakeCamera,
            android.view.View btnTakePicture,
            android.view.View mirrorTip,
            android.view.View shareLayout,
            android.view.View shareText,
            android.view.View takingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cameraGroup = cameraGroup;
        this.constraintLayout12 = constraintLayout12;
        this.group20 = group20;
        this.ivAvatar = ivAvatar;
        this.pictureImage = pictureImage;
        this.pictureGroup = pictureGroup;
        this.rlQr = rlQr;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rareText = rareText;
        this.groupB = groupB;
        this.durationView = durationView;
        this.dateView = dateView;
        this.labelText = labelText;
        this.vCamera = vCamera;
        this.vLayer = vLayer;
        this.vPicture = vPicture;
        this.vTakeCamera = vTakeCamera;
        this.btnTakePicture = btnTakePicture;
        this.mirrorTip = mirrorTip;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.takingLayout = takingLayout;
    }

    public abstract void setViewModel(@Nullable CourseSummaryViewModel viewModel);

    @Nullable
    public CourseSummaryViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TrainingResultBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TrainingResultBindingBase>inflateInternal(inflater, R.layout.fragment_taking_picture, root, attachToRoot, null);
    }

    @NonNull
    public static TrainingResultBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TrainingResultBindingBase>inflateInternal(inflater, R.layout.fragment_taking_picture, null, false, null);
    }

    public static TrainingResultBindingBase bind(@NonNull View view) {
        return (TrainingResultBindingBase) bind(null, view, R.layout.fragment_taking_picture);
    }
}
