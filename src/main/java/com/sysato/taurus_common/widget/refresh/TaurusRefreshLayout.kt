/*
 * Gives a SmartRefreshLayout subclass the custom header and footer, turns off auto load-more, and
 * fixes the header and footer heights, rebound time and drag rates. Both constructors apply the
 * same setup right after the parent is built.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TaurusRefreshLayout :SmartRefreshLayout{

    constructor(context: Context) : super(context) {
        initHeaderFooter(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initHeaderFooter(context)
    }

    private fun initHeaderFooter(context: Context){
        setRefreshHeader(TaurusRefreshHeader(context))
        setRefreshFooter(TaurusRefreshFooter(context))
        setEnableAutoLoadMore(false) //是否在列表滚动到底部时自动加载更多
        setHeaderHeight(120f)
        // 66f*58/66 evaluates to 58f, so the footer height is 58.
        setFooterHeight(66f*58/66)
        setReboundDuration(500)
        setHeaderMaxDragRate(2f)
        setFooterMaxDragRate(2f)
    }
}
