/*
 * A Gson envelope that pairs a generic data payload with a single Response status object.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("response")
    val response: Response
)
