/*
 * XPopupCallback for the voice-helper sheet. It delegates back presses to the wrapped
 * CommonBottomWebPopupView, so that view's onBackPress result decides whether XPopup treats the
 * key as handled. The show, dismiss, keyboard and drag hooks do nothing.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.taurus.ui.course.dialog.CommonBottomWebPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class VoiceHelperPopupListener(private val view: CommonBottomWebPopupView) :
    XPopupCallback {
    override fun onShow(view: BasePopupView?) {

    }

    override fun onDismiss(view: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        // Uses the constructor's view, not the popupView argument.
        return this.view.onBackPress()
    }

    override fun onKeyBoardStateChanged(view: BasePopupView?, height: Int) {


    }

    override fun onCreated(view: BasePopupView?) {

    }

    override fun beforeShow(view: BasePopupView?) {

    }

    override fun beforeDismiss(view: BasePopupView?) {

    }

    override fun onDrag(
        view: BasePopupView?,
        value: Int,
        percent: Float,
        upOrLeft: Boolean
    ) {

    }


}
