package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

/**
 * View binding for item_together_user_head. All four child views are required.
 */
public final class TogetherUserHeadBinding
        implements ViewBinding {
    public final ImageView coachImage;
    public final TextView roomHostText;
    private final ConstraintLayout rootView;
    public final TextView userReadyText;
    public final ImageView userAvatar;

    private TogetherUserHeadBinding(ConstraintLayout rootView, ImageView coachImage, ImageView userAvatar, TextView roomHostText, TextView userReadyText) {
        this.rootView = rootView;
        this.coachImage = coachImage;
        this.userAvatar = userAvatar;
        this.roomHostText = roomHostText;
        this.userReadyText = userReadyText;
    }

    /**
     * id is reassigned before each lookup, including inside the call arguments, so the exception
     * names the view whose lookup failed.
     */
    public static TogetherUserHeadBinding bind(View view) {
        int id = R.id.iv_coach;
        ImageView coachImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (coachImage != null) {
            ImageView userAvatar = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_user_avatar);
            if (userAvatar != null) {
                id = R.id.tv_room_host;
                TextView roomHostText = (TextView) ViewBindings.findChildViewById(view, id);
                if (roomHostText != null) {
                    TextView userReadyText = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_user_ready);
                    if (userReadyText != null) {
                        // Throws ClassCastException if view is not a ConstraintLayout.
                        return new TogetherUserHeadBinding((ConstraintLayout) view, coachImage, userAvatar, roomHostText, userReadyText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TogetherUserHeadBinding inflate(LayoutInflater inflater) {
        return TogetherUserHeadBinding.inflate(inflater, null, false);
    }

    public static TogetherUserHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's own root is bound. parent, if non-null, only supplies
        // layout params before the optional addView.
        View view = inflater.inflate(R.layout.item_together_user_head, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TogetherUserHeadBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
