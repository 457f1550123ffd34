/*
 * Defines the contract for subsection score views. init binds a subsection, onChange receives
 * state updates, and reset and showMultiHit drive the display. canUpdate lets callers check a
 * subsection id against the bound one.
 */
package com.sysato.virgo.training2.subsection

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler

abstract class TrainingSubSectionScoreBase : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    var mSubSectionId: String? = null

    abstract fun init(subSection: CourseInfo.SubSection)

    abstract fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState)

    abstract fun reset()

    fun canUpdate(subSectionId: String) : Boolean {
        // Returns false until a subclass sets mSubSectionId, because the argument cannot be null.
        return TextUtils.equals(subSectionId, mSubSectionId)
    }

    abstract fun showMultiHit(doubleHit: Int)
}
