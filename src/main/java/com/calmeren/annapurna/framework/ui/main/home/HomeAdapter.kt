/*
 * Shows a list of leads as cards. updateData copies the given list and redraws every row.
 * onBindViewHolder fills each card's text views from one LocalLead, turning null, blank or "null"
 * values into "--". Each ViewHolder looks up its views once when inflated, so binding only sets
 * text.
 */
package com.calmeren.annapurna.framework.ui.main.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmeren.annapurna.R
import com.calmeren.annapurna.business.domain.local.LocalLead

/**
 * The lead cards of the home screen (layout item_lead), in the order given to updateData.
 */
class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    private var leads = ArrayList<LocalLead>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<LocalLead>) {
        // Copying means later changes to the caller's list stay hidden until updateData is called
        // again.
        leads = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lead, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lead = leads[position]
        holder.name.text = lead.name.orEmpty()
        holder.mobile.text = lead.mobile_no.orDash()
        holder.email.text = lead.email.orDash()
        // Joins company and designation, skipping empty or "--" parts: ("A", "B") gives "A / B",
        // (null, "B") gives "B", and (null, "--") gives "--".
        holder.details.text = listOf(lead.company_name, lead.designation)
            .filter { !it.isNullOrBlank() && it != "--" }
            .joinToString(" / ")
            .ifEmpty { "--" }
        // Only the pair's second element is shown, and a null pair prints "City: --".
        holder.city.text = "City: ${lead.city_id?.second.orDash()}"
        holder.vertical.text = "Vertical: ${lead.vertical_id?.second.orDash()}"
        holder.services.text = "Services: ${lead.services_interested.orDash()}"
        holder.status.text = if (lead.isSynced) "Synced" else "Not synced"
    }

    override fun getItemCount(): Int = leads.size

    /**
     * The literal text "null" counts as a missing value, just like null or blank.
     */
    private fun String?.orDash(): String = if (isNullOrBlank() || this == "null") "--" else this

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val mobile: TextView = view.findViewById<TextView>(R.id.mobile)!!
        val email: TextView = view.findViewById<TextView>(R.id.email)!!
        val details: TextView = view.findViewById<TextView>(R.id.details)!!
        val city: TextView = view.findViewById<TextView>(R.id.city)!!
        val vertical: TextView = view.findViewById<TextView>(R.id.vertical)!!
        /**
         * The services text lives in the view with id label.
         */
        val services: TextView = view.findViewById<TextView>(R.id.label)!!
        val status: TextView = view.findViewById<TextView>(R.id.status)!!
    }
}
