/*
 * Starts a course on a connected device from three typed fields. A click parses the fields into a
 * CourseParam, then click() asks the device for its info through DataSender and reads hasHrb from
 * the reply. When hasHrb is true, it sends idle and starts practice. Otherwise it sends the
 * heart-rate-page command and shows HrmControllerDialog, whose callback can run click() again.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog

import org.json.JSONObject

import unnamed.AppManager
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import unnamed.JsonParserHolder
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.ActivityDevFastCourseBinding

class DevFastCourseActivity : BaseActivity<ActivityDevFastCourseBinding, BaseViewModel>() {

    override fun initVariableId(): Int {
        return 81
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev_fast_course
    }

    override fun initData() {
        super.initData()
        binding.routeBtn.setOnClickListener(SafeClickListener2 {
            // Both fields must hold whole numbers. toLong() throws NumberFormatException on empty
            // or other text, before any request is sent.
            var roomId = binding.etRoomId.text.toString().toLong()
            var contentId = binding.etContentId.text.toString().toLong()
            var param = CourseParam(contentId).apply {
                // roomId is turned back into text from the parsed Long, so leading zeros are lost:
                // typing 007 stores "7".
                this.roomId = roomId.toString()
                this.contentId = contentId
                this.isNeedJoinRoom = false
                this.classroomCode = binding.etClassroomCode.text.toString()
            }
            click(param)
        })
    }

    private fun click(param: CourseParam) {
        // Without a connection, only a toast appears and no request goes out.
        if (!DeviceConnectHelper.getInstance().isConnected()) {
            ToastUtils.showToast("请先连接魔镜")
            return
        }
        DataSender.startSendData("get_device_info",
            null,
            object : SocketResponseListener {
                override fun onSucc(result: BaseRes) {
                    if (result.isSucc) {
                        val content = result.content
                        // A reply body that is not a JSON object makes JSONObject throw, and
                        // nothing here catches it.
                        val jObject = JSONObject(content)

                        // optBoolean gives false when hasHrb is missing or not convertible to a
                        // boolean, so a reply of {} takes the dialog branch.
                        val isHrmLink =
                            jObject.optBoolean("hasHrb", false)
                        if (isHrmLink) {
                            sendToVirgoExitHeartPage()
                            // The UI work is posted through runOnUiThread after the idle command
                            // has already been handed to DataSender.
                            CoroutinesUtils.runOnUiThread {
                                CoursePlayManager.instance
                                    .intoPracticing(param)
                            }
                        } else {
                            sendToVirgoEnterHeartPage(param)
                            CoroutinesUtils.runOnUiThread {
                                val activity = AppManager.getAppManager().currentActivity()
                                HrmControllerDialog.create(activity,
                                    "todo",
                                    true,
                                    {
                                        // Reruns the whole check, including a fresh
                                        // get_device_info request, only when hasHrm() is true;
                                        // otherwise the callback does nothing.
                                        if (DeviceConnectHelper.getInstance().hasHrm()) {
                                            click(param)
                                        }
                                    },
                                    true)
                            }
                        }
                    } else {
                        ToastUtils.showToast("获取心率设备信息失败")
                    }
                }

                override fun onError(s: String?, content: String?) {
                    ToastUtils.showToast("获取心率设备信息失败: $s")
                }
            })
    }

    private fun sendToVirgoEnterHeartPage(param: CourseParam) {
        val gson = JsonParserHolder.getParser()
        val command = CoursePlayCommand()
        command.roomId = param.roomId
        // cntid carries contentId as decimal text; for example, 42 becomes "42".
        command.cntid = param.contentId.toString() + ""
        command.roomType = param.classroomCode
        command.command = "start_directly"
        // No listener is passed, so no reply to this command is handled here.
        DataSender.startSendData("enter_train_heart_rate_page",
            gson.toJson(command),
            null)
    }

    private fun sendToVirgoExitHeartPage() {
        DataSender.startSendData("idle", "", null)
    }

}
