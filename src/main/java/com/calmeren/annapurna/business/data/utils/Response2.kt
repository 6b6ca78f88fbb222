package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

/**
 * Status object of the ApiResponse2 envelope, where the status is a boolean.
 */
data class Response2(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
