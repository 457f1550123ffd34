package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one group photo card of DigitalGroupAdapter; the item view is the binding root.
 */
class DigitalGroupViewHolder(val binding: ItemDigitalGroupBinding) : RecyclerView.ViewHolder(binding.root)
