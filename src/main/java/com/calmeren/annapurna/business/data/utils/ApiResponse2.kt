/*
 * The same envelope as ApiResponse, but its response key is read as Response2.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponse2<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("response")
    val response: Response2
)
