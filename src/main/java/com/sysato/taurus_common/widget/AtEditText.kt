/*
 * An EditText that supports @-mentions. An input filter, always added last to the filter array,
 * watches each edit. Typing a single @ or ＠ starts a mode in which the characters after it form a
 * query, which is sent to AtUserListener.searchUser. addAtUser deletes the @ and query, inserts
 * "@username" in their place and re-applies AtUserSpan highlights for every selected user.
 * userList holds the selected users with inclusive start and end offsets, which are rebuilt from
 * the spans before use. getAtItems splits the text into plain and user segments, and setSavedData
 * rebuilds the text from such a list.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.sysato.taurus_common.datasource.entity.SearchUserInfo
import unnamed.AtUserSpan

/**
 * 支持@功能的输入框
 *
 */
class AtEditText : AppCompatEditText {
    /**
     * 最后输入框的文本长度
     */
    private var lastTextLength = 0

    /**
     * @ 用户监听
     */
    var mAtListener: AtUserListener? = null

    /**
     * @ 后的搜索文本
     */
    private var atText: String = ""

    /**
     * @ 用户名长度
     */
    private var atNameLength = 0

    /**
     * @ 的位置索引
     */
    private var atStartIndex = 0

    /**
     * 是否进入@输入状态
     */
    private var inAtMode = false

    /**
     * 选中的用户集合
     */
    var userList: ArrayList<SearchUserInfo> = ArrayList()

    /**
     * 选中的用户标志
     */
    var spans: ArrayList<AtUserSpan> = ArrayList()

    /**
     * @用户的绘制样式，鸿蒙系统上为 0
     */
    private var spanStyle = 2

    constructor(context: Context) : super(context) {
        requestFocus()
        // spanStyle is passed to every AtUserSpan built in setUserSpan.
        if (isHarmonyOs()) {
            spanStyle = 0
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        requestFocus()
        if (isHarmonyOs()) {
            spanStyle = 0
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        requestFocus()
        if (isHarmonyOs()) {
            spanStyle = 0
        }
    }

    /**
     * 重写onKeyPreIme 监听回退键
     */
    var isBackKeyBoard = false
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // This is true only after a back key. Any other pre-IME key resets it to false.
        isBackKeyBoard = keyCode == KeyEvent.KEYCODE_BACK
        return super.onKeyPreIme(keyCode, event)
    }

    /** 替换文本时跳过一次@检测的标志 **/
    var isReplace = false

    /**
     * 在已有过滤器之后追加@检测过滤器
     */
    override fun setFilters(filters: Array<InputFilter>?) {
        // The array has one more slot than the given filters, so the @ filter is always last. With
        // null filters it is the only filter.
        val inputFilters = arrayOfNulls<InputFilter>(if (filters == null) 1 else filters.size + 1)
        if (filters != null) {
            var i = 0
            var j = 0
            while (j < filters.size) {
                inputFilters[i] = filters[j]
                j++
                i++
            }
        }
        inputFilters[inputFilters.size - 1] =
            InputFilter { source, start, end, dest, dstart, dend -> atFilter(source, start, end, dest, dstart, dend) }
        // Every slot is filled by the copy loop or the last assignment, so the array holds no
        // nulls when cast.
        super.setFilters(inputFilters as Array<InputFilter>)
    }

    /**
     * 检测@
     */
    private fun atFilter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        // The flag covers a single filter call. clearLastAtStr sets it so that deleting the @ and
        // query does not call exitAtModel or search again.
        if (isReplace) {
            isReplace = false
            return source
        }
        // An empty source means a deletion of dest from dstart to dend.
        if (source.isEmpty()) {
            if (inAtMode) {
                val removedStr = dest.subSequence(dstart, dend).toString()
                val finalStr = dest.toString().removeRange(dstart, dend)
                if (removedStr.contains("@") || removedStr.contains("＠")) {
                    exitAtModel()
                } else {
                    // Example: @ at 5, atText "ab", one character deleted: atEnd = 5+1+2-1 = 7,
                    // clamped to at least 6 and at most the new length, so atText becomes the
                    // single character at 6.
                    val atEnd = (atStartIndex + 1 + atText.length - (dend - dstart))
                        .coerceIn(atStartIndex + 1, finalStr.length)
                    atText = finalStr.substring(atStartIndex + 1, atEnd)
                    mAtListener?.searchUser(atText)
                }
            }
        } else if ((source.toString() == "@" || source.toString() == "＠")) {
            gotoAtModel()
        } else if (inAtMode) {
            if (source.toString() == "\n" || source.toString() == " ") {
                exitAtModel()
            } else {
                atText += source
                // The query already includes the new character. A query longer than 16 characters
                // leaves the mode instead of searching.
                if (atText.length <= 16) {
                    mAtListener?.searchUser(atText)
                } else {
                    exitAtModel()
                }
            }
        }
        // Every branch returns source unchanged, so the filter only observes edits and never
        // alters them.
        return source
    }

