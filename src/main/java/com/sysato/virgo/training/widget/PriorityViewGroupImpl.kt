/*
 * Wraps a ViewGroup as a ViewHost and inserts child views in ascending priority order. Each added
 * view's priority is remembered under its hashCode. Before each insertion, priorities of views no
 * longer in the group are dropped.
 */
package com.sysato.virgo.training.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.sysato.extension.removeFromParent

import unnamed.ViewHost

class PriorityViewGroupImpl(val viewGroup: ViewGroup) : ViewHost {
    override val root: ViewGroup = viewGroup
    
    override val context: Context = viewGroup.context
    
    private val priorities = mutableMapOf<Int, Int>()
    
    /**
     * Keeps the map from growing with entries for views that have since left the group.
     */
    private fun removeExpiredCache() {
        val existViews = viewGroup.children.map { it.hashCode() }.toSet()
        val each = priorities.iterator()
        while (each.hasNext()) {
            if (!existViews.contains(each.next().key)) {
                each.remove()
            }
        }
    }
    
    override fun addView(view: View, priority: Int, layoutParams: ViewGroup.LayoutParams?) {
        if (view == null) return
        removeExpiredCache()
        priorities[view.hashCode()] = priority
        // Detach first, so the index below counts the children without this view, and because
        // ViewGroup.addView throws when the view still has a parent.
        view.removeFromParent()
        
        var index = viewGroup.childCount
        // The view goes before the first child with a higher priority, and after existing children
        // of equal priority. Children without a recorded priority are skipped. For example, with
        // children at priorities 1 and 3, priority 2 lands at index 1.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            val childPriority = priorities[child.hashCode()] ?: continue
            if (priority < childPriority) {
                index = i
                break
            }
        }
        if (layoutParams == null) {
            viewGroup.addView(view, index)
        } else {
            viewGroup.addView(view, index, layoutParams)
        }
    }
}
