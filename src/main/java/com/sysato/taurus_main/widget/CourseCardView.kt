package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_main.R
import com.sysato.taurus_main.databinding.MainCourseCardViewBinding

class CourseCardView: ConstraintLayout {
    private val binding: MainCourseCardViewBinding
    constructor(context: Context) : this(context, null){ }
    /**
     * A defStyleAttr of -1 is passed instead of 0 when no style is supplied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1){ }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        // attachToRoot is false, so the inflated layout is never added to this view and the card
        // shows no children; the binding is held but not displayed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_course_card_view, this, false)
    }
}
