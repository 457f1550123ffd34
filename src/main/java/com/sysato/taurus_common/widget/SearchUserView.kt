/*
 * A horizontal user picker that searches either all users page by page or the members of one
 * group, and reports taps through UserSelectListener. searchUser resets to page 1 and calls
 * getUserData. That method runs the group request when groupId is set and the paged request when
 * it is null. Scrolling to the right end calls loadMore in paged mode only, with loadingMore
 * blocking overlapping page requests. Results go into the observable userList bound to
 * userListAdapter, and the view switches between a loading layout, an empty message and the list.
 * getUserData reads groupId when it is called, so setGroupId must come before searchUser for group
 * mode to apply.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.SearchUserInfo
import com.sysato.taurus_common.datasource.entity.SearchUserRootInfo
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.BR
import unnamed.LayoutSearchUserBinding
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.StringUtils3
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

class SearchUserView : LinearLayout {
    var mUserSelectListener: UserSelectListener? = null
    val userList = ObservableArrayList<SearchUserInfo>()
    /**
     * Pages start at 1; loadMore increments before requesting, so the first extra request asks for
     * page 2.
     */
    private var pageNumber = 1
    private var pageSize = 20
    /**
     * True while a further page is pending. It also makes getUserData skip the loading layout, so
     * the current list stays visible.
     */
    private var loadingMore = false
    private lateinit var binding: LayoutSearchUserBinding
    private var groupId: Long? = null
    private var searchKey: String? = null
    val userListBinding: ItemBinding<SearchUserInfo> =
        ItemBinding.of<SearchUserInfo>(BR.userInfo, R.layout.item_search_user)
    /**
     * The click listener is attached at bind time with the bound position, so selectUser receives
     * the item at that position in userList.
     */
    val userListAdapter: BindingRecyclerViewAdapter<SearchUserInfo> =
        object : BindingRecyclerViewAdapter<SearchUserInfo>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder, position: Int, bindingComponents: MutableList<Any>
            ) {
                super.onBindViewHolder(holder, position, bindingComponents)
                holder.itemView.setOnClickListener(SafeClickListener2 {
                    mUserSelectListener?.selectUser(position, userList[position])
                })
            }
        }

    constructor(context: Context) : this(context, null)

    /**
     * This constructor runs initView; the one-argument constructor reaches it by chaining here.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?,
                defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // The layout is inflated and attached to this view, so binding is set before initView uses
        // it.
        val dataBinding =
            DataBindingUtil.inflate<LayoutSearchUserBinding>(LayoutInflater.from(context,),
                R.layout.layout_search_user,
                this,
                true)
        binding = dataBinding
    }

    @SuppressLint("WrongConstant")
    fun initView() {
        pageNumber = 1
        binding.viewModel = this
        binding.userList.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.userList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This fires on every scroll callback while the list sits at its end; preLoadMore
                // decides whether a request is made.
                val isBottom = isSlideToBottom(recyclerView)
                if (isBottom) {
                    preLoadMore()
                }
            }
        })
    }

    private fun preLoadMore() {
        // Group results arrive in a single response with no paging, so more pages are fetched only
        // in the global search. The flag stops a second page request while one is in flight.
        if (groupId == null && !loadingMore) {
            loadingMore = true
            loadMore()
        }
    }

    private fun getUserData() {
        if (!loadingMore) {
            showLoading()
        }
        // Snapshots of the key and page this request was made for; the paged callback compares
        // them with the current values.
        val requestKey = searchKey
        val requestPage = pageNumber
        // When groupId is null the run block yields null, and the paged search after ?: runs
        // instead.
        groupId?.run {
            CommonRepository.searchTeamUser(this, apiDisposableObserver = object : ApiCallback<SearchUserRootInfo?>() {
                override fun onSuccess(info: SearchUserRootInfo?) {
                    super.onSuccess(info)
                    // Each group response replaces the whole list rather than appending.
                    userList.clear()
                    info?.let {
                        // With no key, an "all members" entry goes first when the current account
                        // is marked group leader in the records. It is followed by every record
                        // except the user's own.
                        val data = if (searchKey.isNullOrBlank()) {
                            if (it.records?.find { user ->
                                    return@find user.accountId == UserManager.getInstance().personalInfo.accountId.toLong()
                                }?.isGroupLeader == true) {
                                userList.add(SearchUserInfo().apply {
                                    avatarUrl = R.drawable.ic_at_all
                                    username = ResourceHelper.getString(R.string.all_group_member)
                                    atAllFlag = true
                                    groupId = this@SearchUserView.groupId
                                })
                            }
                            it.records?.filter { userinfo -> !userinfo.isMine }
                        } else {
                            // This branch is reached only when searchKey is neither null nor
                            // blank.
                            filterTeamData(it, searchKey!!)
                        }
                        data?.run {
                            userList.addAll(this)
                            loadingMore = false
                        }
                    }

                    if (userList.isEmpty()) {
                        showNoDataView()
                    } else {
                        showUserListData()
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    showNoDataView()
                }
            })
        } ?: CommonRepository.searchUser(pageSize, pageNumber,
            searchKey,
            object : ApiCallback<SearchUserRootInfo?>() {
                override fun onSuccess(info: SearchUserRootInfo?) {
                    super.onSuccess(info)
                    // A response for an earlier key or page is dropped.
                    if (requestKey != searchKey || requestPage != pageNumber) return
                    // Page 1 means a new search, so the old list is cleared; later pages append.
                    if (requestPage == 1) {
                        userList.clear()
                    }
                    info?.records?.let { records ->
                        records.forEach {
                            var isExist = false
                            userList.forEach { user ->
                                if (user.accountId == it.accountId) {
                                    isExist = true
                                }
                            }
                            if (!isExist) {
                                userList.add(it)
                            }
                        }
                    }
                    // Cleared on both success and error so the next scroll to the end can ask for
                    // another page.
                    loadingMore = false

                    if (userList.isEmpty()) {
                        showNoDataView()
                    } else {
                        showUserListData()
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    loadingMore = false
                    showNoDataView()
                }
            })
    }

    /**
     * The match ignores case. Names starting with the key come first, then names containing it
     * elsewhere, each in response order, and the rest are dropped. For key "an", Joan, Anna and
     * Bob give [Anna, Joan].
     */
    private fun filterTeamData(r: SearchUserRootInfo, mSearchKey: String): List<SearchUserInfo> {
        if (r.records.isNullOrEmpty()) {
            return arrayListOf()
        }
        val startWithDataList = mutableListOf<SearchUserInfo>()
        val infoContainList = mutableListOf<SearchUserInfo>()
        r.records?.forEach {
            if (it.username.startsWith(mSearchKey, true)) {
                startWithDataList.add(it)
            } else if (it.username.contains(mSearchKey, true)) {
                infoContainList.add(it)
            }
        }

        val filterList: MutableList<SearchUserInfo> = arrayListOf()
        filterList.addAll(startWithDataList)
        filterList.addAll(infoContainList)
        return filterList
    }

    /**
     * True when the visible width plus the scrolled offset reaches the total content width. For
     * example, an extent of 1080 plus an offset of 920 meets a range of 2000.
     */
    fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        recyclerView ?: return false
        return recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset() >= recyclerView.computeHorizontalScrollRange()
    }

    /**
     * The empty layout acts as the loading indicator while the text and the list are hidden.
     */
    private fun showLoading() {
        binding.emptyLayout.visible()
        binding.emptyText.gone()
        binding.userList.gone()
    }

    private fun showNoDataView() {
        dismissLoading()
        // With no key the message covers an empty default list; with a key it says the search
        // found no one.
        if (StringUtils3.isEmpty(searchKey)) {
            binding.emptyText.text = context.getString(R.string.tv_no_like_user)
        } else {
            binding.emptyText.text = context.getString(R.string.tv_no_search_user)
        }
        binding.emptyText.visible()
        binding.userList.gone()
    }

    private fun showUserListData() {
        dismissLoading()
        binding.emptyText.gone()
        binding.userList.visible()
    }

    private fun dismissLoading() {
        binding.emptyLayout.gone()
    }

    fun loadMore() {
        pageNumber++
        getUserData()
    }

    fun setGroupId(groupId: Long?) {
        this.groupId = groupId
    }

    fun searchUser(key: String) {
        // A key that StringUtils3.isEmpty reports as empty is stored as null, which selects the
        // no-key behaviour in both request paths.
        searchKey = if (StringUtils3.isEmpty(key)) {
            null
        } else {
            key
        }
        pageNumber = 1
        getUserData()
    }

    interface UserSelectListener {
        fun selectUser(position: Int, userInfo: SearchUserInfo)
    }
}
