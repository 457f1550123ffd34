/*
 * Login screen that plays a looping background video and gates login behind a privacy dialog, a
 * protocol list and an agreement toggle. initData prepares the player and keyboard listener, then
 * either requests update info and protocols straight away (when the MMKV flag is set) or shows the
 * privacy dialog, whose agree button triggers the same two calls. Protocols arrive through
 * protocolsLiveData; initProtocols renders them as clickable links and sets mIsSuccess. Both the
 * SMS button and the WeChat button require mIsSuccess and mDealChecked. mIsRequesting blocks
 * repeat SMS requests and is shared by the click handler, the text watcher, the fetch callbacks
 * and the countdown callbacks.
 */
package com.sysato.taurus.ui.login.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginResponse
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.ProtocolsBean
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.api.BaseApi
import unnamed.SafeClickListener2
import com.sysato.virgo.app.VirgoApplication
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.tencent.mmkv.MMKV

import kotlin.jvm.internal.Ref

import unnamed.ApiCallback
import unnamed.AppUpdateChecker
import unnamed.AuthApi
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.KeyboardUtils
import unnamed.LoginViewModel
import unnamed.PrivacyAgreementManager
import unnamed.RouterFacade
import unnamed.SoftKeyboardUtils
import unnamed.StatusBarUtils
import unnamed.ThreadUtils3
import unnamed.VideoPlayerBinding

import wendu.dsbridge.DWebView

@Route(path = "/taurusLogin/LoginActivity")
class LoginActivity : BaseActivity<VideoPlayerBinding, LoginViewModel>() {

    /**
     * Compared with the area code picked in AreaSelectActivity; only while they match is phone
     * input cut to MAX_CHINA_MOBILE_LEN characters.
     */
    private val CODE_CHINA_MOBILE = "86"
    private val MAX_CHINA_MOBILE_LEN = 11

    /**
     * Kept in a field so that onDestroy removes the same instance that initKeyBoardListener
     * registered.
     */
    private var mOnSoftKeyBoardChangeListener: SoftKeyboardUtils.SoftKeyboardListener? = null
    /**
     * True from the moment a code request starts and through each countdown tick, so further taps
     * on controlLayout do nothing; cleared on fetch error, countdown end, 500ms after a successful
     * fetch, and on any edit of the phone number.
     */
    private var mIsRequesting = false
    private var mProtocolsBeans: List<ProtocolsBean>? = null
    private var mDealChecked = false
    /**
     * Only initProtocols assigns this, and only to true, so after one successful load it stays
     * true for the life of the activity.
     */
    private var mIsSuccess = false
    private var mIsChinaMobile = true

    private fun openProtocol(title: String, url: String?) {
        // A protocol without a URL is silently not opened.
        url?.let {
            H5Utils.startUrl(this@LoginActivity, it, title, null, null)
        }
    }

    /**
     * Lazy, so it is created on first use in initializePlayer; the lifecycle methods below all go
     * through this same instance.
     */
    val player: ExoPlayerWrapper by lazy {
        ExoPlayerWrapper(this, DefaultTrackSelector(this), DefaultLoadControl())
    }

    /**
     * 释放页面播放器
     */
    private fun releasePlayer() {
        player.let {
            it.stop(true)
            it.release()
        }
    }

