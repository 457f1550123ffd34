package com.sysato.taurus.ui.diary

import com.sysato.taurus.R

import unnamed.DialogShareBinding
import unnamed.gone

// Sets the share dialog title and hides the in-app share option.
internal object ShareDialogSetup : Function1<DialogShareBinding, Unit> {

    override fun invoke(binding: DialogShareBinding) {
        // The in-app share target is hidden, so only other targets show.
        binding.shareText.setText(R.string.share_dialog_title)
        binding.shareView2.gone()
    }
}
