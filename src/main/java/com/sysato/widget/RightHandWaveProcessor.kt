/*
 * Right-hand wave processor that accepts input only while the view's right flag is set and
 * forwards its progress to the right wave.
 */
package com.sysato.widget

import com.sysato.aitouch.HandIndex
import unnamed.WaveProcessor

class RightHandWaveProcessor(private val view: BottomNavigationView, index: HandIndex) : WaveProcessor(index) {

    override fun canHandle(): Boolean {
        return view.isRightHandEnable
    }

    override fun onProgress(progress: Float) {
        super.onProgress(progress)
        view.onWaveProgress(progress,false)
    }


}
