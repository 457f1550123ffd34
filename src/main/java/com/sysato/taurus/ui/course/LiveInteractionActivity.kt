package com.sysato.taurus.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment
import com.sysato.taurus.ui.course.fragment.PlaygroundInteractionFragment
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.FragmentViewPagerBinding

/**
 * The interaction page opened from the play controller: a stadium course shows the playground
 * (stage and ranking), any other course or a room shows the live barrage page. The extras use the
 * same keys as the fragments' arguments.
 */
class LiveInteractionActivity : BaseActivity<FragmentViewPagerBinding, BaseViewModel>() {

    private var fragment: Fragment? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_live_interaction

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        val courseDetailInfo = intent.getSerializableExtra("KeyExtras") as NewCourseDetailInfo?
        val roomDetailEntity = intent.getSerializableExtra("KeyExtrasData") as PracticingRoomDetailEntity?
        val content = when {
            roomDetailEntity != null -> LiveInteractionFragment.newInstance(roomDetailEntity)
            courseDetailInfo == null -> null
            courseDetailInfo.isStadium -> PlaygroundInteractionFragment.newInstance(courseDetailInfo)
            else -> LiveInteractionFragment.newInstance(courseDetailInfo)
        }
        if (content == null) {
            finish()
            return
        }
        fragment = content
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, content).commitAllowingStateLoss()
    }

    /** True when this page shows the barrage page rather than the playground. */
    fun isLiveInteractionFragment(): Boolean = fragment is LiveInteractionFragment

    companion object {
        fun startActivity(context: Context, courseDetailInfo: NewCourseDetailInfo) {
            context.startActivity(Intent(context, LiveInteractionActivity::class.java).apply {
                putExtra("KeyExtras", courseDetailInfo)
            })
        }

        fun startActivity(context: Context, roomDetailEntity: PracticingRoomDetailEntity) {
            context.startActivity(Intent(context, LiveInteractionActivity::class.java).apply {
                putExtra("KeyExtrasData", roomDetailEntity)
            })
        }
    }
}
