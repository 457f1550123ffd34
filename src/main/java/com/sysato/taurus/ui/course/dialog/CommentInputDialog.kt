/*
 * A bottom-anchored dialog for writing a comment or reply, with @-mentions and, unless limited to
 * text, one picture; it posts the result and keeps unsent input as a draft. Callers chain the
 * setters before show(), because onCreate reads the hint, filters and group id on first show, and
 * show() then restores the draft. The send button turns the edit's segments into AtUserItem
 * entries, checks for content, and locks the UI with resetSendStatus. A SendClickListener can take
 * over sending; otherwise remarkAdd uploads any picture and sendRequest posts the comment.
 * Dismissing removes the keyboard layout listener, logs a tracking event if nothing was sent, and
 * saves a draft while needSave holds.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.ui.dynamic.FlutterDynamicInputActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.AtUserItem
import com.sysato.taurus_common.datasource.entity.MediaInfo
import com.sysato.taurus_common.datasource.entity.SearchUserInfo
import com.sysato.taurus_common.datasource.entity.UploadResult
import com.sysato.taurus_common.image.ImageDetailActivity
import com.sysato.taurus_common.widget.AtEditText
import com.sysato.taurus_common.widget.SearchUserView
import java.io.File
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CollectionUtils
import unnamed.CommentDraftCache
import unnamed.CommentInputBinding
import unnamed.DensityUtils
import unnamed.FlutterBridgeCaller
import unnamed.GlideImageLoader
import unnamed.PhotoPicker
import unnamed.PicEvaluationItem
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.TextCommentDraft
import unnamed.UserManager
import unnamed.inVisible
import unnamed.isNotNull
import unnamed.isNull
import unnamed.visible

/**
 * Extends Dialog and listens to global layout passes so it can tell when the soft keyboard closes.
 * The context must be an Activity, because it is cast to one to reach the decor view; picking a
 * photo also casts it to BaseActivity.
 */
