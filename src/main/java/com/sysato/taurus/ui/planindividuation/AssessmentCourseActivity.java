/*
 * Shows a measurement-assessment course intro, loads its detail from TaurusRepository and starts
 * the course through CoursePlayManager. The loaded detail is kept in mDetailInfo. The start button
 * text and heart-rate row visibility are recomputed from it and from DeviceConnectHelper's
 * connection flag when the detail arrives, when an activity result returns and when the shared
 * connection status changes. When a device is connected, a get_device_info socket request sets the
 * heart-rate row's text and icon and the FSF flag passed to the heart-rate dialog. The connection
 * observer is added in onCreate and removed in onDestroy.
 */
package com.sysato.taurus.ui.planindividuation;

import unnamed.DeviceConnectHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.MeasureCourseDetail;
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.CourseParam;
import com.sysato.taurus_common.listen.CoursePlayManager;
import com.sysato.taurus.socket.ConnectStatus;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.ApiCallback;
import unnamed.AssessmentCourseBinding;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.ConnectStatusHolder;
import unnamed.DeviceConnectManager;
import unnamed.SocketCallback;
import unnamed.DataSender;
import unnamed.StatusBarUtils;
import unnamed.TaurusRepository;

/**
 * 测量评估课程简介页
 */
public class AssessmentCourseActivity extends BaseActivity<AssessmentCourseBinding, BaseViewModel> {

