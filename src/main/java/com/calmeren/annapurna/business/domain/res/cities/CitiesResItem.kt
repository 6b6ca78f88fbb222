/*
 * One city in the CitiesRes array; Gson leaves an absent id or name null.
 */
package com.calmeren.annapurna.business.domain.res.cities

import com.google.gson.annotations.SerializedName

data class CitiesResItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
