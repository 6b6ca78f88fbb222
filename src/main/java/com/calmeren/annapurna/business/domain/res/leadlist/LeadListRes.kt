/*
 * Lead list answer; the list, and each Lead in it, may be null.
 */
package com.calmeren.annapurna.business.domain.res.leadlist

import com.google.gson.annotations.SerializedName

data class LeadListRes(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("lead_list")
    val leadList: List<Lead?>? = null
)
