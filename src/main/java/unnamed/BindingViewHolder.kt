/*
 * Wraps a RankItemBinding as a RecyclerView row, using the binding's root view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: RankItemBinding) : RecyclerView.ViewHolder(binding.root)
