/*
 * Shows sensor exception help in a bottom sheet that takes the screen height less 36 dp. The title
 * comes from the constructor. The body is a string resource with four fixed character ranges made
 * bold and white.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.sysato.taurus.R
import unnamed.BaseBottomSheetDialog
import unnamed.DensityUtils
import unnamed.SafeClickListener2
import unnamed.CommonBottomDialogBindingBase

/**
 * The title given to the constructor is shown as is in the title bar.
 */
class SensorExceptionDialog(context: Context, val title: String) : BaseBottomSheetDialog<CommonBottomDialogBindingBase>(context) {

    override fun initContentView(): Int = R.layout.layout_sensor_exception_dialog

    override fun initVariableId(): Int = 0

    /**
     * Leaves a 36 dp gap between the top of the sheet and the top of the screen.
     */
    override fun getHeight(): Int = DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 36)

    override fun initData() {
        super.initData()

        binding.titleBar.mTitleView.text = title

        val stringBuilder = SpannableStringBuilder(context.getString(R.string.Sysato_sensorexception_title3))

        // The ranges are fixed offsets with an exclusive end, so 1 to 3 styles the characters at
        // index 1 and 2. They need the resolved string to be at least 19 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        initTextStyle(stringBuilder, 1, 3)
        initTextStyle(stringBuilder, 5, 8)
        initTextStyle(stringBuilder, 12, 14)
        initTextStyle(stringBuilder, 16, 19)

        binding.contentText.text = stringBuilder
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The close button dismisses the sheet through dismissCurrentDialog.
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismissCurrentDialog()
        })
    }

    /**
     * Adds bold and the white color over the same range. EXCLUSIVE_EXCLUSIVE keeps any text
     * inserted at either edge of the range unstyled.
     */
    private fun initTextStyle(stringBuilder: SpannableStringBuilder, startIndex: Int, endIndex: Int) {
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(context.getColor(R.color.white)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