    /**
     * 清楚上次的@字符串
     */
    private fun clearLastAtStr() {
        isReplace = true
        // This removes the @ plus the query, which assumes atText still matches the characters
        // after atStartIndex.
        text!!.replace(atStartIndex, atStartIndex + 1 + atText.length, "")
    }

    /**
     * 根据文本中的span重建选中的用户集合
     */
    private fun resetSpan(editable: Editable?) {
        if (null == editable) {
            return
        }
        val spanArray = editable.getSpans(0, text!!.length, AtUserSpan::class.java)
        userList.clear()
        for (span in spanArray) {
            val user = span.user
            user.startIndex = editable.getSpanStart(span)
            // endIndex is stored inclusive, one less than the span's exclusive end. setUserSpan
            // and getAtItems add 1 back.
            user.endIndex = editable.getSpanEnd(span) - 1
            userList.add(user)
        }
    }

    /**
     * 插入用户名
     */
    private fun setImageSpan(selectedUser: SearchUserInfo) {
        val startIndex = atStartIndex
        // Example: atStartIndex 3, name "bob": "@bob" takes 3..6 and endIndex is 6, the inclusive
        // last character.
        val endIndex = startIndex + selectedUser.username.length
        selectedUser.startIndex = startIndex
        selectedUser.endIndex = endIndex
        val showText = "@" + selectedUser.username
        text!!.insert(startIndex, showText)
        // The existing spans move with the insert, so their users' offsets are re-read before the
        // new user is appended.
        resetSpan(text)
        userList.add(selectedUser)
        setUserSpan()
    }

