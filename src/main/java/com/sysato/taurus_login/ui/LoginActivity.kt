/*
 * Runs the login screen. A bundled video loops in the background. Nothing else starts until the
 * user has accepted a privacy dialog; a stored MMKV flag skips that dialog. After acceptance the
 * screen loads the agreement list, builds clickable agreement text from it and then allows either
 * an SMS-code login or a WeChat login. Three flags connect the listeners and callbacks: mIsSuccess
 * is set once the protocols load, mDealChecked follows the checkbox, and mIsRequesting blocks
 * repeat code requests. The observers registered in initViewObservable are removed in onDestroy.
 */
package com.sysato.taurus_login.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginResponse
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R as CommonR
import com.sysato.taurus_common.datasource.entity.ProtocolsBean
import com.sysato.taurus_common.dialog.DialogType
import unnamed.CommonDialog
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.api.BaseApi
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.taurus_login.R
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.tencent.mmkv.MMKV
import unnamed.AccountService
import unnamed.AgreementManager
import unnamed.ApiCallback
import unnamed.AnalyticsTracker
import unnamed.AppUpdateManager
import unnamed.AppManager
import unnamed.BR
import unnamed.BindingUtils
import unnamed.ConfigProvider
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.H5DialogBinding
import unnamed.InputMethodUtils
import unnamed.KeyboardUtils
import unnamed.KeyboardUtils.KeyBoardChangeListener
import unnamed.LambdaClickListener
import unnamed.LoginBinding
import unnamed.LoginViewModel
import unnamed.MessageBus
import unnamed.RendererFactory
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.ThreadUtils
import unnamed.TrackSelectorFactory
import wendu.dsbridge.DWebView

/**
 * ARouter path string other modules use to open this screen.
 */
