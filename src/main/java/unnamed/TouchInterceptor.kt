package unnamed

import android.view.MotionEvent

/**
 * 钩住一次触摸链路，对触摸事件进行处理。
 */
interface TouchInterceptor {
    /**
     * 当收到一个触摸事件时，将以这个事件及下游链为参数调用。
     * event 为触摸事件，next 方法将传递进一个触摸事件，到达处理链中的下一环。
     * 可以在 next 前后额外插入一些逻辑，如输出日志等。
     */
    fun intercept(event: MotionEvent, next: (event: MotionEvent) -> InterceptResult): InterceptResult
}
