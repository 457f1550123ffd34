/*
 * LinearLayout base for avatar body views, declaring the style, area, icon, encoding and drawing
 * calls shared by the single-image and AI views; none of these methods is marked open.
 */
package com.sysato.emptyailibrary.ui.widget.avatar

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import unnamed.AlgorithmState

/**
 * JvmOverloads yields both the (Context) and the (Context, AttributeSet) constructors, so layout
 * inflation and code can use either.
 */
open class BaseBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs){
    //每个view所应该存在的方法，属于公共方法，单图和AI都有即可
    fun setHeadCircleStyle(filledColor: Int, headStrokeWidth: Float){

    }
    fun setArea(width: Int, height: Int){

    }
    fun setColor(color: Int) {

    }
    fun drawBufferEncodeBody(string: String?){

    }
    fun setTitleDistance(@FloatRange(from = 0.0) distance: Float): Boolean {
        return true
    }

    fun setEnvironment(isIndoor: Boolean){

    }
    fun setBodyEncodeListener(listener: BodyEncodeListener){

    }
    fun setTitleIcon(titleSvg: Bitmap?){

    }
    fun setHeadIcon(headSvg: Bitmap?){

    }
    fun toggleSingEncode(singleBodyEncode: Boolean){

    }
    fun toggleBufferEncode(bufferBodyEncode: Boolean){

    }
    fun layoutCenter(){

    }
    fun startDraw(playStepFrame: Int, playState: AlgorithmState?) {
    }
    /**
     * Public and mutable, starting at zero.
     */
    var headRadius = 0f
    /**
     * Delivers encoded bone data as nullable strings, one callback for single-frame data and one
     * for buffered data.
     */
    interface BodyEncodeListener {
        fun onSingleBodyEncode(singleBoneData: String?)
        fun onBufferBodyEncode(bufferBoneData : String?)
    }
}
