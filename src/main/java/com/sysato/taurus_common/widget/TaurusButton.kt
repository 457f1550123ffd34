/*
 * Styles a text view as a clickable button from TaurusButtonStyle attributes. Both shorter
 * constructors delegate to the three-argument one, which calls initStyle. initStyle sets one
 * background drawable chosen by check style, button style and radius type. It then attaches the
 * ButtonAnimUtils animation unless that is disabled.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.sysato.taurus_common.R
import unnamed.ButtonAnimUtils

class TaurusButton : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initStyle(attrs)
    }


    private fun initStyle(attrs: AttributeSet?) {
        val type = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TaurusButtonStyle, 0, 0
        )
        // Radius type 1, the default, selects the r8 drawables and any other value selects r6.
        // isClickable is then forced true so the view gets pressed state even without a click
        // listener.
        val radiusType = type.getInt(R.styleable.TaurusButtonStyle_taurusRadiusType, 1)
        //整个button
        isClickable = true
        // Check style 0 defers to the button style. Values 1 to 3 fix one main drawable and 4 to 6
        // one second drawable. Any other value sets no background and keeps whatever the XML or
        // theme gave.
        when (type.getInt(R.styleable.TaurusButtonStyle_taurusCheckStyle, 0)) {
            //check样式
            0 -> {
                // Button style 1, the default, means main and any other value means second. For
                // example, button style 2 with radius type 1 gives common_btn_second_r8.
                if (type.getInt(R.styleable.TaurusButtonStyle_taurusButtonStyle, 1) == 1)
                    if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_main_r8) else setTaurusBackGroundResource(
                        R.drawable.common_btn_main_r6
                    )
                else
                    if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_second_r8) else setTaurusBackGroundResource(
                        R.drawable.common_btn_second_r6
                    )
            }
            //可用
            1 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_main_r8_un_touch) else setTaurusBackGroundResource(R.drawable.common_btn_main_r6_un_touch)
            //按下
            2 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_main_r8_touch) else setTaurusBackGroundResource(R.drawable.common_btn_main_r6_touch)
            //不可用
            3 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_main_r8_un_enabled) else setTaurusBackGroundResource(R.drawable.common_btn_main_r6_un_enabled)
            //可用
            4 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_second_r8_un_touch) else setTaurusBackGroundResource(R.drawable.common_btn_second_r6_un_touch)
            //按下
            5 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_second_r8_touch) else setTaurusBackGroundResource(R.drawable.common_btn_second_r6_touch)
            //不可用
            6 -> if (radiusType == 1) setTaurusBackGroundResource(R.drawable.common_btn_second_r8_un_enabled) else setTaurusBackGroundResource(R.drawable.common_btn_second_r6_un_enabled)
            else -> {
            }
        }
        // The animation is attached unless taurusBtnAnim is explicitly false.
        if (type.getBoolean(R.styleable.TaurusButtonStyle_taurusBtnAnim, true)) {
            ButtonAnimUtils.commonBtnStateListAnim(this)
        }
        // Recycled only after the last read; the TypedArray must not be touched afterwards.
        type.recycle()
    }


    /**
     * Every attribute-driven background choice goes through this public setter, which callers can
     * also use after construction.
     */
    fun setTaurusBackGroundResource(@DrawableRes res: Int) {
        setBackgroundResource(res)
    }


}
