/*
 * Shows a group's movements as a row of overlapping item views over a background sized to fit, and
 * plays each item's hit animation once the group's data marks that movement done. init must run
 * first, because it adds one child per movement in order. refresh later finds each child by that
 * same index and compares the fresh actionStatus with the item's own mActionStatus.
 */
package com.sysato.virgo.widgets.boxing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.GroupEntity
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.SysatoLog

class BoxingActionCombineView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        private const val TAG = "BoxingActionCombineView"
    }

    private var group: GroupEntity? = null

    private var actionGroupLayout: FrameLayout? = null

    init {
        View.inflate(context, R.layout.view_boxing_action_combine, this)
    }

    fun init(group: GroupEntity, boxingMaps: ArrayList<BoxingMapModel>?) {
        actionGroupLayout = findViewById(R.id.fl_action_group)
        this.group = group

        val movementSize = group.movements.size
        // Background spans the row of overlapping 60dp items (each shifted by 38dp)
        findViewById<FrameLayout>(R.id.view_combine_bg).apply {
            // The width is the right edge of the last item, 38(n-1)+60, minus 8dp; for three
            // movements this is 180 - 44 - 8 = 128dp.
            layoutParams.width = AutoSizeUtils.dp2px(context, (60f * movementSize - 22f * (movementSize - 1) - 8f))
        }

        // Child i holds movement i, and refresh relies on this order when it calls
        // getChildAt(index).
        group.movements.forEachIndexed { index, subSectionsMovementEntity ->
            val boxingActionItemView = BoxingActionItemView(context, null)
            boxingActionItemView.init(subSectionsMovementEntity.name, subSectionsMovementEntity.actionStatus, boxingMaps)
            val params = FrameLayout.LayoutParams(AutoSizeUtils.dp2px(context, 60f), AutoSizeUtils.dp2px(context, 56f))
            params.marginStart = AutoSizeUtils.dp2px(context, 38f * index)
            actionGroupLayout?.addView(boxingActionItemView, params)

        }

    }

    fun refresh(groupEntity: GroupEntity, currentCount: Long) {
        group = groupEntity
        // success fires only when the item still holds 0 and the data holds 1, so refreshing again
        // with the same data replays nothing.
        group?.movements!!.forEachIndexed { index, subSectionsMovementEntity ->
            val childView = actionGroupLayout?.getChildAt(index)
            val actionStatus = subSectionsMovementEntity.actionStatus
            if (childView is BoxingActionItemView && actionStatus == 1 && childView.mActionStatus == 0) {
                SysatoLog.info(TAG, "movement success :$subSectionsMovementEntity")
                childView.success(subSectionsMovementEntity.name)
            }
        }
    }

}
