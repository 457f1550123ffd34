package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

/**
 * Base binding for layout layout_ai_coach_chat_push, as the data-binding compiler writes it:
 * the coach's avatar, name and push text.
 */
public abstract class AiCoachChatPushBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvAlert;

    protected AiCoachChatPushBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.TextView tvName
        , android.widget.TextView tvAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvAlert = tvAlert;
    }

    @NonNull
    public static AiCoachChatPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AiCoachChatPushBinding>inflateInternal(inflater, R.layout.layout_ai_coach_chat_push, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
