/*
 * Holds one lead's contact and sales details as mutable, nullable fields, plus a local sync flag.
 * Gson names follow the snake_case keys also used by the bulk upload model.
 */
package com.calmeren.annapurna.business.domain.local

import com.google.gson.annotations.SerializedName

/**
 * city_id and vertical_id each hold a pair of strings rather than a single id. isSynced has no
 * SerializedName, so Gson uses the field name itself, and the flag also takes part in data class
 * equality.
 */
data class LocalLead(

    @SerializedName("name")
    var name: String?,

    @SerializedName("mobile_no")
    var mobile_no: String?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("company_name")
    var company_name: String?,

    @SerializedName("designation")
    var designation: String?,

    @SerializedName("city_id")
    var city_id: Pair<String, String>?,

    @SerializedName("image")
    var image: String?,

    @SerializedName("vertical_id")
    var vertical_id: Pair<String, String>?,

    @SerializedName("whatsapp")
    var whatsapp: String?,

    @SerializedName("existing_customer")
    var existing_customer: String?,

    @SerializedName("services_interested")
    var services_interested: String?,

    @SerializedName("remark")
    var remark: String?,

    @SerializedName("founder")
    var founder: String?,

    var isSynced: Boolean
)
