/*
 * Builds a shareable course-summary poster from a CourseSummary passed in the arguments. initData
 * sets the card's aspect ratio, the description, the avatars and, for live courses, an inline
 * logo. rootView exposes the finished layout to callers that render the poster. The logo bitmap is
 * decoded when the fragment is constructed and recycled in onDestroy.
 */
package com.sysato.taurus.ui.course.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus_base.base.BaseLazyFragment
import unnamed.AppContext
import unnamed.CourseSummaryViewModel
import unnamed.DensityUtils
import unnamed.SportSummaryBinding

class PostersFragment : BaseLazyFragment<SportSummaryBinding, CourseSummaryViewModel>() {

    /**
     * Decoded once per fragment instance at construction, before any view exists. It is recycled
     * and nulled in onDestroy, so nothing may use it afterwards.
     */
    private var bitmap: Bitmap? = BitmapFactory.decodeResource(
        AppContext.context.resources,
        R.mipmap.logo
    )

    companion object {

        fun newInstance(response: CourseSummary): PostersFragment {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtras", response)
            val fragment = PostersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    //获取用于生成海报的View
    val rootView: ConstraintLayout?
        get() = if (isListInitialised()) {
            // Reachable only once isListInitialised() is true; before that, callers get null and
            // cannot capture the poster.
            binding.detailLayout
        } else null


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_posters
    }

    override fun initData() {
        super.initData()
        val summary = arguments?.getSerializable("KeyExtras") as CourseSummary?
        viewModel.initData(summary)
        summary?.let {
            val lay: ConstraintLayout.LayoutParams = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
            // With a width of 323 units, AI summaries get a height of 490 and all others 410, so
            // AI cards are taller.
            lay.dimensionRatio = if (it.isAI()) "323:490" else "323:410"
            // The template depends on whether the training was multi-person; either template is
            // filled with the content name.
            val desc = String.format(
                getString(
                    if (it.isMultiTraining()) {
                        R.string.multi_course_summary_username
                    } else {
                        R.string.course_complete_name
                    }
                ), it.trainingRecord?.contentName
            )
            val avatarList: MutableList<String> = ArrayList()
            // Multi-training shows every avatar from avatarList(), otherwise only the single
            // avatar. A null source leaves the list empty.
            if (it.isMultiTraining()) {
                it.avatarList()?.let { it1 ->
                    avatarList.addAll(it1)
                }
            }else{
                it.avatar()?.let { it1 -> avatarList.add(it1) }
            }
            // Avatars are drawn at 20dp, converted to pixels for the current density.
            binding.ivAvatar.addAvatar(
                avatarList,
                DensityUtils.dp2px(AppContext.context, 20)
            )
            // live courses get the logo image appended after the text
            if(it.trainingContent?.liveCourse == true ) {
                // If the logo bitmap is null, this branch sets no text and descText keeps its
                // previous content.
                bitmap?.let { bitmap ->
                    val spannableString = SpannableStringBuilder(desc)
                    // index is where the extra space is appended, so the drawable span [index,
                    // index+1) covers exactly that space. For a 10-character desc, the span is 10
                    // to 11.
                    val index = spannableString.length
                    spannableString.append(" ")
                    binding.descText.addSpannableDrawable(
                        spannableString,
                        index,
                        index + 1,
                        bitmap,
                        52,
                        16,
                        5,
                        2
                    )
                    binding.descText.text = spannableString
                }
            }else {
                binding.descText.text = desc
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // recycle frees the pixel memory right away, and setting the field to null prevents a
        // second recycle on a later call.
        if(bitmap != null) {
            bitmap!!.recycle()
        }
        bitmap = null
    }
}
