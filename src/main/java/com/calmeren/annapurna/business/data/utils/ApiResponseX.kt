/*
 * A Gson wrapper that exposes the payload stored under the states key.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponseX<T>(
    @SerializedName("states")
    val states:T
)
