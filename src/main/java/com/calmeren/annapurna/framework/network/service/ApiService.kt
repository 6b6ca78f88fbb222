/*
 * Declares the Retrofit endpoints the app calls, with relative paths resolved against the base URL
 * of the Retrofit instance that implements this interface. Form endpoints are marked Multipart and
 * take each field as a separate part, while bulk-upload sends one serialized body. Every endpoint
 * except login takes a HeaderMap, and every endpoint uses POST, including the list lookups that
 * carry no body. Each returns a Response wrapper, so a non-success HTTP status reaches callers as
 * a Response rather than as an exception.
 */
package com.calmeren.annapurna.framework.network.service

import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    @Multipart
    @POST("anapurna-login")
    suspend fun login(
        @Part("mobile") mob_no: RequestBody?,
        @Part("password") pass: RequestBody?
    ): Response<LoginRes>

    @Multipart
    @POST("anapurna-lead-form")
    suspend fun addLead(
        @HeaderMap headerMap: Map<String, String>,
        @Part("name") name: RequestBody?,
        @Part("mobile_no") mobile_no: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("company_name") company_name: RequestBody?,
        @Part("designation") designation: RequestBody?,
        @Part("city_id") city_id: RequestBody?,
        @Part image: MultipartBody.Part?,
        @Part("vertical_id") vertical_id: RequestBody?,
        @Part("whatsapp") whatsapp: RequestBody?,
        @Part("existing_customer") existing_customer: RequestBody?,
        @Part("service_ids") services_interested: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("founder") founder: RequestBody?,
    ): Response<AddLeadRes>

    @POST("bulk-upload")
    suspend fun bulkLeadUpload(
        @HeaderMap headerMap: Map<String, String>,
        @Body bulkUploadModel: BulkUploadModel
    ): Response<AddLeadRes>

    @POST("service-list")
    suspend fun getServices(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<ServiceRes>

    @POST("vertical-list")
    suspend fun getVerticalList(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<ServiceRes>

    @POST("city-list")
    suspend fun getCities(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<CitiesRes>

    /**
     * user_id is non-nullable here, so this request always carries that part.
     */
    @Multipart
    @POST("anapurna-lead-list")
    suspend fun getLeadList(
        @HeaderMap headerMap: Map<String, String>,
        @Part("user_id") user_id: RequestBody,
    ): Response<LeadListRes>
}
