/*
 * A variant of ApiResponseDataObject in which code is parsed as an Int and every key is named
 * explicitly.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponseDataObject2<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("dataObject") val dataObject: T,
    @SerializedName("message") val message: String
)
