/*
 * Gives typed, non-null references to the views of the fragment_festival_activity layout. inflate
 * creates the layout and hands its root to bind. bind looks up each of the fourteen child views by
 * id in a fixed order and, if all are present, builds the binding through the private constructor.
 * The first id that cannot be found stops the lookup and is reported by its resource name in a
 * NullPointerException, so a binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.ScheduleEquipLayout2;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentFestivalActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flHandsUp;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivStatusBg1;
    @NonNull
    public final ImageView ivStatusBg2;
    @NonNull
    public final ImageView ivStatusBg3;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final ScheduleEquipLayout2 layoutEquip;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final ConstraintLayout relativeLayout2;
    @NonNull
    public final TextView tvContentDes;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvStatusLine;
    @NonNull
    public final TextView tvTag1;
    @NonNull
    public final TextView tvTag2;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private FragmentFestivalActivityBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout flHandsUp, @NonNull ImageView ivBg, @NonNull ImageView ivStatusBg1,
                                            @NonNull ImageView ivStatusBg2,
                                            @NonNull ImageView ivStatusBg3,
                                            @NonNull ImageView ivThumb,
                                            @NonNull ScheduleEquipLayout2 layoutEquip,
                                            @NonNull StyledPlayerView playerView, @NonNull ConstraintLayout relativeLayout2,
                                            @NonNull TextView tvContentDes,
                                            @NonNull TextView tvContentTitle,
                                            @NonNull TextView tvStatusLine, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
        this.rootView = rootView;
        this.flHandsUp = flHandsUp;
        this.ivBg = ivBg;
        this.ivStatusBg1 = ivStatusBg1;
        this.ivStatusBg2 = ivStatusBg2;
        this.ivStatusBg3 = ivStatusBg3;
        this.ivThumb = ivThumb;
        this.layoutEquip = layoutEquip;
        this.playerView = playerView;
        this.relativeLayout2 = relativeLayout2;
        this.tvContentDes = tvContentDes;
        this.tvContentTitle = tvContentTitle;
        this.tvStatusLine = tvStatusLine;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, not any parent it was attached to.
        return this.rootView;
    }

    @NonNull
    public static FragmentFestivalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFestivalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what bind needs; the parent, when present, still supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_festival_activity, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; passing true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFestivalActivityBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the missing view.
        int id;
        // Each break leaves the block early and falls through to the exception below; only a full
        // run of lookups reaches the return.
        missingId: {
            id = R.id.fl_hands_up;
            // findChildViewById skips rootView itself, so the root cannot stand in for a child
            // that shares its id.
            FrameLayout flHandsUp = ViewBindings.findChildViewById(rootView, id);
            if (flHandsUp == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_status_bg_1;
            ImageView ivStatusBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusBg1 == null) {
                break missingId;
            }

            id = R.id.iv_status_bg_2;
            ImageView ivStatusBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusBg2 == null) {
                break missingId;
            }

            id = R.id.iv_status_bg_3;
            ImageView ivStatusBg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusBg3 == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layout_equip;
            ScheduleEquipLayout2 layoutEquip = ViewBindings.findChildViewById(rootView, id);
            if (layoutEquip == null) {
                break missingId;
            }

            id = R.id.player_view;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_content_des;
            TextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
            if (tvContentDes == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_status_line;
            TextView tvStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusLine == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            // tv_tag2 is the last lookup; getting past it means all fourteen views were found.
            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentFestivalActivityBinding((ConstraintLayout) rootView, flHandsUp, ivBg,
                    ivStatusBg1, ivStatusBg2, ivStatusBg3, ivThumb, layoutEquip, playerView,
                    relativeLayout2, tvContentDes, tvContentTitle, tvStatusLine, tvTag1, tvTag2);
        }
        // Turns the numeric id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
