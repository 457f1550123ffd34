/*
 * A two-choice panel where tapping one of two Lottie animations records an intensity of "EASY" or
 * "HARD". Each tap shows the chosen animation at its last frame and rewinds the other to its
 * start. It then stores the choice and invokes the listener with true. getAppraisalLabel returns
 * the choice as a list of zero or one element, and reset clears both animations and the choice.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import unnamed.LottieBindingBase
import unnamed.SafeClickListener

class EarlySuitableView : ConstraintLayout {

    /**
     * Set by setItemClickListener. Taps before that still record the choice but notify nobody.
     */
    private var result: ((Boolean) -> Unit)? = null

    private var intensityAppraisal: String? = null

    private val binding: LottieBindingBase

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_course_not_suitable, this, true
        )
        binding.lottieSimple.setOnClickListener(SafeClickListener {
            // The other animation is rewound first, so only one choice ever shows as selected.
            binding.lottieDifficult.progress = 0f
            binding.lottieSimple.progress = 1f
            intensityAppraisal = "EASY"
            result?.invoke(true)
        })
        binding.lottieDifficult.setOnClickListener(SafeClickListener {
            binding.lottieSimple.progress = 0f
            binding.lottieDifficult.progress = 1f
            intensityAppraisal = "HARD"
            result?.invoke(true)
        })
    }

    /**
     * Empty until one animation is tapped, and empty again after reset.
     */
    fun getAppraisalLabel(): List<String> {
        val result = ArrayList<String>()
        intensityAppraisal?.let {
            result.add(it)
        }
        return result
    }

    /**
     * Does not invoke the listener, so a caller tracking whether a choice exists must update
     * itself.
     */
    fun reset() {
        binding.lottieSimple.progress = 0f
        binding.lottieDifficult.progress = 0f
        intensityAppraisal = null
    }

    fun setItemClickListener(result: (Boolean) -> Unit) {
        this.result = result
    }
}
