package com.sysato.taurus.ui.course.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import unnamed.CourseEarlyCommentBinding

internal class InputLimitWatcher(private val dialog: CourseEarlyDialog, private val binding: ViewDataBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //Ignore
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Any non-blank comment enables submit, overriding the label state.
        dialog.submitField.set(!TextUtils.isEmpty(text.trim()))
        dialog.submitField.notifyChange()
        // Over 300 characters the text is cut to 300, e.g. 301 becomes 300. setText calls this
        // again, and that pass moves the cursor to the end.
        if (text.length > 300) {
            val newText = text.substring(0, 300)
            (binding as CourseEarlyCommentBinding).commentInput.setText(newText)
        } else {
            (binding as CourseEarlyCommentBinding).commentInput.setSelection(text.length)
        }
    }
}
