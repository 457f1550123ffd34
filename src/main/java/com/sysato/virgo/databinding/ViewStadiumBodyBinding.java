package com.sysato.virgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.emptyailibrary.ui.widget.avatar.BodyView;
import com.sysato.virgo.R;

/**
 * View binding of view_stadium_body: one player's body with its rank light and stage background.
 */
public final class ViewStadiumBodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BodyView bodyView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivRank;

    private ViewStadiumBodyBinding(@NonNull View rootView, @NonNull BodyView bodyView, @NonNull ImageView ivBg, @NonNull ImageView ivRank) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.ivBg = ivBg;
        this.ivRank = ivRank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStadiumBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStadiumBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_stadium_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStadiumBodyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.body_view;
            BodyView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }
            return new ViewStadiumBodyBinding(rootView, bodyView, ivBg, ivRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