    /**
     * 是否是体验测量
     */
    private boolean mIsExperienceMeasure = true;
    /**
     * Set from the device info reply when v_ab.hr is 2 or more, then passed to the heart-rate
     * dialog. For example, hr 1 gives false and hr 2 gives true; a reply without v_ab keeps the
     * previous value.
     */
    private boolean mHrSupportFsf = false;
    /**
     * Null until the detail request succeeds; setButtonText and startMeasureCourse return early
     * while it is null.
     */
    private MeasureCourseDetail mDetailInfo;
    /**
     * Each status change only recomputes the start button; the ActivityUtils.isNull check returns
     * before the binding is touched.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            if(ActivityUtils.isNull(AssessmentCourseActivity.this)) {
                return;
            }
            setButtonText();
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_assessment_course_layout;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @Override
    public void initData() {
        TaurusRepository.getInstance().measureCourseDetail(mIsExperienceMeasure, new ApiCallback<MeasureCourseDetail>(viewModel) {
            @Override
            public void onError(String errorCode, String message) {
                // These three codes keep the page open and show the tips layout with the content.
                // Every other code gets the default error handling and the page finishes.
                if ("TAURUS_100005".equalsIgnoreCase(errorCode)
                        || "TAURUS_100006".equalsIgnoreCase(errorCode)
                        || "TAURUS_100001".equalsIgnoreCase(errorCode)) {
                    binding.tipsLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    super.onError(errorCode, message);
                    finish();
                }
            }

            @Override
            public void onSuccess(MeasureCourseDetail data) {
                super.onSuccess(data);
                // A successful call with no body is treated like a network failure: a toast is
                // shown and the page closes.
                if (data == null) {
                    ToastUtils.showToast(R.string.novice_measure_gen_plan_net_error);
                    finish();
                    return;
                }

                binding.contentLayout.setVisibility(View.VISIBLE);
                // measureType is set before initUIData binds the object, so the bound detail
                // already carries it.
                data.measureType = mIsExperienceMeasure ? "experience" : "normal";
                initUIData(data);
            }
        });
    }

    private void initUIData(MeasureCourseDetail data) {
        binding.setCDetail(data);
        mDetailInfo = data;
        boolean isConnected = DeviceConnectHelper.getInstance().isConnected();
        setButtonText();
        // The argument matters only for normal measurement; setVisibleRightBtn hides the button in
        // experience mode regardless.
        setVisibleRightBtn(View.VISIBLE);

        if (mIsExperienceMeasure){
            binding.descText.setText(getString(R.string.course_experience_desc));
        }else {
            binding.descText.setText(data.description);
        }

        // Device info is requested only when a device is already connected at load time.
        if (isConnected){
            refreshDeviceInfo();
        }
    }
    private void refreshDeviceInfo(){
        DataSender.startSendData("get_device_info", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {
                if (res.isSucc()){
                    try {
                        JSONObject jsonObject = new JSONObject(res.content);
                        // hasHrb picks both the row's text and its icon; a missing key counts as
                        // false.
                        boolean hasCaduceusDevice = jsonObject.optBoolean("hasHrb", false);
                        JSONObject vab = jsonObject.optJSONObject("v_ab");
                        if (vab != null) {
                            int fsfLevel = vab.optInt("hr", 0);
                            mHrSupportFsf = fsfLevel >= 2;
                        }
                        binding.hrmText.setText(hasCaduceusDevice ? R.string.connect_hrb_device : R.string.profile_hrm_device);
                        binding.hrmIcon.setBackgroundResource(hasCaduceusDevice ? R.drawable.ic_new_hrb_offline_icon : R.drawable.ic_new_hrm_offline_icon);
                    } catch (JSONException e) {
                        // Malformed content is only logged, leaving the previous text, icon and
                        // FSF flag in place.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed request marks the device as disconnected in the shared helper.
                DeviceConnectHelper.getInstance().setConnected(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper handles the result before setButtonText reads its connection flag, so the
        // button reflects any change the result causes.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        setButtonText();
    }

    @Override
    public void initViewObservable() {
        binding.startButton.setOnClickListener(new SafeClickListener() {
            @Override

            public void onSafeClick() {
                startMeasureCourse();
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                finish();
            }
        });

        binding.hrmLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                showHrmDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册设备连接状态监听
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
    }

    @Override
    public void onDestroy() {
        // Removing the observer stops the shared holder from calling back into this activity after
        // it is destroyed.
        super.onDestroy();
        // 取消设备连接状态监听
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    private void showHrmDialog() {
        HrmControllerDialog.Companion dialog = HrmControllerDialog.Companion;
        // The callback re-requests device info so the row and the FSF flag pick up changes. It
        // returns null because the Kotlin function type needs a return value when written in Java.
        dialog.create(this,
                null,
                mHrSupportFsf,
                () -> {
                    refreshDeviceInfo();
                    return null;
                }, false, false, "", "");

    }

    /**
     * 设置按钮文案
     */
    private void setButtonText() {

        if(mDetailInfo==null){
            return;
        }

        boolean isConnected = DeviceConnectHelper.getInstance().isConnected();
        // A measured course in normal mode shows the discover texts; anything else shows the start
        // texts. Each has a connected and a not-connected variant.
        if (mDetailInfo.measured && !mIsExperienceMeasure) {
            binding.startButton.setText(isConnected ?
                    R.string.course_discover :
                    R.string.course_discover_connect);
        } else {
            binding.startButton.setText(isConnected ? R.string.assessment_start :
                    R.string.pre_measure_step_connect);
        }

        // The heart-rate row is shown only while a device is connected.
        binding.hrmLayout.setVisibility(isConnected ? View.VISIBLE : View.GONE);
    }

    private void setVisibleRightBtn(int visible) {
        if (mIsExperienceMeasure) {
            binding.rightButton.setVisibility(View.GONE);
        } else {
            binding.rightButton.setVisibility(visible);
        }
    }
    private void startMeasureCourse(){
        if (mDetailInfo == null)return;
        // The course starts with the detail's contentId and the same experience or normal type
        // used for the detail request.
        CourseParam courseParam = new CourseParam(mDetailInfo.contentId);
        courseParam.setMeasureType(mIsExperienceMeasure ? "experience" : "normal");
        CoursePlayManager.Companion.getInstance().intoCoursePlay(courseParam);
    }
}
