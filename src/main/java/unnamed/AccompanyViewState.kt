/*
 * Contract exposing a live flag, view state, visible size and user list.
 */
package unnamed

import com.sysato.virgo.entity.AccompanyUser
import java.util.LinkedList

interface AccompanyViewState {
    val isLive: Boolean
    fun viewState(): Int
    fun scopeVisibleSize(): Int
    val data: LinkedList<AccompanyUser>
}
