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
        // attachToRoot is true, so the inflated layout is added as a child of this view and the
        // binding refers to the displayed card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_course_card_view, this, true)
    }
}
