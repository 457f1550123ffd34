/*
 * Wraps an inflated download layout and switches its parts between a normal, loading, in-progress
 * and completed look, and disables the view while loading or in progress. Completion is read back
 * from secondView's visibility rather than a stored flag, so each state setter must keep that
 * view's visibility in step. setDownloadInfo maps a state code onto these setters and calls
 * stopOperation for every code except 1 and 2.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.DownloadBinding
import unnamed.gone
import unnamed.visible

class CourseDownloadView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    val binding: DownloadBinding =
        DataBindingUtil.inflate<DownloadBinding>(LayoutInflater.from(this.context), R.layout.layout_download, this, true)

    private fun completedStatus() {
        isEnabled = true
        binding.firstView.visible()
        binding.secondView.visible()
        binding.lottieView.gone()
        binding.progressBar.gone()

        // Alpha is reset to 0 first so that each completion fades in over 300 ms.
        alpha = 0f
        this.animate().alpha(1f).setDuration(300).start()
    }

    fun isCompleted() = binding.secondView.isVisible

    fun loading() {
        isEnabled = false
        binding.firstView.gone()
        binding.secondView.gone()
        binding.progressBar.visible()
    }

    fun normalStatus() {
        isEnabled = true
        binding.firstView.visible()
        binding.secondView.gone()
        binding.lottieView.gone()
        binding.progressBar.gone()
    }

    fun setProgress(progress: Float) {
        isEnabled = false
        binding.firstView.gone()
        binding.secondView.gone()
        binding.progressBar.visible()
        // Only exactly 100 switches to completed, so a pdl of 99 keeps the progress bar; the bar's
        // own value is not set here.
        if (progress == 100f) {
            completedStatus()
        }
    }

    private var whiteIcon = false
    fun setWhiteIcon(isWhite: Boolean = true) {
        whiteIcon = isWhite
        if (whiteIcon) {
            binding.firstView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            // A null tint list draws these drawables without tint.
            binding.firstView.backgroundTintList = null
            binding.progressBar.indeterminateTintList = null
        }
    }

    fun setDownloadInfo(downloadInfo2: DownloadInfo?, stopOperation: () -> Unit) {
        visibility = VISIBLE

        when (downloadInfo2?.state) {
            1 -> {
                downloadInfo2?.pdl?.let { setProgress(it.toFloat()) }
            }
            2 -> {
                loading()
            }
            4 -> {
                // Skipping completedStatus when already completed keeps repeated updates from
                // replaying the fade-in.
                if (!isCompleted()) {
                    completedStatus()
                }
                stopOperation()
            }
            else -> {
                // A null info leaves the current look unchanged but still makes the view visible
                // and calls stopOperation.
                if (downloadInfo2 != null) {
                    normalStatus()
                }
                stopOperation()
            }
        }
    }

    data class DownloadInfo(var state: Int?, var pdl: Int?)

    companion object
}
