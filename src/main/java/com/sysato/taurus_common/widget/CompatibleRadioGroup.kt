/*
 * Turns a LinearLayout into a single-choice group for arbitrary child views by tracking direct
 * children in insertion order and setting their selected state. A hierarchy listener registers
 * each added child and attaches one shared click listener; clicks and select() both update
 * selectPosition and pass it, with the child list, to the callback from setOnSelectListener.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.sysato.taurus_common.R

class CompatibleRadioGroup @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Index into childList, -1 for none; seeded from the selectPosition XML attribute.
     */
    var selectPosition: Int = -1

    private val childList: ArrayList<View> by lazy { ArrayList() }

    private lateinit var hierarchyListener: HierarchyChangeListener

    private lateinit var clickListener: OnClickListener

    private var selectListener: ((Int, ArrayList<View>) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompatibleRadioGroup)
        selectPosition = typedArray.getInteger(R.styleable.CompatibleRadioGroup_selectPosition, -1)
        typedArray.recycle()
        hierarchyListener = HierarchyChangeListener()
        clickListener = ChildClickListener()
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    /**
     * Returns early when the position is already chosen, so no callback fires; an out-of-range
     * position is still stored while every child is deselected.
     */
    fun select(position: Int, invokeListener: Boolean = true) {
        if (selectPosition == position) {
            return
        }
        selectPosition = position
        childList.forEachIndexed { index, view ->
            if (index == position) {
                selectPosition = index
                view.isSelected = true
            } else {
                view.isSelected = false
            }
        }
        if (invokeListener) {
            selectListener?.invoke(selectPosition, childList)
        }
    }

    fun setOnSelectListener(listener: (Int, ArrayList<View>) -> Unit) {
        this.selectListener = listener
    }

    private inner class HierarchyChangeListener : OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (parent == this@CompatibleRadioGroup) {

                if (child.id == NO_ID) {
                    child.id = generateViewId()
                }

                // Preselects the child landing at index selectPosition: with 1, the second child
                // added starts selected.
                if (childList.size == selectPosition) {
                    child.isSelected = true
                }
                childList.add(child)
                child.setOnClickListener(clickListener)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@CompatibleRadioGroup) {
                child.setOnClickListener(null)
                // selectPosition is not shifted here, so afterwards it may name a different child
                // or point past the end.
                childList.remove(child)
            }
        }
    }

    private inner class ChildClickListener : OnClickListener {
        override fun onClick(v: View) {

            // Unlike select(), clicking the child already selected still invokes the callback.
            childList.forEachIndexed { index, view ->
                if (view == v) {
                    selectPosition = index
                    view.isSelected = true
                } else {
                    view.isSelected = false
                }
            }

            selectListener?.invoke(selectPosition, childList)
        }
    }
}
