/*
 * A Gson envelope that reads its payload from dataObject, with code and message matched by field
 * name as strings.
 */
package com.calmeren.annapurna.business.data.utils

import com.google.gson.annotations.SerializedName

data class ApiResponseDataObject<T>(
    @SerializedName("dataObject")
    val data: T,
    val code: String,
    val message: String,
)
