package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;

/**
 * View binding of item_round_player: one player's head in a together round's summary.
 */
public final class ItemRoundPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCoach;

    @NonNull
    public final View vMore;

    private ItemRoundPlayerBinding(@NonNull View rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCoach, @NonNull View vMore) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCoach = ivCoach;
        this.vMore = vMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_round_player, null, false));
    }

    /**
     * A missing view throws with its id's name.
     */
    @NonNull
    public static ItemRoundPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_coach;
            ImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
            if (ivCoach == null) {
                break missingId;
            }

            id = R.id.v_more;
            View vMore = ViewBindings.findChildViewById(rootView, id);
            if (vMore == null) {
                break missingId;
            }

            return new ItemRoundPlayerBinding(rootView, ivAvatar, ivCoach, vMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
