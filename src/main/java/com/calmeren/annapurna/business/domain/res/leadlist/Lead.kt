/*
 * One lead as the lead list answer carries it, read by Gson through the @SerializedName keys;
 * every property is nullable and defaults to null, so a key missing from the JSON leaves null
 * instead of failing.
 */
package com.calmeren.annapurna.business.domain.res.leadlist

import com.google.gson.annotations.SerializedName

/**
 * Only the ids are numbers; whatsapp, existing_customer, founder, lead_service_id and created_at
 * stay raw strings, so any parsing is left to the caller.
 */
data class Lead(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile_no")
    val mobileNo: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("designation")
    val designation: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("vertical_id")
    val verticalId: Int? = null,
    @SerializedName("vertical_name")
    val verticalName: String? = null,
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("existing_customer")
    val existingCustomer: String? = null,
    @SerializedName("lead_service_id")
    val leadServiceId: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("founder")
    val founder: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
