/*
 * RecyclerView adapter that shows group entries as an endless loop. It reports Int.MAX_VALUE items
 * and maps every adapter position back to a real entry by taking it modulo the list size. Binding
 * loads the group photo and rebuilds a row of overlapping, white-ringed player avatars, with the
 * current user's avatar drawn larger. setData replaces the whole list and refreshes everything,
 * while realSize exposes the true entry count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.training.digital.model.DigitalClassGroupInfo

class DigitalGroupAdapter : RecyclerView.Adapter<DigitalGroupViewHolder>() {
    private val items = ArrayList<DigitalClassGroupInfo>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() =
        if (items.isEmpty()) 0 else Int.MAX_VALUE // 循环展示,实际位置取余

    /**
     * Ids repeat every items.size positions, so with 3 items, positions 1, 4 and 7 all get id 1.
     */
    override fun getItemId(position: Int): Long =
        if (items.isEmpty()) 0 else position % items.size.toLong()

    fun realSize() = items.size

    fun setData(list: List<DigitalClassGroupInfo>?) {
        items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DigitalGroupViewHolder, position: Int) {
        if (items.isEmpty()) {
            return
        }
        // With 5 items, position 12 binds items[2].
        val info = items[position % items.size]
        info.photo?.let {
            holder.binding.ivGroupPhoto.loadContext(it)
        }
        val padding = dp2px(2)
        // Holders are reused, so avatars left from a previous bind are cleared before this group's
        // players are added.
        holder.binding.playersLayout.removeAllViews()
        info.players.forEach {
            val image = ImageView(holder.itemView.context)
            holder.binding.playersLayout.addView(image, ViewGroup.LayoutParams(dp2px(24), dp2px(24)))
            // The params are read back from the view after addView, because the parent may have
            // replaced them with its own type.
            val lp = image.layoutParams as ViewGroup.MarginLayoutParams
            // An 8dp negative left margin makes each 24dp avatar overlap the one before it.
            lp.leftMargin = dp2px(8) * -1

            // The player whose accountId matches the latest user id is enlarged from 24dp to 36dp.
            if (it.accountId == UserInfoRepository.getInstance().latestUserId) {
                lp.width = dp2px(36)
                lp.height = dp2px(36)
            }
            it.avatar?.let { portrait ->
                image.loadVirgoHeadImageContext(
                    "MagicGroupPhotoAdapter",
                    portrait
                )
            }
            image.background =
                ResourcesCompat.getDrawable(
                    holder.itemView.context.resources,
                    R.drawable.circle_white,
                    null
                )
            // The 2dp padding leaves the circle_white background visible as a ring around the
            // avatar.
            image.setPadding(padding, padding, padding, padding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDigitalGroupBinding.inflate(inflater, parent, false)
        return DigitalGroupViewHolder(binding)
    }
}
