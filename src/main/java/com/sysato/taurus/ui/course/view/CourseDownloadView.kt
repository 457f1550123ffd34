/*
 * A download button that shows one of several states: normal icon, loading animation, download
 * progress animation, or completed icon. setDownloadInfo maps a state code to one of these
 * methods. For state 4 and for unknown states, it also stops the shared repository's polling.
 * isCompleted reads the completed state back from icon visibility, so it reflects whichever method
 * ran last.
 */
package com.sysato.taurus.ui.course.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.sysato.taurus.R
import com.sysato.taurus.entity.DownloadInfo

import unnamed.CourseDownloadBinding
import unnamed.CourseDownloadRepository

class CourseDownloadView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    val binding: CourseDownloadBinding =
        DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.course_download, this, true)

    /**
     * True only after completedStatus, the single method that makes the completed icon visible.
     */
    val isCompleted: Boolean
        get() = binding.courseDownloadCompleted.visibility == View.VISIBLE

    fun setDownloadInfo(downloadInfo: DownloadInfo?) {
        // The view is shown even for null info. Only non-null info resets it to normal before the
        // state is applied.
        visibility = View.VISIBLE
        downloadInfo?.let {
            normalStatus()
        }
        // State 2 shows loading, 1 shows progress, and 4 shows completion. A null state or any
        // other value only stops polling and leaves the normal look.
        when (downloadInfo?.state) {
            2 -> {
                loading()
            }
            1 -> {
                // If progress is missing, state 1 leaves the normal status set just above.
                downloadInfo.pdl?.let {
                    setProgress(it.toFloat())
                }
            }
            4 -> {
                completedStatus()
                CourseDownloadRepository.stopPoll()
            }
            else -> {
                CourseDownloadRepository.stopPoll()
            }
        }
    }

    fun normalStatus() {
        isEnabled = true
        binding.courseDownloadNormal.visibility = View.VISIBLE
        binding.courseDownloadCompleted.visibility = View.GONE
        binding.courseDownloadLottie.visibility = View.GONE
    }

    private fun completedStatus() {
        isEnabled = true
        binding.courseDownloadNormal.visibility = View.VISIBLE
        binding.courseDownloadCompleted.visibility = View.VISIBLE
        binding.courseDownloadLottie.visibility = View.GONE
        // Starting from alpha 0 makes the completed state fade in over 300 ms.
        alpha = 0f
        animate().setDuration(300).alpha(1f).start()
    }

    fun loading() {
        isEnabled = false
        binding.courseDownloadNormal.visibility = View.GONE
        binding.courseDownloadLottie.setAnimation("ani/loading/course_downloading.json")
        binding.courseDownloadLottie.visibility = View.VISIBLE
        binding.courseDownloadLottie.repeatCount = ValueAnimator.INFINITE
        binding.courseDownloadLottie.playAnimation()
    }

    fun setProgress(progress: Float) {
        isEnabled = false
        binding.courseDownloadNormal.visibility = View.GONE
        binding.courseDownloadCompleted.visibility = View.GONE
        binding.courseDownloadLottie.visibility = View.VISIBLE
        // Swaps the looping loading animation for the download animation only while something is
        // playing. Later calls find it cancelled and just move the frame.
        if (binding.courseDownloadLottie.isAnimating) {
            binding.courseDownloadLottie.cancelAnimation()
            binding.courseDownloadLottie.setAnimation("ani/download/course_download.json")
        }
        // Progress is expected from 0 to 100. For example, 45 becomes frame fraction 0.45.
        binding.courseDownloadLottie.progress = progress / 100
        // Only exactly 100 switches to completed, and completedStatus then hides the animation
        // again.
        if (progress == 100f) {
            completedStatus()
        }
    }
}
