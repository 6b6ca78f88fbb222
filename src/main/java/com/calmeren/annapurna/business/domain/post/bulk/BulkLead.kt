/*
 * Describes one lead inside a bulk upload as immutable, nullable strings. Gson writes each one
 * under its snake_case key, and BulkUploadModel carries a list of them.
 */
package com.calmeren.annapurna.business.domain.post.bulk

import com.google.gson.annotations.SerializedName

/**
 * Unlike LocalLead, city and vertical are single strings, and services go under service_ids. With
 * default Gson settings, null fields are left out of the JSON.
 */
data class BulkLead(

    @SerializedName("city_id")
    val cityId: String?,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("designation")
    val designation: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("existing_customer")
    val existingCustomer: String?,

    @SerializedName("founder")
    val founder: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("mobile_no")
    val mobileNo: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("remark")
    val remark: String?,

    @SerializedName("service_ids")
    val serviceIds: String?,

    @SerializedName("vertical_id")
    val verticalId: String?,

    @SerializedName("whatsapp")
    val whatsapp: String?
)
