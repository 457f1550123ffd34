/*
 * Text view that, when built from XML, reads a font name and a font-padding flag from its styled
 * attributes and swaps in a typeface from FontLoader, keeping the current style. The one-argument
 * constructor skips init, so views created in code keep the default font and padding. applySkin
 * does nothing here.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.virgo.view.R;

import unnamed.FontLoader;
import unnamed.Skinnable;

public class CustomFontTextView extends AppCompatTextView implements Skinnable {

    public CustomFontTextView(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean includeFontPadding = false;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = a.getString(R.styleable.CustomFontTextView_virgoFontFamily);
        // Padding defaults to false when the attribute is absent.
        includeFontPadding = a.getBoolean(R.styleable.CustomFontTextView_virgoIncludeFontPadding, includeFontPadding);
        a.recycle();
        // With no font name it returns before setIncludeFontPadding, so the padding attribute only
        // takes effect together with a font.
        if (TextUtils.isEmpty(fontName))
            return;
        setIncludeFontPadding(includeFontPadding);
        Typeface oldTf = getTypeface();
        // The existing bold or italic style is passed on, or NORMAL when no typeface is set yet.
        Typeface tf = FontLoader.getFont(context, fontName, oldTf != null ? oldTf.getStyle() : Typeface.NORMAL);
        if (tf != null)
            setTypeface(tf);
    }

    @Override
    public void applySkin() {
    }

    /**
     * Acts on the view passed in, not on this one; the view must be selected for a marquee to
     * scroll.
     */
    public void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
