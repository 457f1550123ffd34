package com.sysato.emptyailibrary.ui.widget.avatar

import android.content.Context
import android.util.AttributeSet

/**
 * Both arguments are required, so this view has no single-argument constructor.
 */
class BodyView constructor(
    context: Context,//上下文，不用解释
    attrs: AttributeSet?//tag的样式
) : BaseBodyView(context, attrs) {

    var isDrawStill: Boolean = false

    /**
     * 绘制身体
     * @param singleBoneData singleBoneData
     */
    fun drawSingleEncodeBody(singleBoneData: String) {

    }

    /**
     * 设入身体状态改变的监听
     * @param param 监听函数
     */
    fun setBodyStateListener(param: (Boolean) -> Unit) {

    }

}
