/*
 * A short-lived activity that starts family practice for a course passed in its intent, then
 * finishes. startFamily stores the NewCourseDetailInfo under KeyExtras, and initData reads it
 * back. A missing or wrong-type extra makes the activity finish at once. While it is open, a
 * connection observer closes the family dialog when the connection is lost. The observer is
 * registered in initData and removed in onDestroy. Activity results are forwarded to the
 * FamilyPracticeManager.
 */
package com.sysato.taurus.ui.flutter.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus.socket.ConnectStatus
import unnamed.ActivityFlutterStartFamilyDeepLinkBinding
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.FamilyPracticeManager
import unnamed.StatusBarUtils

class FlutterStartFamilyDeepLinkActivity :
    BaseActivity<ActivityFlutterStartFamilyDeepLinkBinding, BaseViewModel>() {

    /**
     * Created lazily on first use and bound to this activity.
     */
    private val courseModel by lazy {
        FamilyPracticeManager(this)
    }

    override fun initData() {
        super.initData()
        // Every add here is matched by deleteObserver in onDestroy.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        val obj = intent.getSerializableExtra(KeyExtras)
        // Anything that is not a NewCourseDetailInfo, null included, is treated as absent.
        checkAndStartFamily(if (obj is NewCourseDetailInfo) obj else null)
    }

    override fun initStatusBarColor() {
        super.initStatusBarColor()
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flutter_native_deep_link
    }

    private fun checkAndStartFamily(detailInfo: NewCourseDetailInfo?) {
        if (detailInfo != null) {
            // The activity closes only when the manager invokes this trailing callback.
            courseModel.startFamilyPractice(viewModel, detailInfo, null) {
                this.finish()
            }
        } else {
            this.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code.
        courseModel.onActivityResult(requestCode, resultCode, data)
    }

    private val mConnectObserver: ConnectStatusObserver =
        ConnectStatusObserver { message ->
            if (!isDestroyed && !isFinishing) {
                // Only NO_CONNECT acts; other statuses leave the dialog open.
                if (message == ConnectStatus.NO_CONNECT) {
                    courseModel.closeFamilyDialog()
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }

    companion object {
        const val KeyExtras = "KeyExtras"

        /**
         * 启动跟着练习页面
         */
        fun startFamily(context: Context, data: NewCourseDetailInfo?) {
            val intent = Intent(context, FlutterStartFamilyDeepLinkActivity::class.java)
            // A null data is allowed; the activity then finishes immediately in initData.
            intent.putExtra(KeyExtras, data)
            context.startActivity(intent)
        }
    }
}
