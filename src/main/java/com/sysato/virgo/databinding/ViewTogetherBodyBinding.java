package com.sysato.virgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.widget.UserBodyView;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

/**
 * View binding of view_together_body: one player's body on the together stage.
 */
public final class ViewTogetherBodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout bodyContainer;

    @NonNull
    public final ImageView bodyGlow;

    @NonNull
    public final ImageView bodyImage;

    @NonNull
    public final ImageView bodyShadow;

    @NonNull
    public final FontDelegateLottieAnimationView ivBodyBg;

    @NonNull
    public final FontDelegateLottieAnimationView lvScoreIncreased;

    @NonNull
    public final UserBodyView viewBody;

    @NonNull
    public final ViewSwitcher vsUser;

    private ViewTogetherBodyBinding(@NonNull View rootView, @NonNull FrameLayout bodyContainer, @NonNull ImageView bodyGlow, @NonNull ImageView bodyImage, @NonNull ImageView bodyShadow, @NonNull FontDelegateLottieAnimationView ivBodyBg, @NonNull FontDelegateLottieAnimationView lvScoreIncreased, @NonNull UserBodyView viewBody, @NonNull ViewSwitcher vsUser) {
        this.rootView = rootView;
        this.bodyContainer = bodyContainer;
        this.bodyGlow = bodyGlow;
        this.bodyImage = bodyImage;
        this.bodyShadow = bodyShadow;
        this.ivBodyBg = ivBodyBg;
        this.lvScoreIncreased = lvScoreIncreased;
        this.viewBody = viewBody;
        this.vsUser = vsUser;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTogetherBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTogetherBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_together_body, parent, false);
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
    public static ViewTogetherBodyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body_container;
            FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.body_glow;
            ImageView bodyGlow = ViewBindings.findChildViewById(rootView, id);
            if (bodyGlow == null) {
                break missingId;
            }

            id = R.id.body_image;
            ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
            if (bodyImage == null) {
                break missingId;
            }

            id = R.id.body_shadow;
            ImageView bodyShadow = ViewBindings.findChildViewById(rootView, id);
            if (bodyShadow == null) {
                break missingId;
            }

            id = R.id.iv_body_bg;
            FontDelegateLottieAnimationView ivBodyBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBodyBg == null) {
                break missingId;
            }

            id = R.id.lv_score_increased;
            FontDelegateLottieAnimationView lvScoreIncreased = ViewBindings.findChildViewById(rootView, id);
            if (lvScoreIncreased == null) {
                break missingId;
            }

            id = R.id.view_body;
            UserBodyView viewBody = ViewBindings.findChildViewById(rootView, id);
            if (viewBody == null) {
                break missingId;
            }

            id = R.id.vs_user;
            ViewSwitcher vsUser = ViewBindings.findChildViewById(rootView, id);
            if (vsUser == null) {
                break missingId;
            }

            return new ViewTogetherBodyBinding(rootView, bodyContainer, bodyGlow, bodyImage, bodyShadow, ivBodyBg, lvScoreIncreased, viewBody, vsUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
