/*
 * Binds the item_together_user_head layout. bind looks up four required children under a
 * ConstraintLayout root and wraps them. Both inflate overloads inflate the layout and then
 * delegate to bind.
 */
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

public final class TogetherUserHeadBinding
        implements ViewBinding {
    public final ImageView ivCoach;
    public final TextView tvRoomHost;
    private final ConstraintLayout rootView;
    public final TextView tvUserReady;
    public final ImageView ivUserAvatar;

    private TogetherUserHeadBinding(ConstraintLayout rootView, ImageView ivCoach, ImageView ivUserAvatar, TextView tvRoomHost, TextView tvUserReady) {
        this.rootView = rootView;
        this.ivCoach = ivCoach;
        this.ivUserAvatar = ivUserAvatar;
        this.tvRoomHost = tvRoomHost;
        this.tvUserReady = tvUserReady;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. id always holds the ID just
     * searched, so the exception names exactly the first missing view.
     */
    public static TogetherUserHeadBinding bind(View view) {
        int id = R.id.iv_coach;
        ImageView ivCoach = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCoach != null) {
            ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_user_avatar);
            if (ivUserAvatar != null) {
                id = R.id.tv_room_host;
                TextView tvRoomHost = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRoomHost != null) {
                    TextView tvUserReady = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_user_ready);
                    if (tvUserReady != null) {
                        // The root itself is cast to ConstraintLayout, so a root of any other type
                        // throws ClassCastException.
                        return new TogetherUserHeadBinding((ConstraintLayout) view, ivCoach, ivUserAvatar, tvRoomHost, tvUserReady);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TogetherUserHeadBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params on the XML root are not resolved against any
        // container, and the view stays unattached.
        return TogetherUserHeadBinding.inflate(inflater, null, false);
    }

    public static TogetherUserHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout root, not the
        // parent, and then adds it by hand. parent must be non-null whenever attachToParent is
        // true.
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
