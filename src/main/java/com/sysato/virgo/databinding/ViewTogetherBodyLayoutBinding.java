package com.sysato.virgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.together.stage.TogetherBodyView;

/**
 * View binding of view_together_body_layout: the stage with its middle, left and right bodies.
 */
public final class ViewTogetherBodyLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TogetherBodyView bodyLeft;

    @NonNull
    public final TogetherBodyView bodyMiddle;

    @NonNull
    public final TogetherBodyView bodyRight;

    @NonNull
    public final ImageView ivStageBodyBg;

    private ViewTogetherBodyLayoutBinding(@NonNull View rootView, @NonNull TogetherBodyView bodyLeft, @NonNull TogetherBodyView bodyMiddle, @NonNull TogetherBodyView bodyRight, @NonNull ImageView ivStageBodyBg) {
        this.rootView = rootView;
        this.bodyLeft = bodyLeft;
        this.bodyMiddle = bodyMiddle;
        this.bodyRight = bodyRight;
        this.ivStageBodyBg = ivStageBodyBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTogetherBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTogetherBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_together_body_layout, parent, false);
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
    public static ViewTogetherBodyLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body_left;
            TogetherBodyView bodyLeft = ViewBindings.findChildViewById(rootView, id);
            if (bodyLeft == null) {
                break missingId;
            }

            id = R.id.body_middle;
            TogetherBodyView bodyMiddle = ViewBindings.findChildViewById(rootView, id);
            if (bodyMiddle == null) {
                break missingId;
            }

            id = R.id.body_right;
            TogetherBodyView bodyRight = ViewBindings.findChildViewById(rootView, id);
            if (bodyRight == null) {
                break missingId;
            }

            id = R.id.iv_stage_body_bg;
            ImageView ivStageBodyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStageBodyBg == null) {
                break missingId;
            }

            return new ViewTogetherBodyLayoutBinding(rootView, bodyLeft, bodyMiddle, bodyRight, ivStageBodyBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