    private val mFinishCountDownIntervalCallBack: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {

            // Runs on every change of remainingMillis, showing whole seconds left (for example
            // 59400 ms becomes 59) and keeping mIsRequesting true so the button stays inert while
            // counting.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                binding.speedText.text = String.format(getString(R.string.fetch_verification_code_count_down), viewModel.countdownState.remainingMillis.get() / 1000)
                mIsRequesting = true
                binding.controlLayout.setBackgroundResource(R.drawable.taurus_shape_login_get_verity_code_button)
            }
        }
    private val mFinishCountDownCallBack: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The callback also fires when finished changes to false, so only the true state
                // restores the button text, the enabled background and the ability to request
                // again.
                if (viewModel.countdownState.finished.get()) {
                    binding.speedText.text = getString(R.string.taurus_str_login_get_verity_code)
                    binding.controlLayout.setBackgroundResource(R.drawable.taurus_shape_login_get_verity_code_button_enable)
                    mIsRequesting = false
                }
            }
        }

    override fun initVariableId() = BR.viewModel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login

    override fun initData() {
        super.initData()
        initializePlayer()
        initKeyBoardListener()
        // With the flag set, the privacy dialog is skipped and the app goes straight to the update
        // check and protocol load.
        if (MMKV.defaultMMKV().getBoolean("agree_privacy_dialog_in_login", false)) {
            AppUpdateChecker.getInstance().requestAppUpdateInfo()
            getProtocols()
        } else {
            showPrivacyDialog()
        }
    }

    private fun initializePlayer() {
        // Loops the bundled asset video and starts it as soon as it is ready; it fills the view
        // and has no visible controls.
        val playParams = ExoPlayerWrapper.PrepareParams(Uri.parse("asset:///welcome_video.mp4")) {
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
        }
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        binding.playerView.hideController()
        player.setPlayerView(binding.playerView)
        player.prepare(playParams)
    }

    /**
     * 设置每次请求加载的协议
     */
    fun initProtocols() {
        // A null list leaves mIsSuccess unchanged, which the protocolsLiveData observer takes as a
        // failure; an empty list still counts as success and shows only the prefix.
        mProtocolsBeans?.filter { it.name != null }?.let { list ->
            //循环设置点击事件，同时还有判断文字
            mIsSuccess = true
            var textContent = StringBuilder()
            textContent.append(resources.getString(R.string.taurus_str_login_dialog_way))
            textContent.append(" ")
            list?.forEach {
                textContent.append(it.name)
                if (list.indexOf(it) < list.size - 1) textContent.append("、")
            }

            // Span offsets are computed on their own and must match the text built above: prefix,
            // one space, then names joined by a one-character separator. With a 4-char prefix and
            // names of length 3 and 5, the first span covers 5..8 and the second covers 9..14.
            var mCurtIndexStart = resources.getString(R.string.taurus_str_login_dialog_way).length + 1
            val spannableString = SpannableStringBuilder(textContent)
            list?.forEach { itemData ->
                val name = itemData.name
                if (name == null) {
                    // Items without a name are filtered out above, so none reach this point.
                    return@forEach
                }
                //计算结束位置
                val mCurtIndexEnd = mCurtIndexStart + name.length
                //设置下划线
                spannableString.apply {
                    setSpan(UnderlineSpan(), mCurtIndexStart, mCurtIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //设置点击事件
                    setSpan(object : ClickableSpan() {
                        override fun onClick(p0: View) {
                            openProtocol(name, itemData.protocol)
                        }
                    }, mCurtIndexStart, mCurtIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //设置高亮
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@LoginActivity, R.color.taurus_white)),
                        mCurtIndexStart, mCurtIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The extra 1 steps over the separator appended between names.
                mCurtIndexStart += name.length + 1
            }
            // Without LinkMovementMethod, the ClickableSpans would draw but not receive taps.
            binding.timeText.movementMethod = LinkMovementMethod.getInstance()
            binding.timeText.text = spannableString
            // SpannableStringBuilder copied the characters, so clearing the StringBuilder does not
            // change the displayed text.
            textContent.clear()
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, ContextCompat.getColor(this, R.color.taurus_transparent), null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Result from the area-code picker; empty values are ignored, otherwise the displayed code
        // and the 11-digit cap are both updated.
        RouterFacade.get("area_code_choose", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                binding.titleText.text = it
                mIsChinaMobile = CODE_CHINA_MOBILE == it
            }
        }
        // Each protocol response closes the loading dialog; on failure it shows the retry dialog
        // and swaps progressLayout for durationText.
        viewModel.protocolsLiveData.observe(this) {
            dismissDialog()
            mProtocolsBeans = it
            initProtocols()
            if (!mIsSuccess) {
                showErrDialog()
                binding.durationText.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
            } else {
                binding.durationText.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE
            }
        }
        // Registered here and removed in onDestroy, because the view model may outlive the
        // activity.
        viewModel.countdownState.remainingMillis.addOnPropertyChangedCallback(mFinishCountDownIntervalCallBack)
        viewModel.countdownState.finished.addOnPropertyChangedCallback(mFinishCountDownCallBack)
        binding.topLayout.setOnClickListener(SafeClickListener2 {
            updateCheck()
        })
        // Checks run in order: protocols loaded, agreement ticked, non-empty number, no request
        // already pending. The flag is set before the network call, so a quick second tap is
        // ignored.
        binding.controlLayout.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                if (!mIsSuccess) {
                    ToastUtils.showToast(R.string.taurus_str_common_request_error)
                    return
                }
                if (!mDealChecked) {
                    SoftKeyboardUtils.hideKeyBoardForce(this@LoginActivity)
                    ToastUtils.showToast(R.string.taurus_str_login_dialog_deal_tips)
                    return
                }
                if (TextUtils.isEmpty(binding.inputText.text.toString())) {
                    ToastUtils.showToast(R.string.taurus_str_login_phone_null_tips)
                    return
                }
                if (mIsRequesting) {
                    return
                }
                mIsRequesting = true
                fetchVerificationCode(binding.inputText.text.toString())
            }
        })
        binding.fullscreenImage.setOnClickListener(object : SafeClickListener2() {

            override fun onSafeClick() {
                if (!mIsSuccess) {
                    ToastUtils.showToast(R.string.taurus_str_common_request_error)
                    return
                }
                if (!mDealChecked) {
                    SoftKeyboardUtils.hideKeyBoardForce(this@LoginActivity)
                    ToastUtils.showToast(R.string.taurus_str_login_dialog_deal_tips)
                    return
                }
                // Tracks the tap, then shows the loading dialog before starting the WeChat login
                // in the view model.
                BuriedPointTracker.Analytics.buriedPoint("app_login", "click") { map ->
                    map["element_name"] = "third_party_wechat_login_button"
                }
                showDialog()
                viewModel.loginByWx()
            }
        })
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The clear button is visible only while there is text. Calling setText from here
            // re-enters this watcher, but the second pass sees exactly 11 characters and does not
            // cut again. For example, pasting 13 digits leaves the first 11 with the cursor at the
            // end. Every edit also cancels the countdown and re-enables requesting, so a changed
            // number can be sent at once.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    binding.bottomLayout.visibility = View.GONE
                }
                if (mIsChinaMobile && s.length > MAX_CHINA_MOBILE_LEN) {
                    val editable = s.toString()
                    val newStr = editable.substring(0, MAX_CHINA_MOBILE_LEN)
                    binding.inputText.setText(newStr)
                    //将光标移动到最后
                    Selection.setSelection(binding.inputText.text, MAX_CHINA_MOBILE_LEN)
                }
                mIsRequesting = false
                viewModel.cancelCountDownTimer()
            }
        })
        binding.bottomLayout.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                // Emptying the text runs the watcher above, which hides this clear button.
                binding.inputText.setText("")
            }
        })
        binding.backLayout.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                KeyboardUtils.hideOnEditView(this@LoginActivity, binding.inputText)
                val bundle = Bundle()
                // The current code is passed to the picker under "KeyExtras"; the choice comes
                // back through the "area_code_choose" observer.
                bundle.putString("KeyExtras", binding.titleText.text.toString())
                startActivity(AreaSelectActivity::class.java, bundle)
                BuriedPointTracker.Analytics.buriedPoint("app_login", "click") { map ->
                    map["element_name"] = "phone_number_field"
                }
            }
        })
    }

    private fun updateCheck() {
        // Each tap flips the agreement state and its icon; the tracking event is sent only when it
        // becomes checked.
        mDealChecked = !mDealChecked
        binding.overlayView.setBackgroundResource(if (mDealChecked) R.drawable.taurus_icon_login_address_sel else R.drawable.taurus_icon_login_address_nor)
        if (mDealChecked) {
            BuriedPointTracker.Analytics.buriedPoint("app_login", "click") {
                it["element_name"] = "read_and_agree_button"
            }
        }
    }

    private fun initKeyBoardListener() {
        // The listener object is built once and reused if this is called again.
        if (mOnSoftKeyBoardChangeListener == null) {
            mOnSoftKeyBoardChangeListener = object : SoftKeyboardUtils.SoftKeyboardListener {
                override fun keyBoardShow(height: Int) {
                    keyBordShow()
                }

                override fun keyBoardHide(height: Int) {
                    keyBordHide()
                }
            }
        }
        SoftKeyboardUtils.setListener(this, mOnSoftKeyBoardChangeListener!!)
    }

    private fun keyBordShow() {
        val textParams = binding.progressLayout.layoutParams
        // Only a ConstraintLayout parent is handled; assigning layoutParams back is what makes the
        // new constraint take effect.
        if (textParams != null && textParams is ConstraintLayout.LayoutParams) {
            // anchor the protocol layout to the get-code button
            textParams.topToBottom = binding.controlLayout.id
            textParams.topMargin = DensityUtils.dp2px(this, 20)
            binding.progressLayout.layoutParams = textParams
        }
    }

    private fun keyBordHide() {
        val textParams = binding.progressLayout.layoutParams
        if (textParams != null && textParams is ConstraintLayout.LayoutParams) {
            // anchor the protocol layout to the WeChat login button
            textParams.topToBottom = binding.fullscreenImage.id
            textParams.topMargin = DensityUtils.dp2px(this, 5)
            binding.progressLayout.layoutParams = textParams
        }
    }

    private fun fetchVerificationCode(phoneNumber: String) {
        binding.progressBar.visibility = View.VISIBLE
        val title = binding.titleText.text.toString()
        // The number and the displayed area code are sent together; the progress bar stays up
        // until one of these callbacks runs.
        val func = object : ApiCallback<Void>() {
            override fun onSuccess(result: Void?) {
                super.onSuccess(result)
                handleSuccessFetchCode(phoneNumber, "")
            }

            override fun onError(error: String?, message: String?) {
                super.onError(error, message)
                // This error code takes the same path as success, and the server message is
                // forwarded to the next screen as a toast text; any other error re-enables
                // requesting and shows the message here.
                if ("SMS_100000" == error) {
                    handleSuccessFetchCode(phoneNumber, message ?: "")
                } else {
                    mIsRequesting = false
                    binding.progressBar.visibility = View.GONE
                    ToastUtils.showToast(message)
                }
            }
        }
        AuthApi.fetchVerificationCode(phoneNumber, title, func)
    }

    /**
     * 获取协议
     */
    private fun getProtocols() {
        showDialog()
        viewModel.getProtocols(false)
    }

    /**
     * Packs the number and area code into a LoginResponse for LoginCodeActivity. The countdown
     * starts 500ms later, and mIsRequesting is cleared then, until the first tick sets it again.
     */
    private fun handleSuccessFetchCode(phoneNumber: String, toastMessage: String) {
        binding.controlLayout.setBackgroundResource(R.drawable.taurus_shape_login_get_verity_code_button)
        binding.progressBar.visibility = View.GONE
        val loginResponse = LoginResponse()
        loginResponse.phoneNumber = phoneNumber
        loginResponse.countryCode = binding.titleText.text.toString()
        val bundle = Bundle()
        bundle.putSerializable("ToastMessage", toastMessage)
        bundle.putSerializable("KeyExtras", loginResponse)
        startActivity(LoginCodeActivity::class.java, bundle)
        ThreadUtils3.postToUiThreadDelayed({
            viewModel.startCountTimer()
            mIsRequesting = false
        }, 500)
        BuriedPointTracker.Analytics.buriedPoint("app_login", "click") { map ->
            map["element_name"] = "get_sms_code"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ClickableSpans in this text refer back to the activity, so the text is cleared
        // before teardown.
        binding.timeText.apply {
            text = null
        }
        releasePlayer()
        SoftKeyboardUtils.removeKeyBoardChangeListener(mOnSoftKeyBoardChangeListener)
        mOnSoftKeyBoardChangeListener = null
        viewModel.countdownState.remainingMillis.removeOnPropertyChangedCallback(mFinishCountDownIntervalCallBack)
        viewModel.countdownState.finished.removeOnPropertyChangedCallback(mFinishCountDownCallBack)
        viewModel.cancelCountDownTimer()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // The cursor is shown only when the soft keyboard is already up, in which case focus goes
        // back to the phone field.
        if (KeyboardUtils.isInputShow(this)) {
            KeyboardUtils.fouceOnEditView(this, binding.inputText)
            binding.inputText.isCursorVisible = true
        } else {
            binding.inputText.isCursorVisible = false
        }
        player.play()
    }

    private fun showErrDialog() {
        // Cannot be dismissed except by retry, which calls getProtocols again; that reloads and
        // runs the protocolsLiveData observer once more.
        CommonDialog.CommonDialogBuilder(this)
            .setCancelable(false)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setContent(getString(R.string.tv_content_protocol_failed))
            .setPositiveButton(getString(R.string.taurus_str_login_dialog_retry), object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    dialog.dismiss()
                    getProtocols()
                }
            })
            .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                override fun initCustomContent(inflateView: View?, dialog: CommonDialog) {
                    val contentView = inflateView!!.findViewById<TextView>(R.id.content_view)
                    contentView?.text = getString(R.string.tv_content_protocol_failed)
                }

                override fun initBottomView(dialog: CommonDialog) {}

                override fun getContentLayout() = R.layout.taurus_dialog_bottom
            })
            .show()
    }

    private fun showPrivacyDialog() {
        // Shared with BankPageDialogCreator, which fills the list with JavaScript APIs and the ref
        // with its web view; the dismiss listener below uses both to clean up.
        val baseApis = mutableListOf<BaseApi>()
        val dWebView = Ref.ObjectRef<DWebView?>()
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(getString(R.string.tv_wel))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(getString(R.string.taurus_str_cancel), object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // Refusing the privacy terms closes the login screen.
                    finish()
                }
            })
            .setPositiveButton(getString(R.string.taurus_btn_agree), object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // Runs the deferred app init and records agreement before making the same
                    // calls initData makes when agreement already exists.
                    VirgoApplication.instance.needInit()
                    PrivacyAgreementManager.getInstance().setAgree()
                    AppUpdateChecker.getInstance().requestAppUpdateInfo()
                    getProtocols()
                }
            })
            .setCustomContentViewCreator(
                BankPageDialogCreator(
                    ref = dWebView,
                    activity = this@LoginActivity,
                    list = baseApis
                )
            )
            .create()
            .apply {
                show()
                // Each API registered by the content creator is destroyed and its namespace
                // removed from the web view; if no web view was bound, the ref is null and the
                // removal is skipped.
                setOnDismissListener {
                    baseApis.forEachIndexed { index, baseApi ->
                        baseApi.onDestroy()
                        dWebView.element?.removeJavascriptObject(baseApi.getNamespace())
                    }
                }
            }
    }
}
