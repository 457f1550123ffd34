/*
 * Sends analytics events for popup dialogs through BuriedPointTracker.buriedPointV2, labelled with
 * the page name held in WNDialogManager.pageNameStr. Every event records the dialog's id, title
 * and image URL, plus fields for the element that was displayed or tapped. The caller's extraMap
 * is applied last, so its keys overwrite standard keys of the same name.
 */
package com.sysato.taurus_common.dialog.wndialog

import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager
import unnamed.BuriedPointTracker

/**
 * 事件埋点
 */
class WNDialogLogger {
    companion object {
        /**
         * Records a "display" event for the popup itself; call it when the dialog becomes visible.
         */
        fun displayDialog(dialog: WNDialog, extraMap: Map<String, String>? = null) {
            BuriedPointTracker.buriedPointV2(WNDialogManager.pageNameStr, "display") {
                it.put("element_name", "popover")
                // The id is written through a string template, so the stored value is always its
                // text form.
                it.put("popover_id", "${dialog.dialogData.id}")
                it.put("title", dialog.dialogData.title)
                // When the dialog has no image, the safe call stores null for pic_url instead of
                // throwing.
                it.put("pic_url", dialog.dialogData.image?.url)
                extraMap?.let { event -> it.putAll(event) }
            }
        }

        /**
         * Records a "click" on the dialog picture; links is stored as the page the tap leads to.
         */
        fun clickPicture(dialog: WNDialog, links: String, extraMap: Map<String, String>? = null) {
            BuriedPointTracker.buriedPointV2(WNDialogManager.pageNameStr, "click") {
                it.put("element_name", "picture")
                it.put("popover_id", "${dialog.dialogData.id}")
                it.put("title", dialog.dialogData.title)
                it.put("pic_url", dialog.dialogData.image?.url)
                it.put("redirect_page", links)
                extraMap?.let { event -> it.putAll(event) }
            }
        }

        /**
         * Records a "click" on a redirect button, storing the button's text and link under
         * redirect_* keys.
         */
        fun clickRedirect(dialog: WNDialog, button: DialogData.Buttons, extraMap: Map<String, String>? = null) {
            BuriedPointTracker.buriedPointV2(WNDialogManager.pageNameStr, "click") {
                it.put("element_name", "redirect_button")
                it.put("popover_id", "${dialog.dialogData.id}")
                it.put("title", dialog.dialogData.title)
                it.put("pic_url", dialog.dialogData.image?.url)
                it.put("redirect_button_name", button.text)
                it.put("redirect_page", button.link)
                extraMap?.let { event -> it.putAll(event) }
            }
        }

        /**
         * Same payload as clickRedirect, but under common_button_* keys, so the two button kinds
         * stay separate in the data.
         */
        fun clickCommonBtn(dialog: WNDialog, button: DialogData.Buttons, extraMap: Map<String, String>? = null) {
            BuriedPointTracker.buriedPointV2(WNDialogManager.pageNameStr, "click") {
                it.put("element_name", "common_button")
                it.put("popover_id", "${dialog.dialogData.id}")
                it.put("title", dialog.dialogData.title)
                it.put("pic_url", dialog.dialogData.image?.url)
                it.put("common_button_name", button.text)
                it.put("common_button_redirect_page", button.link)
                extraMap?.let { event -> it.putAll(event) }
            }
        }
    }
}
