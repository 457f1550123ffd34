/*
 * Shows a three-step onboarding header made of three TextViews from an inflated layout, and lets
 * callers set each step's label and whether it is highlighted. The views are looked up once during
 * construction and cached in fields, so every setData overload relies on initView having run
 * first. Each overload first resets all three steps to the unhighlighted look and then highlights
 * the flagged steps, so a call replaces the previous state rather than adding to it.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysato.taurus_common.R

class OnboardingIndicatorView : LinearLayout {

    /**
     * Stays null if the inflated layout has no view with the matching id; every setter below uses
     * safe calls, so a missing view is skipped.
     */
    private var tag1View: TextView? = null
    private var tag2View: TextView? = null
    private var tag3View: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why findViewById on this view finds them right after.
        LayoutInflater.from(context).inflate(R.layout.view_onboarding_indicator, this)

        tag1View = findViewById(R.id.tv_tag1)
        tag2View = findViewById(R.id.tv_tag2)
        tag3View = findViewById(R.id.tv_tag3)
    }

    fun setData(
        tag1: String,
        tag2: String,
        tag3: String,
        tag1Selected: Boolean,
        tag2Selected: Boolean,
        tag3Selected: Boolean
    ) {
        this.tag1View?.text = tag1
        this.tag2View?.text = tag2
        this.tag3View?.text = tag3

        // The reset runs before the flags are applied, so a step highlighted by an earlier call
        // goes back to normal when its flag is now false. Only tag2 and tag3 get a background
        // reset; this overload never sets tag1's background.
        this.tag1View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag2View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag3View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag2View?.setBackgroundResource(R.mipmap.ic_indicator_nor2)
        this.tag3View?.setBackgroundResource(R.mipmap.ic_indicator_nor3)
        // The flags are independent, so any number of steps can be highlighted at once, from none
        // to all three; for example (false, true, true) highlights both tag2 and tag3.
        if (tag1Selected) {
            this.tag1View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
        }
        if (tag2Selected) {
            this.tag2View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
            this.tag2View?.setBackgroundResource(R.mipmap.ic_indicator_sel2)
        }
        if (tag3Selected) {
            this.tag3View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
            this.tag3View?.setBackgroundResource(R.mipmap.ic_indicator_sel3)
        }
    }

    fun setData(
        @StringRes tag1: Int,
        @StringRes tag2: Int,
        @StringRes tag3: Int,
        tag1Selected: Boolean,
        tag2Selected: Boolean,
        tag3Selected: Boolean
    ) {
        // Same steps as the String overload, but TextView.setText resolves each label from a
        // string resource.
        this.tag1View?.setText(tag1)
        this.tag2View?.setText(tag2)
        this.tag3View?.setText(tag3)

        this.tag1View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag2View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag3View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag2View?.setBackgroundResource(R.mipmap.ic_indicator_nor2)
        this.tag3View?.setBackgroundResource(R.mipmap.ic_indicator_nor3)
        if (tag1Selected) {
            this.tag1View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
        }
        if (tag2Selected) {
            this.tag2View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
            this.tag2View?.setBackgroundResource(R.mipmap.ic_indicator_sel2)
        }
        if (tag3Selected) {
            this.tag3View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
            this.tag3View?.setBackgroundResource(R.mipmap.ic_indicator_sel3)
        }
    }

    fun setData(
        @StringRes tag1: Int,
        @StringRes tag2: Int,
        @StringRes tag3: Int,
        @DrawableRes tag1Background: Int,
        @DrawableRes tag2Background: Int,
        @DrawableRes tag3Background: Int,
        tag1Selected: Boolean,
        tag2Selected: Boolean,
        tag3Selected: Boolean,
    ) {
        this.tag1View?.setText(tag1)
        this.tag2View?.setText(tag2)
        this.tag3View?.setText(tag3)

        // Unlike the other overloads, an unhighlighted tag3 gets c_text_on_primary instead of
        // c_text_tertiary, and the caller supplies all three backgrounds.
        this.tag1View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag2View?.setTextColor(context.getColor(R.color.c_text_tertiary))
        this.tag3View?.setTextColor(context.getColor(R.color.c_text_on_primary))
        this.tag1View?.setBackgroundResource(tag1Background)
        this.tag2View?.setBackgroundResource(tag2Background)
        this.tag3View?.setBackgroundResource(tag3Background)
        // Here selection changes only the text color; the backgrounds passed in stay the same
        // whether or not a step is selected.
        if (tag1Selected) {
            this.tag1View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
        }
        if (tag2Selected) {
            this.tag2View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
        }
        if (tag3Selected) {
            this.tag3View?.setTextColor(context.getColor(R.color.c_text_on_secondary))
        }
    }

}
