/*
 * Carries the login answer's data object, holding just the profile details.
 */
package com.calmeren.annapurna.business.domain.res.login

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("profile_details")
    val profileDetails: ProfileDetails? = null
)
