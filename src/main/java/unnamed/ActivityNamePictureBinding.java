package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;

/**
 * Binding for layout activity_name_picture (nickname and avatar step of sign-up), as the
 * data-binding compiler writes the abstract class: one field per view with an id.
 */
public abstract class ActivityNamePictureBinding extends ViewDataBinding {
    @NonNull
    public final TextView avatarTip;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarDefault;

    @NonNull
    public final ImageView ivInviterAvatar;

    @NonNull
    public final LinearLayout layoutInviter;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvInviterName;

    @NonNull
    public final TextView tvUpdateAvatar;

    @Bindable
    protected BaseViewModel mViewModel;

    protected ActivityNamePictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView avatarTip
            , TextView btnNext
            , EditText etNickname
            , ImageView ivAvatar
            , ImageView ivAvatarDefault
            , ImageView ivInviterAvatar
            , LinearLayout layoutInviter
            , TextView tvInviteCode
            , TextView tvInviterName
            , TextView tvUpdateAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarTip = avatarTip;
        this.btnNext = btnNext;
        this.etNickname = etNickname;
        this.ivAvatar = ivAvatar;
        this.ivAvatarDefault = ivAvatarDefault;
        this.ivInviterAvatar = ivInviterAvatar;
        this.layoutInviter = layoutInviter;
        this.tvInviteCode = tvInviteCode;
        this.tvInviterName = tvInviterName;
        this.tvUpdateAvatar = tvUpdateAvatar;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNamePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityNamePictureBinding>inflateInternal(inflater, R.layout.activity_name_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNamePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityNamePictureBinding>inflateInternal(inflater, R.layout.activity_name_picture, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNamePictureBinding bind(@NonNull View view) {
        return (ActivityNamePictureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_name_picture);
    }
}