class CommentInputDialog(context: Context) :
    Dialog(context, 2132083938), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Inflated with no parent and set as the content view in init; binding.comment = this exposes
     * the observable fields below to the layout.
     */
    private val binding: CommentInputBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_comment_input, null, false)
    /**
     * Drafts are stored and looked up by account id, contentId, commentId and replyId, so each
     * thread or reply target keeps its own draft.
     */
    var mCommentDraftHelper: CommentDraftCache = CommentDraftCache()
    /**
     * Refreshed by setContentIsEmpty after every text or picture change.
     */
    var isContentEmpty: ObservableField<Boolean> = ObservableField(true)
    /**
     * Only when this is true does the checkbox count toward forwarding the comment in sendRequest.
     */
    var showSyncDynamic: ObservableField<Boolean> = ObservableField(false)
    private var resultListener: CommentResultListener? = null
    /**
     * Smallest visible-frame height seen so far, or 0 before the first layout pass; onGlobalLayout
     * compares against it to spot the keyboard closing.
     */
    private var windowHeight = 0

    private var commentId: String? = null
    private var commentType: String? = null
    private var replyId: String? = null
    var replyName: String? = null
    /**
     * True from a valid send click until the result comes back; while set, mSendFilter rejects
     * edits and deleteImage does nothing.
     */
    private var sending: Boolean = false
    private var contentId:String?=null
    private var pageName:String?=null
    private var threadId:String?=null
    /**
     * Once a comment is sent, this stops the dismiss listener from logging the collapse event.
     */
    private var replied:Boolean = false
    /**
     * The single attached picture; choosing a new one replaces it.
     */
    private var imageFile:File?=null
    private var seriesId:String? = null
    private var groupId:Long? = null
    private var sendClickListener:SendClickListener? = null
    /**
     * When non-null, these filters replace the default ones and the ten-line trimming in
     * afterTextChanged is turned off.
     */
    private var customInputFilters:MutableList<InputFilter>? = null
    // 1 只允许文本，其余类型可以带图片
    var contentType = 2
    var etHint:String? = null
    /**
     * Starts true so that closing the dialog keeps the input; both success paths clear it before
     * dismissing.
     */
    var needSave = true
    private var decorView:View? = null

    init {
        setContentView(binding.root)
        binding.comment = this
        initWindow()
        decorView = (context as Activity).window.decorView
        // Registered here and removed in dismiss(); without the removal the decor view would keep
        // calling this dialog after it closes.
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        binding.commentEdit.requestFocus()
        // Tapping the empty area above the input closes the dialog, and the dismiss listener then
        // saves the draft.
        binding.viewEmpty.setOnClickListener { dismiss() }
        binding.sendText.setOnClickListener(SafeClickListener2{
            val content = binding.commentEdit.text.toString().trim()
            // Each segment becomes an AtUserItem: plain text gets TYPE_TEXT, a mentioned user gets
            // TYPE_AT with the account id, and an @all entry gets TYPE_AT_ALL aimed at the group,
            // with bizId set to the user's groupId.
            val atItems = binding.commentEdit.getAtItems()
            val atList = java.util.ArrayList<AtUserItem>()
            atItems.forEach {
                val item = AtUserItem()
                item.text = it.text
                val user = it.user
                if (user == null) {
                    //纯文本
                    item.type = AtUserItem.TYPE_TEXT
                }else{
                    item.accountId = user.accountId
                    if (user.atAllFlag){
                        item.type = AtUserItem.TYPE_AT_ALL
                        item.atTargetType = AtUserItem.AT_TYPE_GROUP
                        item.bizId = user.groupId
                    }else{
                        item.type = AtUserItem.TYPE_AT
                    }
                }
                atList.add(item)
            }
            // Content is the trimmed text, so input made only of spaces or newlines counts as
            // empty here.
            if (contentType == 1){
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast(R.string.please_input_comment)
                    return@SafeClickListener2
                }
            }else if (TextUtils.isEmpty(content) && imageFile == null){
                //图片评论可以只有图 也可以同时有文本
                ToastUtils.showToast(R.string.please_input_comment)
                return@SafeClickListener2
            }
            // The UI is locked before either sending path starts, so the external listener's
            // onResult(false) or the default path's error callback must unlock it.
            resetSendStatus(true)
            // Only a listener that returns true owns the send. If no listener is set, null == true
            // is false and the default path below runs.
            if (sendClickListener?.onSendClick(content,imageFile,0,0){
                    if (it){
                        replied = true
                        needSave = false
                        dismiss()
                        ToastUtils.showToast(R.string.toast_remark_success)
                    }else{
                        resetSendStatus(false)
                    }
                } == true){
                return@SafeClickListener2
            }
            //连续换行合并为一个换行后上传
            val contentFinal = content.replace("\n+".toRegex(), "\n")
            remarkAdd(atList, contentFinal)
        })
        binding.commentEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                setContentIsEmpty()
                val line = binding.commentEdit.lineCount
                if (customInputFilters.isNull()){
                    val string = s.toString()
                    // When more than ten lines are shown, the text is cut after the tenth line and
                    // reset, which fires this watcher once more, now within the limit. It only
                    // applies when no custom filters were given.
                    if (line > 10){
                        // getLineEnd(9) is the character offset just past the tenth line. Dropping
                        // one trailing "\n" keeps an empty eleventh line from coming back.
                        val substring = string.substring(0, binding.commentEdit.layout.getLineEnd(9)).removeSuffix("\n")
                        binding.commentEdit.setText(substring)
                    }
                }
                val layoutParams = binding.commentEdit.layoutParams as LinearLayout.LayoutParams
                var padding_top = 0
                var padding_bottom = 0
                // A single line gets no padding. Two or more lines get 12dp on top, plus 8dp at
                // the bottom when the picture row is hidden, as it is for replies.
                if (line > 1) {
                    padding_top = DensityUtils.dp2px(context, 12)
                    if (binding.clPicture.visibility == View.INVISIBLE) { //评论多行时把底下剩余高度加在底下
                        padding_bottom = DensityUtils.dp2px(context, 8)
                    }
                }
                binding.commentEdit.setPadding(0, padding_top, 0, padding_bottom)
            }

        })
        // Runs after the overridden dismiss() has already removed the layout listener and reset
        // the photo picker callback.
        setOnDismissListener {
            if (!replied){
                BuriedPointTracker.buriedPointV2(pageName, "click") { map ->
                    map["element_name"] = "collapse_comment_input"
                    map["content_id"] = contentId
                    map["input_text"] = binding.commentEdit.text.toString()
                    map["thread_id"] = threadId
                    map["livecourse_series_id"] = seriesId
                }
            }
            // When the host is this Flutter input activity, closing the dialog also finishes the
            // host.
            if (context is FlutterDynamicInputActivity){
                (context as Activity).finish()
            }
            if (needSave) {
                saveMessage()
            }
        }
        binding.ivAt.setOnClickListener(SafeClickListener2{
            //@按钮
            binding.commentEdit.trigGotoAtModel()
        })
        binding.llPic.setOnClickListener(SafeClickListener2{
            (PhotoPicker.getInstance().fromBoth(null, context as BaseActivity<*, *>?, false, object : PhotoPicker.PictureCallback {
                override fun onSuccess(file: File?, isOriginal: Boolean) {
                    if (file != null) {
                        imageFile = file
                        binding.llPic.setVisibility(View.GONE)
                        GlideImageLoader.loadDefault(binding.ivShowPic, file, 0, 0, 8f)
                        binding.clShowPic.setVisibility(View.VISIBLE)
                        setContentIsEmpty()
                    }
                }

                override fun onError(code: Int) {}
                override fun dismiss() {
                    //避免弹窗被动隐藏时，再弹出dialog，起不来
                    show()
                }
            }))
        })
        binding.ivShowPicDelete.setOnClickListener(SafeClickListener2{
            //图片删除
            deleteImage()
        })
        binding.ivShowPic.setOnClickListener(SafeClickListener2{
            // Without a picture there is nothing to preview.
            imageFile?:return@SafeClickListener2
            val paths = ArrayList<String>()
            paths.add(imageFile!!.absolutePath)
            // The detail page's callback removes the picture here as well, so deleting from the
            // preview and deleting from the dialog stay in sync.
            ImageDetailActivity.startActivity(context,paths){
                deleteImage()
            }
        })
    }

    /**
     * Ignored while sending, so the picture being uploaded cannot be cleared mid-send; otherwise
     * it restores the add-picture button.
     */
    private fun deleteImage() {
        if (sending) return
        imageFile = null
        binding.clShowPic.setVisibility(View.GONE)
        binding.llPic.setVisibility(View.VISIBLE)
        setContentIsEmpty()
    }

    /**
     * 获取底部用户评论文字提示
     */
    private val commentHintTip: String
        get() {
            if (etHint.isNotNull()){
                return etHint.orEmpty()
            }
            return if (replyName.isNullOrEmpty()) {
                when (commentType) {
                    "DYNAMIC" -> {
                        context.getString(R.string.second_edt_hint_content)
                    }
                    "GROUP_DIARY" -> {
                        ResourceHelper.getString(R.string.common_community_input_hint)
                    }
                    else -> {
                        context.getString(R.string.second_edit_hint)
                    }
                }
            } else {
                String.format(context.getString(R.string.comment_reply), replyName)
            }
        }

    /**
     * 获取缓存的回复内容
     */
    private fun getSaveMessage() {
        val commentDraft = mCommentDraftHelper.getCommentDraft(LoginManager.getInstance().accountId, contentId, commentId, replyId)
        if (commentDraft != null) {
            val contentList = commentDraft.contentList
            if (contentList !=null){
                binding.commentEdit.setSavedData(contentList)
            }
            if (commentDraft.mType == 2 && !CollectionUtils.isEmpty(commentDraft.mPicList)){
                imageFile = commentDraft.mPicList?.get(0)
                binding.llPic.setVisibility(View.GONE)
                GlideImageLoader.loadDefault(binding.ivShowPic, imageFile, 0, 0, 8f)
                binding.clShowPic.setVisibility(View.VISIBLE)
            }
        }
        // Runs whether or not a draft was found, so the send state matches whatever is now in the
        // edit.
        setContentIsEmpty()
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width, with the dialog slide
     * animation.
     */
    private fun initWindow() {
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.Dialog_Animation)
        }
    }

    /**
     * 发布评价
     */
    private fun remarkAdd(atList: ArrayList<AtUserItem>, content: String) {
        if (imageFile!=null){
            //图片上传
            CommonRepository.upload(imageFile!!,object : ApiCallback<UploadResult>(){
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    resetSendStatus(false)
                }

                override fun onSuccess(result: UploadResult?) {
                    super.onSuccess(result)
                    if (imageFile==null){
                        //选完图又删除了
                        resetSendStatus(false)
                        return
                    }
                    // A null upload result unlocks the UI and stops the send.
                    result?:return resetSendStatus(false)
                    //MediaInfo 图片需要上传高宽
                    val options = BitmapFactory.Options()
                    // Decoding with inJustDecodeBounds fills in only outWidth and outHeight,
                    // without loading pixels, which is all MediaInfo needs.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(imageFile!!.absolutePath, options)
                    // If the upload returns no url, mediaInfo is null and the comment is posted
                    // without media.
                    val mediaInfo = result.url?.let {
                        mutableListOf(MediaInfo("IMAGE",it,options.outHeight,options.outWidth))
                    }
                    sendRequest(atList, content, mediaInfo)
                }
            })
        }else{
            sendRequest(atList, content, null)
        }

    }

    /**
     * true disables the send button, makes the dialog non-cancelable, swaps the send icon for the
     * spinner, changes the text color and hides the cursor; false reverses each of these.
     */
    private fun resetSendStatus(send: Boolean){
        sending = send
        if (send){
            binding.sendText.isEnabled = false
            setCancelable(false)
            binding.ivSend.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.commentEdit.setTextColor(ContextCompat.getColor(context, R.color.second_222222))
            binding.commentEdit.isCursorVisible = false
        }else{
            binding.sendText.isEnabled = true
            setCancelable(true)
            binding.ivSend.visibility = View.VISIBLE
            binding.progressBar.visibility = View.INVISIBLE
            binding.commentEdit.setTextColor(ContextCompat.getColor(context, R.color.second_111111))
            binding.commentEdit.isCursorVisible = true
        }
    }
    /**
     * 缓存回复内容
     */
    private fun saveMessage() {
        val commentDraft = if (imageFile==null) TextCommentDraft() else PicEvaluationItem()
        imageFile?.let{
            // Uses a safe call, so if the draft has no picture list the picture is not added to
            // it.
            commentDraft.mPicList?.add(it)
        }
        commentDraft.contentList = binding.commentEdit.getAtItems()
        mCommentDraftHelper.saveComment(UserManager.getInstance().personalInfo.accountId, contentId, commentId,
            replyId, commentDraft
        )
    }

    /**
     * 发布评价
     * @param content
     */
    private fun sendRequest(atList: ArrayList<AtUserItem>, content: String, mMediaInfoList: List<MediaInfo>?) {
        // Forwarding happens only when the sync option is shown and the checkbox is ticked; a null
        // field value counts as false.
        val forwardToCoachFlag = (showSyncDynamic.get()?: false) and binding.checkBox.isChecked
        TaurusRepository.getInstance().remarkAdd(atList,commentId, commentType, content,  replyId,forwardToCoachFlag,mMediaInfoList, object : ApiCallback<CourseComment?>(){
            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                resetSendStatus(false)
            }

            override fun onSuccess(comment: CourseComment?) {
                super.onSuccess(comment)
                replied = true
                // Clearing needSave stops the dismiss listener from saving the draft just posted.
                needSave = false
                resultListener?.commentResult(comment)
                dismiss()
                ToastUtils.showToast(R.string.toast_remark_success)
                // The coach community list is refreshed only when the comment was forwarded.
                if (forwardToCoachFlag) {
                    FlutterBridgeCaller.updateCoachCommunityList()
                }
            }

        })
    }

    /**
     * Cleanup runs before super.dismiss(), which then fires the dismiss listener set in init.
     */
    override fun dismiss() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        PhotoPicker.getInstance().resetCallback()
        super.dismiss()
    }

    /**
     * Returns the page name of the current activity if it is a BaseActivity, else "".
     */
    fun judgePageName():String{
        val appManager = AppManager.getAppManager()
        val activity = appManager.currentActivity()
        if (activity!=null && activity is BaseActivity<*, *>){
            return activity.pageName()
        }
        return ""
    }

    /**
     * Dialog.onCreate runs on first show, so setCommentParam, setHint and setCustomInputFilters
     * must be called before show() to take effect here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.commentEdit.hint = commentHintTip
        binding.commentEdit.mAtListener = mAtListener
        binding.searchUserView.setGroupId(groupId)
        binding.searchUserView.mUserSelectListener = object : SearchUserView.UserSelectListener {
            override fun selectUser(position: Int, user: SearchUserInfo) {
                binding.commentEdit.addAtUser(user)
                BuriedPointTracker.buriedPointV2(judgePageName(), "click") { map ->
                    map["element_name"] = "input_notice_list"
                    map["user_role"] = user.roleStr
                    map["publisher_account_id"] = user.accountId.toString()
                    map["nickname"] = user.username
                    map["seq_num"] = position.toString()
                    map["is_mention_all"] = if (user.atAllFlag) "1" else "0"
                }
            }
        }
        // An InputFilter that returns "" rejects the change and one that returns null keeps it;
        // while sending, every edit is rejected.
        val mSendFilter = InputFilter { source, start, end, dest, dstart, dend -> if (sending) "" else null }
        // Once the edit has ten or more lines, typing a lone newline is refused. A paste that
        // contains newlines still gets in, and afterTextChanged then trims it.
        val mReturnFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (binding.commentEdit.lineCount >= 10 && "\n" == source) "" else null
        }
        // Default filters: the newline limit, the send lock and a limit of 150 characters.
        val inputFilters = arrayOf(
            mReturnFilter,
            mSendFilter, //发送时不能编辑文字
            InputFilter.LengthFilter(150)
        )//输入框150字
        if (customInputFilters.isNull()){
            binding.commentEdit.filters =  inputFilters
        }else{
            // The send lock is appended to the caller's list itself. Custom filters get no length
            // or line limit unless the caller adds them.
            customInputFilters?.add(mSendFilter)
            binding.commentEdit.filters = customInputFilters!!.toTypedArray()
        }
    }

    /**
     * Links the edit's @ mode to searchUserView: entering it shows the list searched with "",
     * typing refines the search, and leaving it hides the view.
     */
    private val mAtListener = object : AtEditText.AtUserListener{
        override fun goChooseUser() {
            //@用户的操作
            binding.searchUserView.visible()
            binding.searchUserView.searchUser("")
            BuriedPointTracker.buriedPointV2(judgePageName(), "click") { map ->
                map["element_name"] = "input_notice_button"
            }
        }

        override fun searchUser(keyWord: String) {
            binding.searchUserView.searchUser(keyWord)
        }

        override fun exitChooseUser() {
            binding.searchUserView.inVisible()
        }
    }
    /**
     * Example: the first pass records 1800px; the keyboard opens and 1000 becomes the new minimum;
     * when the keyboard closes, 1800 > 1000, and if the edit marks the back-key close, the dialog
     * dismisses.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        decorView?.getWindowVisibleDisplayFrame(r)
        if (windowHeight == 0) {
            windowHeight = r.height() //初始化键盘打开前的高度
        }
        if (windowHeight != 0 && r.height() > windowHeight) {
            //评价框打开后，不断判断评价框弹窗的键盘状态，如果为收缩，评价框就关闭
            if (binding.commentEdit.isBackKeyBoard){
                dismiss()
            }
        }
        //弹出窗高度小于初始化窗口高度，说明弹出窗高度在变化，记录当前高度
        if (r.height() < windowHeight) {
            windowHeight = r.height()
        }
    }

    /**
     * 设置评论参数
     */
    fun setCommentParam(commentId: String?,commentType: String?,replyId: String?=null,replyName:String?=null,contentId: String?=null,pageName:String?=null,threadId:String?=null,seriesId:String?=null,groupId: Long? = null):CommentInputDialog {
        this.commentId = commentId
        this.commentType = commentType
        this.replyId = replyId
        this.replyName = replyName
        this.contentId = contentId
        this.pageName = pageName
        this.threadId = threadId
        this.seriesId = seriesId
        this.groupId = groupId
        binding.clPicture.visibility = if (replyId == null) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setCommendInputListener(commendResultListener: CommentResultListener):CommentInputDialog {
        this.resultListener = commendResultListener
        return this
    }

    fun setSendClickListener(onSendClickListener: SendClickListener):CommentInputDialog{
        sendClickListener = onSendClickListener
        return this
    }

    fun setShowSyncDynamicView(show:Boolean):CommentInputDialog{
        showSyncDynamic.set(show)
        return this
    }

    /**
     * Read only in onCreate, so it must be set before the first show().
     */
    fun setCustomInputFilters(inputFilters:MutableList<InputFilter>?):CommentInputDialog{
        customInputFilters = inputFilters
        return this
    }

    fun setContentType(contentType: Int):CommentInputDialog{
        this.contentType = contentType
        return this
    }

    fun setHint(hint:String):CommentInputDialog{
        etHint = hint
        return this
    }

    /**
     * Uses the untrimmed text, so "  " counts as non-empty here while the send check trims it and
     * shows the toast.
     */
    fun setContentIsEmpty() {
        val content = binding.commentEdit.text.toString()
        if (contentType == 1){
            isContentEmpty.set(TextUtils.isEmpty(content))
        }else{
            isContentEmpty.set(TextUtils.isEmpty(content) && imageFile == null)
        }
    }

    /**
     * Whichever of this and setCommentParam is called last decides whether the picture row shows.
     */
    fun setClPictureVisibility(show:Boolean):CommentInputDialog{
        binding.clPicture.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * The draft is restored after super.show(), so onCreate has already run. Each call, including
     * the one made when the photo picker closes, loads the saved draft again.
     */
    override fun show() {
        super.show()
        getSaveMessage()
    }

    /**
     * Called only by the default send path, after a successful post.
     */
    interface CommentResultListener {
        fun commentResult(embryoPifDTO: CourseComment?)
    }

    /**
     * The send click always passes 0 for width and height.
     */
    interface SendClickListener{
        /**
         * 这里面集成了发送 发送按钮置灰 关闭弹窗等过程
         * @param content 发送文字
         * @param picture 发送图片
         * @param isSuccess 最终该过程是否成功(在onResult中回调),成功将会关闭弹窗 失败将会result为恢复发送按钮
         * @return true 外部自己处理发送过程 false:使用默认发送过程
         */
        fun onSendClick(content:String?,picture:File?,width:Int,height:Int,onResult:(isSuccess: Boolean) -> Unit):Boolean
    }

    companion object

}
