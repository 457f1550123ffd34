/*
 * Hosts two tab fragments that list plan participators, one for those still practicing and one for
 * those who have finished, and switches between them with a radio group. initData reads the plan
 * id and an optional tabKey from the intent, gives the id to both fragments as arguments and picks
 * the starting tab; a missing or invalid id closes the page. The radio group's listener restyles
 * the tab labels and calls showFragment, which adds the chosen fragment on first use and hides the
 * other. Tab clicks are logged from the second selection on. Fragments are tagged by index, so
 * ones the FragmentManager restores are reused instead of duplicated.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.fragment.PlanPracticedListFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanPracticingListFragment
import com.sysato.taurus.ui.main.plan.model.PlanParticipatorListLogModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.PlanPracticeViewModel
import unnamed.RadioGroupBinding
import unnamed.StatusBarUtils

/**
 * 计划参与者列表（练习中 / 已完成）
 */
@Route(path = "/taurusMain/PlanParticipatorListActivity")
class PlanParticipatorListActivity : BaseActivity<RadioGroupBinding, PlanPracticeViewModel>() {
    private var planId: Long? = null
    /**
     * Built lazily, so after recreation the fragments restored under tags tab_0 and tab_1 are
     * reused, and new ones are created otherwise. Index 0 is the practicing list and index 1 the
     * practiced list, matching the tab order.
     */
    private val fragmentList: List<BaseFragment<out ViewDataBinding, PlanPracticeViewModel>> by lazy {
        listOf(
            supportFragmentManager.findFragmentByTag("tab_0") as? PlanPracticingListFragment ?: PlanPracticingListFragment(),
            supportFragmentManager.findFragmentByTag("tab_1") as? PlanPracticedListFragment ?: PlanPracticedListFragment()
        )
    }
    /**
     * Tab shown when the page opens: 0 unless the intent asks for the finished tab.
     */
    private var defaultIndex: Int = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_plan_participator_list
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // A non-numeric string such as "abc" throws NumberFormatException, which is caught so id
        // becomes null and the error path runs.
        val id = try {
            intent.getStringExtra("id")?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val tabKey = intent.getStringExtra("tabKey")
        // Zero, negative or missing ids show an error toast and close the page.
        if (id != null && id > 0) {
            planId = id
            if (tabKey == "finished") {
                defaultIndex = 1
            }
            initFragment(id)
        } else {
            ToastUtils.showToast("错误,请稍后再试")
            finish()
        }
    }

    /**
     * Gives both fragments the plan id under key "id", replacing any arguments they already carry.
     */
    private fun initFragment(id: Long) {
        fragmentList.forEach {
            Bundle().run {
                putLong("id", id)
                it.arguments = this
            }
        }
    }

    /**
     * Lets the first showFragment call, the initial tab selection, pass without being logged as a
     * tab click.
     */
    private var isFirst = true

    private fun showFragment(index: Int) {
        if (isFirst) {
            isFirst = false
        } else {
            // Passes true for the practicing tab; an unset planId is sent as the string "null".
            PlanParticipatorListLogModel.clickTab(index == 0, planId.toString())
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragmentList.forEachIndexed { idx, fragment ->
            if (idx == index) {
                if (!fragment.isAdded) {
                    // Added only once, under the tag the lazy list searches for after recreation;
                    // later switches only show and hide.
                    transaction.add(R.id.frame_content, fragment, "tab_$idx")
                }
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        // Runs the transaction at once and does not throw if the state is already saved, though
        // such a change may be lost on restore.
        transaction.commitNowAllowingStateLoss()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.radioGroup.run {
            // The selected label turns bold in color_black1 and the others turn regular in
            // color_black3, then the matching fragment is shown.
            setOnSelectListener { selected, views ->
                views.forEachIndexed { index, it ->
                    val v = it as TextView
                    if (index == selected) {
                        v.typeface = Typeface.DEFAULT_BOLD
                        v.setTextColor(getColor(R.color.color_black1))
                    } else {
                        v.typeface = Typeface.DEFAULT
                        v.setTextColor(getColor(R.color.color_black3))
                    }
                }
                showFragment(selected)
            }
            // Starts on defaultIndex, which initData sets from tabKey.
            select(defaultIndex)
        }
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(
            this, 0, null
        )
    }

    override fun pageName(): String {
        return "plan_training_number"
    }

    @Suppress("UNCHECKED_CAST")
    override fun pageLogParams() = mutableMapOf<String, String?>().apply {
        // A null planId stores a null value; the unchecked cast changes only the declared type of
        // the map.
        put("plan_id", planId?.toString())
    } as MutableMap<String, String>

}
