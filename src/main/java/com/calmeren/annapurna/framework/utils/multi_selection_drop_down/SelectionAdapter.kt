/*
 * Lists selectable entries as check boxes and reports each toggle to the attached
 * SelectionHandler. updateData copies the list, but the SelectionModel objects in it are shared,
 * so a toggle also changes isSelected on the caller's objects.
 */
package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calmeren.annapurna.R

/**
 * Rows of the selector dialog (layout item_selector): one check box per entry, labelled with its
 * name and checked per isSelected. Toggling a box updates the entry and tells the handler.
 */
class SelectionAdapter : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    private var items = ArrayList<SelectionModel>()
    private var handler: SelectionHandler? = null

    fun attachListener(handler: SelectionHandler) {
        this.handler = handler
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<SelectionModel>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selector, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Removing the listener first stops the isChecked assignment below, on a recycled holder,
        // from firing the previous row's listener and flipping that entry.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.data?.name.orEmpty()
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            // With no handler attached, the entry still changes and only the callback is skipped.
            handler?.action(checked, item)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.selected)!!
    }
}
