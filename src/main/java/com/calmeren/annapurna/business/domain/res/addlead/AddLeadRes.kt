package com.calmeren.annapurna.business.domain.res.addlead

import com.google.gson.annotations.SerializedName

/**
 * Answer of both the single lead form and the bulk upload; a blank status means failure.
 */
data class AddLeadRes(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("lead_id")
    val leadId: Int? = null
)
