/*
 * Shows a level-promotion dialog that sets its width and background dim, puts the title in the
 * footer text, shows the vitality value as a whole number, and loads the level tag and level
 * images from dialogData.extraData. Button binding is delegated to setTwoButtonData, with the
 * confirm button and the right icon acting as the two click targets. For tracking, it reports the
 * level image URL when one is present and otherwise falls back to the base map.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import unnamed.DensityUtils
import unnamed.DialogWnStyle4Binding
import unnamed.GlideImageLoader
import unnamed.isNull

/**
 * 等级晋升类型的弹窗
 */
class WNStyle4Dialog(context: Context, dialogData: DialogData) : WNDialog(context, dialogData) {

    /**
     * Returns only pic_url when a level image URL exists; otherwise it returns whatever the base
     * class provides.
     */
    override fun getTrackExtraMap(): Map<String, String>? {
        val extraData=this@WNStyle4Dialog.dialogData.extraData;
        if(extraData!=null){
            val levelUrl=extraData.memberShipLevelImageUrl;
            if(levelUrl!=null){
                return mutableMapOf("pic_url" to levelUrl);
            }
        }
        return super.getTrackExtraMap();
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val mLayoutInflater = LayoutInflater.from(context)
		val dialogWnStyle4Binding = DataBindingUtil.inflate<DialogWnStyle4Binding>(
			mLayoutInflater,
			R.layout.dialog_wn_style4,
			null,
			false
		)
		setContentView(dialogWnStyle4Binding.root)

		dialogWnStyle4Binding.dialog = this

		dialogParam.width = DensityUtils.dp2px(context, 315) 
		dialogParam.bgTransparent = 0.7f

		if (!dialogData.title.isNullOrEmpty()) {
			dialogWnStyle4Binding.footerText.setText(dialogData.title)
		}

		if (isNull(dialogData.extraData) && dialogData.extraData?.memberShipLevelImageUrl.isNullOrEmpty()) {
			dialogWnStyle4Binding.iconLeft.setImageResource(R.mipmap.icon_wn_style4_level_place_holder)
		}
		val dialogExtraData = dialogData.extraData
		if (dialogExtraData != null) {
			val memberShipVitality = dialogExtraData.memberShipVitality
			if (memberShipVitality != null) {
				// toLong drops any fractional part, so a vitality of 12.7 is shown as "12".
				dialogWnStyle4Binding.titleText.setText(memberShipVitality.toLong().toString())
			}
			val memberShipLevelTagUrl = dialogExtraData.memberShipLevelTagUrl
			if (memberShipLevelTagUrl != null) {
				GlideImageLoader.loadDefault(
					dialogWnStyle4Binding.iconCenter,
					memberShipLevelTagUrl
				)
			}
			val memberShipLevelImageUrl = dialogExtraData.memberShipLevelImageUrl
			// Uses the level placeholder for both the loading and the error image.
			if (memberShipLevelImageUrl != null) {
				GlideImageLoader.loadDefault(
					dialogWnStyle4Binding.iconLeft,
					memberShipLevelImageUrl,
					R.mipmap.icon_wn_style4_level_place_holder,
					R.mipmap.icon_wn_style4_level_place_holder
				)
			}
		}

		// The first lambda sets the confirm button's text (an empty string if null) and its click
		// handler. The second lambda ignores its button data and only attaches the click handler
		// to the right icon.
		this@WNStyle4Dialog.setTwoButtonData({ button, clickListener ->
			dialogWnStyle4Binding.confirmButton.text = button.text ?: ""
			dialogWnStyle4Binding.confirmButton.setOnClickListener(clickListener)
		}, { _, clickListener ->
			dialogWnStyle4Binding.iconRight.setOnClickListener(clickListener)
		})

	}

}
