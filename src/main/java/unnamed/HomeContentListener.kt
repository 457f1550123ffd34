/*
 * Listener with one method that receives a HomeContent item.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.entity.HomeContent

/**
 * 首页内容监听器
 */
interface HomeContentListener {
    fun living(content: HomeContent)
}
