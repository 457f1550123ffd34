/*
 * Renders the user list held by the callback, choosing one of four row layouts per user from the
 * user's state, the callback's view state and whether the user has heart-rate data. The adapter
 * does not own the list: it reads and changes callback.data directly. insertItemData is the only
 * place here that changes that list. When it adds a user it also drops the last one so the list
 * stays within callback.scopeVisibleSize(), and it sends the matching notify calls for both
 * changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.entity.AccompanyUser
import unnamed.AccompanyViewHolders.AccompanyHolder
import unnamed.AccompanyViewHolders.HeartHolder
import unnamed.AccompanyViewHolders.MoreCountHolder
import unnamed.AccompanyViewHolders.MoreHolder
import unnamed.AccompanyViewHolders.PlainHolder

internal class AccompanyAdapter(var callback: AccompanyViewState) : RecyclerView.Adapter<AccompanyHolder>() {

    companion object {
        /**
         * 完整布局的ITEM
         */
        const val VIEW_TYPE_UNHEART = 1

        /**
         * 简单布局的ITEM
         */
        const val VIEW_TYPE_HASHEART = 2

        /**
         * 用户状态为4的ITEM
         */
        const val VIEW_TYPE_ACCOMPANY_MORE = 3

        /**
         * 用户状态为5的ITEM
         */
        const val VIEW_TYPE_MORE_COUNT = 4

    }

    /**
     * State 4 and state 5 are checked first. Otherwise the full layout is used when viewState() is
     * 1 or the user has heart-rate data, and the simple layout in all other cases. Example: state
     * 2, viewState 0, no heart rate gives VIEW_TYPE_HASHEART, which is the simple layout.
     */
    override fun getItemViewType(position: Int): Int {
        val user: AccompanyUser = callback.data[position]
        return if (callback.data[position].state == 4) VIEW_TYPE_ACCOMPANY_MORE
        else if (callback.data[position].state == 5) VIEW_TYPE_MORE_COUNT
        else if (callback.viewState() == 1 || user.hasHeartRate()) VIEW_TYPE_UNHEART else VIEW_TYPE_HASHEART
    }

    override fun getItemCount(): Int {
        return callback.data.size
    }

    override fun onBindViewHolder(holder: AccompanyHolder, position: Int) {
        holder.setData(callback.data[position] as AccompanyUser)
    }

    /**
     * VIEW_TYPE_UNHEART, and any other unmatched type, falls through to else and gets HeartHolder
     * with the full layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccompanyHolder {
        return when (viewType) {
            VIEW_TYPE_MORE_COUNT -> {
                MoreCountHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_accompany_more_long, parent, false), callback
                )
            }
            VIEW_TYPE_ACCOMPANY_MORE -> {
                MoreHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_accompany_more, parent, false), callback
                )
            }
            VIEW_TYPE_HASHEART -> {
                PlainHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_accompany_simple, parent, false), callback
                )
            }
            else -> {
                HeartHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_accompany_full, parent, false), callback
                )
            }
        }
    }

    /**
     * Does nothing when the list is empty or already contains an equal user. Example: 6 items with
     * a visible size of 6 gives 6 + 1 > 6, so index 5 is removed first, then the new user is
     * added. The position must not be greater than the list size after that removal.
     */
    fun insertItemData(position: Int, data: AccompanyUser) {
        if (callback.data.isNotEmpty()) {
            if (!callback.data.contains(data)) {
                data.initHeartData()
                if (callback.data.size + 1 > callback.scopeVisibleSize()) {
                    notifyItemRemoved(callback.data.size - 1)
                    callback.data.removeLast()
                }
                callback.data.add(position, data)
                notifyItemInserted(position)
            }
        }
    }

}