@Route(path = "/taurusLogin/LoginActivity")
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    /**
     * Compared with the area code chosen on the selection screen; while the two are equal, the
     * phone input is capped at MAX_CHINA_MOBILE_LEN characters.
     */
    private val CODE_CHINA_MOBILE = "86"
    private val MAX_CHINA_MOBILE_LEN = 11
    /**
     * Starts true, so the 11-character cap applies until the user picks a different area code.
     */
    private var mIsChinaMobile: Boolean = true

    /**
     * Blocks repeat taps on the get-code button. It is set before a request and by every countdown
     * tick. It is cleared on a request error, on any phone edit, 500 ms after a code is sent, and
     * when the countdown finishes.
     */
    private var mIsRequesting: Boolean = false
    /**
     * Toggled only by updateCheck; both login buttons refuse to act while it is false.
     */
    private var mDealChecked: Boolean = false
    /**
     * Stays null until the view model's protocols LiveData emits a value.
     */
    private var mProtocolsBeans: List<ProtocolsBean>? = null
    private var mOnSoftKeyBoardChangeListener: KeyBoardChangeListener? = null
    /**
     * Set to true only in initProtocols when the list is non-null; no shown code sets it back to
     * false. Both login buttons require it.
     */
    private var mIsSuccess: Boolean = false

    /**
     * Created lazily on first access, which is initializePlayer during initData; the lifecycle
     * methods pause, play and release this same instance.
     */
    val player: ExoPlayerWrapper by lazy {
        ExoPlayerWrapper(
            this,
            TrackSelectorFactory(),
            RendererFactory()
        )
    }

    /**
     * Layout id that BaseActivity inflates for this screen.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    /**
     * The player and keyboard listener are set up first. The privacy check then decides whether to
     * fetch update info and protocols now or after the dialog is accepted.
     */
    override fun initData() {
        super.initData()
        initializePlayer()
        initKeyBoardListener()
        val mmkv = MMKV.defaultMMKV()
        // The default is false, so a first run, with nothing stored, always shows the privacy
        // dialog.
        if (mmkv.getBoolean("agree_privacy_dialog_in_login", false)) {
            AppUpdateManager.getInstance().requestAppUpdateInfo()
            getProtocols()
        } else {
            showPrivacyDialog()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The area selection screen posts its result on this bus. An empty value is ignored and
        // keeps the old code. For example, "86" keeps the 11-character cap, while "852" turns it
        // off.
        MessageBus.get("area_code_choose", String::class.java)
            .observe(this, Observer { countryCode ->
                if (!TextUtils.isEmpty(countryCode)) {
                    binding.countryCodeText.text = countryCode
                    mIsChinaMobile = CODE_CHINA_MOBILE == countryCode
                }
            })

        // Hides the loading dialog that getProtocols showed. initProtocols sets mIsSuccess only
        // for a non-null list, so a null emission before any success shows the retry dialog and
        // the error view instead of the content.
        viewModel.protocols.observe(this, Observer {
            dismissDialog()
            mProtocolsBeans = it
            initProtocols()
            if (!mIsSuccess) {
                showErrDialog()
                binding.protocolErrorView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.protocolErrorView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
        })

        //监听验证码的每秒倒计时
        viewModel.countDownState.interval.addOnPropertyChangedCallback(mFinishCountDownIntervalCallBack)
        //监听验证码是否倒计时结束
        viewModel.countDownState.finished.addOnPropertyChangedCallback(mFinishCountDownCallBack)

        // Tapping the whole agreement area, not only the box, toggles the checkbox.
        binding.dealCheckArea.setOnClickListener(LambdaClickListener { updateCheck() })
        // The checks run in a fixed order: protocols loaded, agreement checked, phone not empty,
        // and no request in flight. mIsRequesting is set before the network call, so a second tap
        // during the call is ignored.
        binding.getCodeButton.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                if (!mIsSuccess) {
                    ToastUtils.showToast(R.string.tv_get_protocol_failed)
                    return
                }
                if (!mDealChecked) {
                    KeyboardUtils.hideKeyBoardForce(this@LoginActivity)
                    ToastUtils.showToast(R.string.choice_user_deal)
                    return
                }
                if (TextUtils.isEmpty(binding.phoneInput.text.toString())) {
                    ToastUtils.showToast(R.string.please_input_phone)
                    return
                }
                if (mIsRequesting) return
                mIsRequesting = true
                fetchVerificationCode(binding.phoneInput.text.toString())
            }
        })

        // Applies the same two gates as the code button but needs no phone number. The loading
        // dialog is shown before the view model starts the WeChat login.
        binding.wxLoginButton.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                if (!mIsSuccess) {
                    ToastUtils.showToast(R.string.tv_get_protocol_failed)
                    return
                }
                if (!mDealChecked) {
                    KeyboardUtils.hideKeyBoardForce(this@LoginActivity)
                    ToastUtils.showToast(R.string.choice_user_deal)
                    return
                }
                AnalyticsTracker.buriedPoint(
                    "app_login",
                    "click"
                ) { data ->
                    data.put(
                        "element_name",
                        "third_party_wechat_login_button"
                    )
                }
                showDialog()
                viewModel.loginByWx()
            }
        })

        // Every edit updates the clear button, applies the length cap and resets the request
        // state, so a changed number can ask for a code at once.
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.clearPhoneButton.visibility = View.VISIBLE
                } else {
                    binding.clearPhoneButton.visibility = View.GONE
                }
                if (mIsChinaMobile) {
                    // Example: pasting 13 digits keeps the first 11. setText fires this watcher
                    // again with 11 characters, so nothing more is cut, and the cursor moves to
                    // position 11, the end.
                    if (s.length > MAX_CHINA_MOBILE_LEN) {
                        val inputStr = s.toString().substring(0, MAX_CHINA_MOBILE_LEN)
                        binding.phoneInput.setText(inputStr)
                        Selection.setSelection(this@LoginActivity.binding.phoneInput.text, MAX_CHINA_MOBILE_LEN)
                    }
                }
                // This also runs on the nested call caused by setText, and it stops any countdown
                // from the previous number.
                mIsRequesting = false
                viewModel.cancelCountDownTimer()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The empty setText goes through the watcher, which hides this button and resets the
        // request state.
        binding.clearPhoneButton.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                binding.phoneInput.setText("")
            }
        })

        // Closes the keyboard and passes the current code under "KeyExtras"; the chosen code comes
        // back through the "area_code_choose" bus observed above.
        binding.areaCodeButton.setOnClickListener(object : SafeClickListener2() {
            override fun onSafeClick() {
                InputMethodUtils.hideOnEditView(this@LoginActivity, binding.phoneInput)

                val countryCode = binding.countryCodeText.text.toString()
                val bundle = Bundle()
                bundle.putString("KeyExtras", countryCode)
                startActivity(AreaSelectActivity::class.java, bundle)

                AnalyticsTracker.buriedPoint(
                    "app_login",
                    "click"
                ) { data ->
                    data.put(
                        "element_name",
                        "phone_number_field"
                    )
                }
            }
        })

    }

    /**
     * Called only from onDestroy. The player is stopped before it is released.
     */
    private fun releasePlayer() {
        player.stop(true)
        player.release()
    }

    /**
     * Builds text of the form "<login_protocol> name1、name2". Example: with a 10-character prefix
     * and names of lengths 4 and 6, the spans cover 11..15 and 16..22. This works because the
     * space and "、" are one character each.
     */
    fun initProtocols() {
        // A null list returns here and leaves mIsSuccess false, which the protocols observer
        // treats as a failure.
        mProtocolsBeans ?: return
        mIsSuccess = true
        val sb = StringBuilder()
        sb.append(resources.getString(R.string.login_protocol))
            .append(" ")
        mProtocolsBeans?.forEachIndexed { index, bean ->
            if (bean.name == null) return@forEachIndexed
            sb.append(bean.name)
            // A separator follows each named entry unless that entry is the last element of the
            // list.
            if (mProtocolsBeans!!.indexOf(bean) < mProtocolsBeans!!.size - 1) {
                sb.append("、")
            }
        }
        var start: Int = resources.getString(R.string.login_protocol).length + 1
        var end = 0
        val ssb = SpannableStringBuilder(sb.toString())
        // Each clickable range starts right after the previous name plus one separator character.
        // The list must match the text built above, which skips a null name the same way.
        mProtocolsBeans!!.forEachIndexed { index, bean ->
            if (bean.name == null) return@forEachIndexed
            end = start + bean.name!!.length
            ssb.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The span captures its entry, so each name opens its own URL, with the name
                    // as the page title.
                    openProtocol(bean.name!!, bean.protocol)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_B3B3B3)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = end + 1
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolText.text = ssb
        sb.clear()
    }

    /**
     * Flips the flag and swaps the checkbox image; the analytics event is sent only when the box
     * becomes checked.
     */
    private fun updateCheck() {
        mDealChecked = !mDealChecked
        binding.dealCheckBox.setBackgroundResource(if (mDealChecked) R.mipmap.ic_login_check_on else R.mipmap.ic_login_check_off)

        if (mDealChecked) {
            AnalyticsTracker.buriedPoint(
                "app_login",
                "click"
            ) { data ->
                data.put(
                    "element_name",
                    "read_and_agree_button"
                )
            }
        }
    }

    /**
     * Opens the agreement page in the H5 container; a null URL makes the tap do nothing.
     */
    private fun openProtocol(title: String, url: String?) {
        if (url != null) {
            H5Utils.startUrl(this, url, title, null, null)
        }
    }

    /**
     * Clearing the text drops the spans, whose click handlers hold this activity. The method then
     * unregisters the keyboard listener and removes the two countdown callbacks added in
     * initViewObservable before cancelling the timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.protocolText.text = null
        releasePlayer()
        KeyboardUtils.removeKeyBoardChangeListener(mOnSoftKeyBoardChangeListener)
        mOnSoftKeyBoardChangeListener = null

        //取消验证码的倒计时
        //移除监听
        viewModel.countDownState.interval.removeOnPropertyChangedCallback(mFinishCountDownIntervalCallBack)
        viewModel.countDownState.finished.removeOnPropertyChangedCallback(mFinishCountDownCallBack)
        viewModel.cancelCountDownTimer()
    }

    /**
     * Pauses the video while the screen is in the background; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }

    /**
     * If the keyboard is still open on return, focus goes back to the phone field with a visible
     * cursor; otherwise the cursor is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (InputMethodUtils.isInputShow(this)) {
            InputMethodUtils.fouceOnEditView(this, binding.phoneInput)
            binding.phoneInput.isCursorVisible = true
        } else {
            binding.phoneInput.isCursorVisible = false
        }
        player.play()
    }

    /**
     * The asset URI plays the video bundled with the app. Repeat-all with play-when-ready makes it
     * loop from the start, FILL stretches it over the whole view, and the hidden controller keeps
     * playback buttons off screen.
     */
    private fun initializePlayer() {
        val uri = Uri.parse("asset:///welcome_video.mp4")
        val prepareParams = ExoPlayerWrapper.PrepareParams(uri) {
            setRepeatMode(Player.REPEAT_MODE_ALL)
            setPlayWhenReady(true)
        }
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        binding.playerView.hideController()
        player.setPlayerView(binding.playerView)
        player.prepare(prepareParams)
    }

    /**
     * The listener object is created only once, but it is handed to KeyboardUtils again on every
     * call.
     */
    private fun initKeyBoardListener() {
        if (mOnSoftKeyBoardChangeListener == null) {
            mOnSoftKeyBoardChangeListener = object :
                KeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    keyBordShow()
                }

                override fun keyBoardHide(height: Int) {
                    keyBordHide()
                }
            }
        }
        KeyboardUtils.setListener(
            this,
            mOnSoftKeyBoardChangeListener
        )
    }

    /**
     * With the keyboard hidden, the content sits 5 dp below the WeChat button. Assigning the
     * layout params back makes the view lay out again.
     */
    private fun keyBordHide() {
        (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            this.topToBottom = binding.wxLoginButton.id
            this.topMargin = DensityUtils.dp2px(this@LoginActivity, 5)

            binding.contentLayout.layoutParams = this
        }
    }

    /**
     * With the keyboard shown, the content moves to 20 dp below the get-code button.
     */
    private fun keyBordShow() {
        (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            this.topToBottom = binding.getCodeButton.id
            this.topMargin = DensityUtils.dp2px(this@LoginActivity, 20)

            binding.contentLayout.layoutParams = this
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "Disagree" closes the screen.
     * "Agree" records consent and starts the same update and protocol requests as initData. The
     * bottom buttons stay hidden until the web page finishes loading without an error.
     */
    private fun showPrivacyDialog() {
        //dialog持有者需进行释放
        val holders = mutableListOf<BaseApi>()
        // Assigned when the dialog content is created and read again by the dismiss listener to
        // remove the JS objects.
        var page: DWebView? = null
        val privacyDialog = CommonDialog
            .Builder(this)
            .setTitle(getString(R.string.tv_wel))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(
                getString(R.string.tv_disagree_exit),
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        finish()
                    }
                })
            .setPositiveButton(
                getString(R.string.tv_agree_continue),
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        AgreementManager.getInstance().setAgree()
                        AppUpdateManager.getInstance().requestAppUpdateInfo()
                        getProtocols()
                    }
                }
            )
            .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                //协议内容
                override fun getContentLayout(): Int {
                    return R.layout.layout_dialog_h5
                }

                //初始隐藏底部按钮
                override fun initBottomView(dialog: CommonDialog) {
                    dialog.hiddenBottomView()
                }

                // The web view and the content view are both sized to 300 dp high. The 15 top
                // margin is passed straight to setMargins, which takes pixels.
                override fun initCustomContent(view: View?, dialog: CommonDialog) {
                    view ?: return
                    //协议h5地址
                    val h5Url = ConfigProvider.AppConfig.getInstance().env.loginTipH5
                    val binding: H5DialogBinding? = BindingUtils.bind(view)
                    val childView =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(
                                AppManager.getAppManager().currentActivity(),
                                300f.toInt()
                            )
                        )

                    childView.setMargins(0, 15, 0, 0)
                    page = binding?.webView
                    //作为parent的大小，LinearLayout为parent，MATCH_PARENT为父空间的大小
                    val pageParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(
                            AppManager.getAppManager().currentActivity(),
                            300f.toInt()
                        )
                    )
                    // If binding fails, no page loads and the bottom buttons stay hidden.
                    if (binding != null) {
                        page!!.layoutParams = pageParams
                        view.layoutParams = childView
                        page!!.loadUrl(h5Url)
                        //处理页面相关h5交互内容
                        val pageApi = PageApi()
                        pageApi.onCreate(this@LoginActivity, binding.webView)
                        val systemApi = SystemApi()
                        systemApi.onCreate(this@LoginActivity, binding.webView)
                        holders.add(pageApi)
                        holders.add(systemApi)

                        // Registers both bridge APIs under their own namespaces so that script in
                        // the page can call them.
                        page!!.addJavascriptObject(pageApi, pageApi.namespace)
                        page!!.addJavascriptObject(systemApi, systemApi.namespace)

                        page!!.webViewClient = object : WebViewClient() {
                            // onPageFinished also fires after a failed load. Checking the error
                            // view keeps the buttons hidden in that case. It also dismisses the
                            // loading dialog that onPageStarted showed.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                //加载错误时候显示错误网页 其他情况显示bottom视图
                                if (binding.errorView.visibility != View.VISIBLE) {
                                    dialog.showBottomView()
                                    binding.webContainer.visibility = View.VISIBLE
                                }
                                dismissDialog()
                            }

                            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                                super.onPageStarted(view, url, bitmap)
                                showDialog()
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // Errors from sub-resources are ignored. Only a main-frame error,
                                // or a null request, changes the view.
                                if (request?.isForMainFrame == false) return
                                //加载错误隐藏bottom
                                dialog.hiddenBottomView()
                                binding.webContainer.visibility = View.GONE
                                binding.errorView.visibility = View.VISIBLE
                                // With a network connection, the error text shows the WebView
                                // error code and description; without one, it shows a no-network
                                // message.
                                if (NetworkUtil.isNetworkAvailable(this@LoginActivity)) {
                                    binding.errorIcon.setBackgroundResource(CommonR.mipmap.ic_web_server_error)
                                    binding.errorText.text = getString(
                                        CommonR.string.web_error_detail,
                                        error!!.errorCode,
                                        error.description
                                    )
                                } else {
                                    binding.errorText.setText(CommonR.string.web_error_no_network)
                                    binding.errorIcon.setBackgroundResource(CommonR.mipmap.ic_web_disconnect)
                                }
                                // Retry hides the error view and reloads the same URL. The page
                                // callbacks then run again, and the content is shown only when the
                                // load finishes without a new error.
                                binding.retryButton.setOnClickListener(object :
                                    SafeClickListener2() {
                                    override fun onSafeClick() {
                                        binding.errorView.visibility = View.GONE
                                        binding.webView.loadUrl(h5Url)
                                    }
                                })

                                dismissDialog()
                            }
                        }
                    }
                }
            }).create()
            privacyDialog?.show()

            //dialog取消时候需要对h5执行的js内容进行资源释放
            privacyDialog?.setOnDismissListener {
                holders?.forEachIndexed { index, it ->
                    it.onDestroy()
                    page?.removeJavascriptObject(it.namespace)
                }
            }
    }

    /**
     * This dialog cannot be cancelled and has a single retry button, which dismisses it and asks
     * for the protocols again; the result comes back through the protocols observer.
     */
    private fun showErrDialog() {
        CommonDialog.Builder(this)
            .setCancelable(false)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setContent(getString(R.string.tv_content_protocol_failed))
            .setPositiveButton(
                getString(R.string.btn_retry),
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        getProtocols()
                    }

                }
            )
            .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                override fun getContentLayout(): Int {
                    return R.layout.dialog_content_text
                }

                override fun initBottomView(dialog: CommonDialog) {
                }

                override fun initCustomContent(rootView: View?, dialog: CommonDialog) {
                    val con: TextView? = rootView!!.findViewById(R.id.tv_content)
                    con?.text = getString(R.string.tv_content_protocol_failed)
                }
            })
            .show()
    }

    /**
     * The loading dialog shown here is dismissed by the protocols observer when the view model
     * emits.
     */
    private fun getProtocols() {
        showDialog()
        viewModel.getProtocols(false)
    }

    /**
     * 获取验证码
     */
    private fun fetchVerificationCode(phoneNumber: String) {
        // The area code is read from its label when the request is sent, not when the number was
        // typed.
        binding.loadingView.visibility = View.VISIBLE
        val countryCode = binding.countryCodeText.text.toString()
        AccountService
            .fetchVerificationCode(phoneNumber, countryCode,
                object : ApiCallback<Void?>() {
                    override fun onSuccess(result: Void?) {
                        super.onSuccess(result)
                        handleSuccessFetchCode(phoneNumber, "")
                    }

                    override fun onError(errorCode: String?, message: String?) {
                        super.onError(errorCode, message)
                        // This error code is handled like success: the server message goes to the
                        // code screen as its toast text. Other errors clear the guard, hide the
                        // loader and toast the message.
                        if ("SMS_100000" == errorCode) {
                            handleSuccessFetchCode(phoneNumber, message ?: "")
                        } else {
                            mIsRequesting = false
                            binding.loadingView.visibility = View.GONE
                            ToastUtils.showToast(message)
                        }
                    }
                })
    }

    /**
     * Greys out the code button and opens the code entry screen. The phone and area code are sent
     * in a LoginResponse under "KeyExtras", and the message under "ToastMessage"; it is empty on a
     * normal success. The countdown starts 500 ms later on the UI thread.
     */
    private fun handleSuccessFetchCode(phoneNumber: String, toastMsg: String) {
        binding.getCodeButton.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled)
        binding.loadingView.visibility = View.GONE
        val info = LoginResponse()
        //传给验证码界面的响应参数
        info.phoneNumber = phoneNumber
        info.countryCode = binding.countryCodeText.text.toString()
        val bundle = Bundle()
        bundle.putSerializable("ToastMessage", toastMsg)
        bundle.putSerializable("KeyExtras", info)

        this@LoginActivity.startActivity(
            LoginCodeActivity::class.java, bundle
        )
        //延迟启动倒计时
        ThreadUtils.postToUiThreadDelayed({
            viewModel.startCountTimer()
            mIsRequesting = false
        }, 500)

        AnalyticsTracker
            .buriedPoint("app_login", "click") { data ->
                data.put(
                    "element_name",
                    "get_sms_code"
                )
            }
    }

    //倒数过程, 修改倒计时按钮文案显示
    private val mFinishCountDownIntervalCallBack: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            // Formats the interval value divided by 1000 into the countdown string. Every tick
            // sets mIsRequesting again, so code requests stay blocked while the countdown runs.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val fmt = binding.countDownText
                fmt.text = String.format(
                    getString(R.string.fetch_verification_code_count_down),
                    viewModel.countDownState.interval.get() / 1000
                )
                mIsRequesting = true
                binding.getCodeButton.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled)
            }
        }

    //倒计时结束，修改倒计时按钮文案显示
    private val mFinishCountDownCallBack: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            // Runs on every change of the finished flag but acts only when it becomes true: it
            // restores the button text and look and allows requests again.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (viewModel.countDownState.finished.get()) {
                    binding.countDownText.setText(getString(R.string.fetch_verification_code))
                    binding.getCodeButton.setBackgroundResource(R.drawable.common_btn_main_r8_un_touch)
                    mIsRequesting = false
                }
            }
        }

    /**
     * Makes the status bar translucent with a transparent colour over the layout content.
     */
    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(
            this,
            ContextCompat.getColor(this, R.color.transparent),
            null
        )
    }

    /**
     * Tells BaseActivity which binding variable receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
