/*
 * Displays the training's activity title and description. It also shows the activity's QR code,
 * passed as base64 data, in an image with rounded corners. initData must be called before show(),
 * because reading the uninitialised lateinit field throws.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics

import kotlinx.android.synthetic.main.view_training_complete_activity.view.*

import unnamed.ImageViewLoader
import unnamed.MiscExtensionUtils
import unnamed.Showable

class TrainingCompleteActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), Showable {

    private lateinit var trainingStatistics: TrainingStatistics

    init {
        inflate(context, R.layout.view_training_complete_activity, this)
    }

    fun initData(trainingStatistics: TrainingStatistics) {
        this.trainingStatistics = trainingStatistics
    }

    override fun show() {
        // If activityInfo is null, both texts are set to null.
        tv_title.text = trainingStatistics.activityInfo?.title
        tv_desc.text = trainingStatistics.activityInfo?.description

        // No image is loaded when the QR code is missing. Otherwise it is wrapped as a JPEG data
        // URI with 8 dp corners.
        trainingStatistics.activityInfo?.qrCode?.let {
            ImageViewLoader.loadRoundCorners(iv_qr_code ,"data:image/jpg;base64,$it", MiscExtensionUtils.dp2px(8))
        }
    }
}
