/*
 * Shows the chosen entries as chips whose clear icon reports the entry and its position to the
 * attached SelectionViewHandler. The adapter itself never removes an entry; the list changes only
 * through another updateData call.
 */
package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmeren.annapurna.databinding.ItemServicesBinding

/**
 * Chips of the chosen services (layout item_services): the name and a clear icon that hands the
 * entry and its position to the handler.
 */
class SelectionViewAdapter : RecyclerView.Adapter<SelectionViewAdapter.ViewHolder>() {

    private var items = ArrayList<SelectionModel>()
    private var handler: SelectionViewHandler? = null

    fun attachListener(handler: SelectionViewHandler) {
        this.handler = handler
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<SelectionModel>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.selectedTitle.text = item.data?.name.orEmpty()
        holder.binding.clear.setOnClickListener {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after items move. NO_POSITION means the holder is no longer bound to a position, and
            // the click is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // Indexes the adapter's own copy, so the item matches the position passed on.
                handler?.action(items[pos], pos)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemServicesBinding) : RecyclerView.ViewHolder(binding.root)
}
