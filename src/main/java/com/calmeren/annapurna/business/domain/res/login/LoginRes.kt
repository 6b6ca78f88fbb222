package com.calmeren.annapurna.business.domain.res.login

import com.google.gson.annotations.SerializedName

/**
 * A blank status means the login failed; the reason is then in error.
 */
data class LoginRes(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("data")
    val data: Data? = null
)
