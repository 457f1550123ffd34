/*
 * Animates each number in the view's text from zero up to its original value. dance() captures the
 * text, collects each unsigned decimal match into originalValues and swaps each match for an @@@
 * placeholder in templateText. An ObjectAnimator then drives factor from 0 to 1, and each
 * setFactor call scales every value, formats it and fills the placeholders left to right.
 * setFactor reads what dance() builds, so dance() must run first.
 */
package com.sysato.taurus_common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.taurus_common.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DancingNumberView extends AppCompatTextView {
    /**
     * Applied to one float per number, so it needs a floating-point conversion such as %.1f; the
     * default prints no decimals.
     */
    private String format = "%.0f";
    private int duration;
    private float factor;
    private ArrayList<Float> originalValues;
    private String templateText;
    private String originalText;
    private float[] currentValues;

    public DancingNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DancingNumberView);
        // Animation length in milliseconds, 1500 when the attribute is absent.
        duration = typedArray.getInteger(R.styleable.DancingNumberView_dnv_duration, 1500);
        if (typedArray.hasValue(R.styleable.DancingNumberView_dnv_format)) {
            format = typedArray.getString(R.styleable.DancingNumberView_dnv_format);
        }
        typedArray.recycle();
    }

    public void dance() {
        this.originalText = this.getText().toString();
        this.originalValues = new ArrayList<>();
        // A minus sign is not part of a match, so it stays in the template and prints before the
        // scaled value.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(this.originalText);

        while (matcher.find()) {
            this.originalValues.add(Float.parseFloat(matcher.group()));
        }

        this.templateText = this.originalText.replaceAll("\\d+(\\.\\d+)?", "@@@");
        this.currentValues = new float[this.originalValues.size()];
        // The animator finds setFactor and getFactor through the property name "factor", so
        // renaming them stops the animation.
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(this, "factor", 0.0f, 1.0f);
        valueAnimator.setDuration((long)this.duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    public int getDuration() {
        return this.duration;
    }

    public float getFactor() {
        return this.factor;
    }

    public String getFormat() {
        return this.format;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFactor(float factor) {
        String formatText = this.templateText;
        this.factor = factor;

        for(int i = 0; i < this.currentValues.length; ++i) {
            // Example: text "12 / 3.5" at factor 0.5 with "%.0f" gives 6 and 1.75, so the view
            // shows "6 / 2".
            this.currentValues[i] = (Float)this.originalValues.get(i) * factor;
            formatText = formatText.replaceFirst("@@@", String.format(this.format, this.currentValues[i]));
        }

        this.setText(formatText);
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