    /**
     * 添加@高亮显示
     */
    private fun setUserSpan() {
        // The spans are rebuilt from plain text, so every user in userList gets a fresh AtUserSpan
        // from its stored offsets.
        val string = SpannableString(text.toString())
        val editLength = string.length
        for (user in userList) {
            val userSpan = AtUserSpan(textSize, context, user, spanStyle)
            spans.add(userSpan)
            // The exclusive end is clamped to the text length so that setSpan stays in range.
            val endIndex = if (user.endIndex + 1 > editLength) editLength else user.endIndex + 1
            string.setSpan(userSpan, user.startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // setTextKeepState keeps the current selection after the whole text is replaced.
        setTextKeepState(string)
        exitAtModel()
    }

    /**
     * 退出@输入模式
     */
    fun exitAtModel() {
        atText = ""
        inAtMode = false
        mAtListener?.exitChooseUser()
    }

    /**
     * 输入内容的元素：文本或@用户
     */
    class AtItem {
        /**
         * @用户
         */
        var user: SearchUserInfo? = null

        /**
         * 文本
         */
        var text: String = ""
    }

    /**
     * 获取所有元素
     */
    fun getAtItems(): List<AtItem> {
        // Offsets are refreshed and sorted ascending so that the walk below meets mentions from
        // left to right.
        resetSpan(text)
        sortUserList()
        val offSet = textSize.toInt() / 2
        val itemList: MutableList<AtItem> = ArrayList()
        if (userList.isEmpty()) {
            val item = AtItem()
            item.text = text.toString().trim()
            itemList.add(item)
        } else {
            // Only trailing spaces are trimmed, so the stored span positions still match the text.
            val rawStr = text?.toString()?.trimEnd() ?: return itemList
            val strLength = rawStr.length
            var index = 0
            var userIndex = 0
            var startIndex = userList[userIndex].startIndex
            while (index < strLength) {
                // Text before the next mention becomes a plain item. After the last mention
                // startIndex is -1, so the rest becomes one item. Example: "hi @bob ok" with bob
                // at 3..6 gives "hi ", "@bob" and " ok".
                if (index != startIndex) {
                    if (startIndex > 0) {
                        val item = AtItem()
                        item.text = rawStr.substring(index, startIndex)
                        itemList.add(item)
                        index = startIndex
                    } else {
                        val item = AtItem()
                        item.text = rawStr.substring(index, strLength)
                        itemList.add(item)
                        index = strLength
                    }
                } else {
                    val selectedUser = userList[userIndex]
                    val item = AtItem()
                    item.user = selectedUser
                    // endIndex turns the inclusive end into an exclusive one and is clamped to the
                    // trimmed length.
                    val endIndex = selectedUser.endIndex + 1
                    item.text =
                        rawStr.substring(index, if (endIndex > strLength) strLength else endIndex)
                    itemList.add(item)
                    userIndex++
                    index = endIndex
                    startIndex = if (userList.size > userIndex) {
                        userList[userIndex].startIndex
                    } else {
                        -1
                    }
                }
            }
        }
        return itemList
    }

    /**
     * 对用户列表排序
     */
    fun sortUserList() {
        // A bubble sort by startIndex that stops after the first pass without a swap.
        val len = userList.size
        for (i in 0 until len) {
            var flag = false
            for (j in 0 until userList.size - 1 - i) {
                if (userList[j].startIndex > userList[j + 1].startIndex) {
                    val temp = userList[j]
                    userList[j] = userList[j + 1]
                    userList[j + 1] = temp
                    flag = true
                }
            }
            if (!flag) {
                break
            }
        }
    }

    /**
     * 进入@输入模式
     */
    fun gotoAtModel() {
        inAtMode = true
        resetSpan(text)
        atText = ""
        // The filter runs before the @ is inserted, so the cursor marks where the @ will sit.
        atStartIndex = selectionStart
        mAtListener?.goChooseUser()
    }

    /**
     * 触发进入@模式
     */
    fun trigGotoAtModel() {
        // The inserted @ passes through atFilter, which calls gotoAtModel.
        text?.insert(selectionStart, "@")
    }

    /**
     * 添加选择@用户
     */
    fun addAtUser(user: SearchUserInfo) {
        // The typed query is removed first so that "@username" is inserted at atStartIndex in its
        // place.
        clearLastAtStr()
        setImageSpan(user)
    }

    /**
     * 是否是鸿蒙系统
     *
     */
    fun isHarmonyOs(): Boolean {
        try {
            // Any failure, such as the class not existing, falls through to false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            return "Harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (x: Exception) {
        }
        return false
    }

    /**
     * 选中区域变化回调
     */
    override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)
        // A selection change with the text length unchanged is a cursor move rather than typing,
        // so it leaves @ mode.
        if (inAtMode && text != null && lastTextLength == text!!.length) {
            exitAtModel()
        }
        if (text != null) {
            lastTextLength = text!!.length
        }
    }

    /**
     * 恢复保存的元素列表
     */
    fun setSavedData(data: List<AtItem>) {
        // The item texts are joined in order. Each user must carry offsets that match this joined
        // text, as produced by getAtItems, and the result is inserted before any existing text.
        val sb = StringBuilder()
        userList.clear()
        for (item in data) {
            sb.append(item.text)
            if (item.user != null) {
                userList.add(item.user!!)
            }
        }
        text?.insert(0, sb)
        setUserSpan()
    }

    /**
     * Sums the username lengths, without the @, over userList as last rebuilt, and caches the
     * total in atNameLength.
     */
    fun checkAtLength(): Int {
        var num = 0
        for (item in userList) {
            num += item.username.length
        }
        atNameLength = num
        return atNameLength
    }

    /**
     * searchUser gets each new query, goChooseUser fires on entering @ mode and exitChooseUser
     * fires on every exit.
     */
    interface AtUserListener {
        fun searchUser(username: String)
        fun goChooseUser()
        fun exitChooseUser()
    }
}
