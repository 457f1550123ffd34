/*
 * Shows a finished training summary and lets the user take a photo to share with the result.
 * initData reads a CourseSummary from the arguments, fills in the title and avatars, and wires the
 * photo button. The button asks for the camera permission and then opens
 * CameraTakeContainerActivity for a result. onActivityResult shows the returned picture, switches
 * the layout to share mode, and tells the host CourseResultShareActivity. A live-course badge
 * bitmap is decoded when the fragment is created and recycled in onDestroy.
 */
package com.sysato.taurus.ui.course.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus.ui.camera.CameraTakeContainerActivity
import com.sysato.taurus.ui.course.view.CourseResultShareActivity
import com.sysato.taurus_base.base.BaseLazyFragment
import com.tbruyelle.rxpermissions2.Permission
import unnamed.AppContext
import unnamed.CourseSummaryViewModel
import unnamed.DensityUtils
import unnamed.PermissionDialogs
import unnamed.SafeClickListener
import unnamed.TrainingResultBindingBase
import unnamed.loadDefault

class TakingPictureFragment : BaseLazyFragment<TrainingResultBindingBase, CourseSummaryViewModel>() {
    var isCompletePicture = false
    private var displayMirrorRecord: Boolean? = null
    private var seqNum: String? = null
    /**
     * Decoded once per fragment instance and inserted after the title for live courses; onDestroy
     * recycles it and sets it to null.
     */
    private var bitmap: Bitmap? = BitmapFactory.decodeResource(AppContext.getContext().resources, R.drawable.ic_live)

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_taking_picture
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        // Reads the summary stored by newInstance under the same key; when it is null, the title
        // and avatars stay unset.
        val summary = arguments?.getSerializable("KeyExtras") as CourseSummary?
        viewModel.initData(summary)

        summary?.let {
            // Multi-person training uses the sharer title and all avatar URLs, while single
            // training uses the course-complete title and one avatar.
            val titleStr = String.format(
                    getString(if (it.isMultiTraining()) R.string.taking_picture_title_for_muti_sharer else R.string.course_complete_name),
                     it.trainingRecord?.contentName
            )

            val data = kotlin.collections.ArrayList<String>()
            if (it.isMultiTraining()) {
                it.avatarList()?.let { urlList -> data.addAll(urlList) }
            } else {
                it.avatar()?.let { url -> data.add(url) }
            }
            binding.ivAvatar.addAvatar(data, DensityUtils.dp2px(AppContext.getContext(), 20))
            if (it.trainingContent?.liveCourse == true) {
                bitmap?.let {bmp->
                    val span = SpannableStringBuilder(titleStr)
                    val start = span.length
                    span.append(" ")
                    binding.tvTitle.addSpannableDrawable(span, start, start + 1, bmp, 52, 16, 5, 2)
                    binding.tvTitle.text = span
                }
            }else {
                binding.tvTitle.text = titleStr
            }

        }

        // Logs the camera open only when the view model already holds a CourseSummary, then asks
        // for the CAMERA permission.
        binding.btnTakePicture.setOnClickListener(SafeClickListener {
            (viewModel.responseField.get() as CourseSummary?)?.let {
                EvaluationLog.openCamera(
                        it.trainingRecord?.trainingRecordId
                )
            }
            RequestPermissionHelper.requestPermissionFragment(
                    this,
                    permissionResult = { permission: Permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraTakeContainerActivity::class.java)
                            // Passes the summary and the score-dialog flag on to the camera
                            // screen; the result comes back through onActivityResult under
                            // requestCodePicture.
                            intent.putExtra("KeyExtras", summary)
                            intent.putExtra(
                                    "isShowScoreDialog",
                                    arguments?.getBoolean("isShowScoreDialog", false)
                            )
                            startActivityForResult(intent, requestCodePicture)
                        } else {
                            // A denied permission shows the camera permission dialog instead of
                            // opening the camera.
                            PermissionDialogs.showCameraPermissionDialog(activity)
                        }
                    },
                    permissions = *arrayOf(Manifest.permission.CAMERA)
            )

        })

    }

    /**
     * onActivityResult matches this code to recognise the camera screen's result.
     */
    val requestCodePicture = 1111

    /**
     * Null until isListInitialised passes, so callers can check it before touching the binding.
     */
    val rootView: ConstraintLayout?
        get() {
            return if (isListInitialised()) {
                binding.rootLayout
            } else {
                null
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only a successful result from the camera screen is handled; cancellations and other
        // request codes are ignored.
        if (Activity.RESULT_OK == resultCode && requestCodePicture == requestCode) {
            isCompletePicture = true
            viewModel.completePictureField.set(isCompletePicture)

            // The picture Uri, the mirror flag and the sequence tag come back under "KeyExtras",
            // "KeyExtrasMsg" and "keyTag".
            val uri = intent?.getParcelableExtra<Uri>("KeyExtras")
            displayMirrorRecord = intent?.getBooleanExtra("KeyExtrasMsg", false)
            seqNum = intent?.getStringExtra("keyTag")
            binding.pictureImage.loadDefault(uri)

            binding.takingLayout.visibility = View.GONE
            // The mirror tip is hidden only when the camera screen reports true.
            if (displayMirrorRecord == true) {
                binding.mirrorTip.visibility = View.GONE
            }

            binding.shareLayout.visibility = View.VISIBLE
            binding.shareText.visibility = View.VISIBLE
            // The host activity must be a CourseResultShareActivity, since the cast otherwise
            // throws.
            activity?.let {
                (it as CourseResultShareActivity).setShareView(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        bitmap = null
    }

    companion object {

        /**
         * The arguments are stored under the same keys that initData and the camera intent read
         * back.
         */
        fun newInstance(response: CourseSummary, isShowEvaluation: Boolean): TakingPictureFragment {
            val args = Bundle()
            args.putSerializable("KeyExtras", response)
            args.putBoolean("isShowScoreDialog", isShowEvaluation)
            args.also {
                val fragment = TakingPictureFragment()
                fragment.arguments = it
                return fragment
            }
        }
    }
}
