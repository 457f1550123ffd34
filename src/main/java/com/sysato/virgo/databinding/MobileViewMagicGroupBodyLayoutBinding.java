package com.sysato.virgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.together.stage.MagicGroupBodyView;

/**
 * View binding of mobile_view_magic_group_body_layout: the magic-group stage with three bodies.
 */
public final class MobileViewMagicGroupBodyLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout bodyLayout;

    @NonNull
    public final ImageView ivStageBodyBg;

    @NonNull
    public final MagicGroupBodyView left;

    @NonNull
    public final MagicGroupBodyView left2;

    @NonNull
    public final MagicGroupBodyView middle;

    @NonNull
    public final MagicGroupBodyView right;

    @NonNull
    public final MagicGroupBodyView right2;

    private MobileViewMagicGroupBodyLayoutBinding(@NonNull View rootView, @NonNull FrameLayout bodyLayout, @NonNull ImageView ivStageBodyBg, @NonNull MagicGroupBodyView left, @NonNull MagicGroupBodyView left2, @NonNull MagicGroupBodyView middle, @NonNull MagicGroupBodyView right, @NonNull MagicGroupBodyView right2) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.ivStageBodyBg = ivStageBodyBg;
        this.left = left;
        this.left2 = left2;
        this.middle = middle;
        this.right = right;
        this.right2 = right2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MobileViewMagicGroupBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileViewMagicGroupBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mobile_view_magic_group_body_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are looked up under rootView, which may be the layout's root or a view the layout
     * was inflated into; a missing view throws with its id's name.
     */
    @NonNull
    public static MobileViewMagicGroupBodyLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body_layout;
            FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.iv_stage_body_bg;
            ImageView ivStageBodyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStageBodyBg == null) {
                break missingId;
            }

            id = R.id.left;
            MagicGroupBodyView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.middle;
            MagicGroupBodyView middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.right;
            MagicGroupBodyView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.left2;
            MagicGroupBodyView left2 = ViewBindings.findChildViewById(rootView, id);
            if (left2 == null) {
                break missingId;
            }

            id = R.id.right2;
            MagicGroupBodyView right2 = ViewBindings.findChildViewById(rootView, id);
            if (right2 == null) {
                break missingId;
            }

            return new MobileViewMagicGroupBodyLayoutBinding(rootView, bodyLayout, ivStageBodyBg, left, left2, middle, right, right2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
