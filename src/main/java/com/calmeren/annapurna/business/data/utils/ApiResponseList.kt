/*
 * Like ApiResponse, except that the response key holds a list of Response objects.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponseList<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("response")
    val response: List<Response>
)
