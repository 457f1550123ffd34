/*
 * Hosts a two-page pager for sharing a training result, with a TakingPictureFragment on page 0 and
 * a PostersFragment on page 1, both built from one CourseSummary. The summary comes from the
 * intent extra. If that extra is absent, viewModel.loadResultData runs with the "id" extra, and
 * responseEvent then rebuilds the pages, or finishes the activity on null. The selected page index
 * is kept in position. It decides the media type that is logged and which fragment's root view is
 * captured as a bitmap when a platform in the share view is clicked.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus.ui.course.fragment.PostersFragment
import com.sysato.taurus.ui.course.fragment.TakingPictureFragment
import com.sysato.taurus_base.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.jalderen.taurus_share.SharePlatform
import com.jalderen.taurus_share.TaurusShareView
import unnamed.CourseResultShareBinding
import unnamed.CourseSummaryViewModel
import unnamed.Disposable
import unnamed.ShareUtils
import unnamed.StatusBarUtils
import unnamed.ViewScreenshot

class CourseResultShareActivity : BaseActivity<CourseResultShareBinding, CourseSummaryViewModel>() {

    private val titles = arrayOf(R.string.course_result_share_tab_title_picture, R.string.course_result_share_tab_title_poster)
    private var response: CourseSummary? = null
    private var photoFragment: TakingPictureFragment? = null
    private var postersFragment: PostersFragment? = null
    private var position = 0
    private var disposable: Disposable? = null

    // DataBinding 变量 id
    override fun initVariableId(): Int = 81

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.course_result_share

    override fun pageName(): String = "record_sharing"

    override fun initData() {
        super.initData()
        // as? yields null both for a missing extra and for one of another type, so either case
        // falls through to the id path.
        val summary = intent.getSerializableExtra("KeyExtras") as? CourseSummary
        if (summary != null) {
            response = summary
            initResponse(intent.getBooleanExtra("KeyExtrasFromPlay", false))
        } else {
            // The id extra must parse as a Long, because toLong throws NumberFormatException
            // otherwise.
            val id = intent.getStringExtra("id")
            id?.let { viewModel.loadResultData(it.toLong()) }
        }
        // Registered on both paths. A null result closes the screen; any other result replaces
        // response and rebuilds the pages with fromPlay forced to true.
        viewModel.responseEvent.observe(this){
            if (it == null) {
                finish()
                return@observe
            }
            response = it
            initResponse(true)
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    private fun initResponse(fromPlay: Boolean) {
        binding.encouragingWords.text = response?.trainingGrade?.encouragingWords
        response?.let {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is
            // the position. After recreation, the restored fragments are reused so these fields
            // point at the fragments actually shown, which getCurrentBitmap reads.
            photoFragment = supportFragmentManager.findFragmentByTag("f0") as? TakingPictureFragment
                ?: TakingPictureFragment.newInstance(it, fromPlay)
            postersFragment = supportFragmentManager.findFragmentByTag("f1") as? PostersFragment
                ?: PostersFragment.newInstance(it)
        }
        // Both fragments are non-null only once response was set; otherwise the pager gets no
        // adapter.
        if (photoFragment != null && postersFragment != null){
            binding.vpContainer.adapter = FragmentListAdapter(
                this,
                arrayListOf<Fragment>().apply {
                    add(photoFragment!!)
                    add(postersFragment!!)
                }
            )
            // Keeps both pages alive, so switching tabs does not rebuild them.
            binding.vpContainer.offscreenPageLimit = 2
        }

        // Each tab title is looked up by index, so titles needs one entry per adapter item.
        TabLayoutMediator(binding.tlTabLayout, binding.vpContainer) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        // 关闭 ViewPager2 内部 RecyclerView 的滑动边缘效果
        val recyclerView = binding.vpContainer.getChildAt(0) as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

        // An extra value of 1 opens straight on the poster page without animation and shows the
        // share bar.
        if (intent.getIntExtra("position", 0) == 1){
            position = 1
            binding.vpContainer.setCurrentItem(1, false)
            setShareView(View.VISIBLE)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.taurusShareView.setTaurusShareListener(object: TaurusShareView.TaurusShareListener {
            override fun onClick(platform: SharePlatform) {
                // getCurrentBitmap returns null when the current fragment has no root view, and
                // that null is passed on unchanged.
                ShareUtils.shareBitmap(platform, getCurrentBitmap())
                EvaluationLog.shareBuried(response?.trainingRecord?.trainingRecordId, mediaType(), platform)
            }
        })

        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored so that mediaType reports the page the user is on.
                this@CourseResultShareActivity.position = position
                // Page 0 with isCompletePicture false or null hides the bar; page 1 always shows
                // it.
                setShareView(if (position == 0 && photoFragment?.isCompletePicture != true) View.GONE else View.VISIBLE)
                val recordId = response?.trainingRecord?.trainingRecordId
                if (position ==0){
                    EvaluationLog.choosePicture(recordId)
                }else{
                    EvaluationLog.choosePoster(recordId)
                }
            }

        })
    }

    private fun mediaType(): String = if (position == 0) "photo" else "poster"

    /**
     * Uses the pager's currentItem, not the position field: 0 captures the photo page and any
     * other value captures the poster page.
     */
    private fun getCurrentBitmap(): Bitmap? {
        val view = if (binding.vpContainer.currentItem == 0) {
            photoFragment?.rootView
        } else {
            postersFragment?.rootView
        }
        return view?.let { ViewScreenshot.shotView(view) }
    }

    fun setShareView(visibility: Int){
        binding.shareView.visibility = visibility
    }

    override fun pageLogParams(): MutableMap<String, String> = super.pageLogParams().apply {
        // A missing record id is written as the text "null".
        this["record_id"] = "${response?.trainingRecord?.trainingRecordId}"
    }

    override fun onDestroy() {
        super.onDestroy()
        EvaluationLog.closeShare(response?.trainingRecord?.trainingRecordId)
        disposable?.dispose()
    }

    /**
     * Hands back the prebuilt instances in list order instead of creating new ones, so the item
     * count is the list size, which is 2 here.
     */
    class FragmentListAdapter(fragmentActivity: FragmentActivity, private val fragmentList: ArrayList<Fragment>) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment = fragmentList[position]

        override fun getItemCount(): Int = fragmentList.size
    }

    companion object {
        /**
         * The extra keys must match those read in initData and initResponse. A position of 1 opens
         * the poster tab.
         */
        fun startActivity(context: Context, summaryResponse: CourseSummary, fromPlay: Boolean = false, position: Int = 0) {
            val intent = Intent(context, CourseResultShareActivity::class.java)
            intent.putExtra("KeyExtras", summaryResponse)
            intent.putExtra("KeyExtrasFromPlay", fromPlay)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
