/*
 * Configures SmartRefreshLayout for pure scroll mode, so content can be dragged past its edges and
 * bounce back without refresh or load actions. @JvmOverloads lets XML inflation use the
 * two-argument constructor.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Describe 刷新组件
 **/
open class TaurusPureOverScroll @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    init {
        initOverScroll()
    }

    private fun initOverScroll() {
        setEnableOverScrollDrag(true)
        setEnableOverScrollBounce(true)
        setEnablePureScrollMode(true)
        setRefreshHeader(ClassicsHeader(context))
    }
}
