/*
 * One id and name entry of a ServiceRes array, either possibly null.
 */
package com.calmeren.annapurna.business.domain.res.service

import com.google.gson.annotations.SerializedName

data class ServiceResItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
