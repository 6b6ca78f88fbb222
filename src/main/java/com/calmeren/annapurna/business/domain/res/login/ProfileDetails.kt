/*
 * User profile inside a login answer's data; each field is null when the JSON lacks it.
 */
package com.calmeren.annapurna.business.domain.res.login

import com.google.gson.annotations.SerializedName

data class ProfileDetails(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("email")
    val email: String? = null
)
