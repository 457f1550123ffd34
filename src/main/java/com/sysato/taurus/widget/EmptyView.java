/*
 * Shows a centered, vertical placeholder with an image above a description, inflated into this
 * LinearLayout. Its content comes either from two resource attributes read at construction or,
 * later, from setEmptyData.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sysato.taurus.R;

public class EmptyView extends LinearLayout {

    private ImageView mImage;
    private TextView mDescription;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index within the EmptyView styleable: index 1 holds the image
        // resource and index 0 the description string resource. Each reads as 0 when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);
        int imageId = typedArray.getResourceId(1, 0);
        int descriptionId = typedArray.getResourceId(0, 0);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        View view = LinearLayout.inflate(context, R.layout.layout_empty_view, this);
        mImage = view.findViewById(R.id.iv_empty_image);
        mDescription = view.findViewById(R.id.tv_empty_description);
        // Both resources must be present. If either is 0, neither is applied and the inflated
        // views keep their layout content.
        if (imageId != 0 && descriptionId != 0) {
            mImage.setImageResource(imageId);
            mDescription.setText(descriptionId);
        }

        typedArray.recycle();
    }

    /**
     * Replaces both parts at runtime, taking the description as a plain string rather than a
     * resource id.
     */
    public void setEmptyData(@DrawableRes int icon, String text) {
        mImage.setImageResource(icon);
        mDescription.setText(text);
    }

}
