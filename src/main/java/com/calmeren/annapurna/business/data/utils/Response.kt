package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

/**
 * Status object of the ApiResponse and ApiResponseList envelopes.
 */
data class Response(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
