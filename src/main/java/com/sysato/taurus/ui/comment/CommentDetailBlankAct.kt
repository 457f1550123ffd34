/*
 * A blank host activity whose initData opens the comment detail popup over itself; it logs page
 * views with content, comment and source ids read from its launch intent.
 */
package com.sysato.taurus.ui.comment

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.LinearLayoutBinding
import unnamed.StatusBarUtils

class CommentDetailBlankAct : BaseActivity<LinearLayoutBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_comment_detail_blank

    override fun initVariableId(): Int = BR.viewModel

    override fun pageName(): String = "content_comment_thread"
    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams()
        // Missing extras are logged as empty strings, not omitted.
        map["content_id"] = intent.getStringExtra("contentId").orEmpty()
        map["comment_id"] = intent.getStringExtra("id").orEmpty()
        map["source_type"] = intent.getStringExtra("sourceType").orEmpty()
        return map
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0xff, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initData() {
        super.initData()
        CommentDetailPopView.openCommentDetailDialog(intent, this)
    }
}
