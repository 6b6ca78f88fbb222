/*
 * Declares the suspending network calls for login, lookup lists, lead creation, lead listing and
 * bulk upload. Each returns a raw Retrofit Response, so callers check the status and read the body
 * themselves.
 */
package com.calmeren.annapurna.business.data.abst

import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import retrofit2.Response

interface UserNetworkDataSource {

    suspend fun login(mob_no: String, pass: String): Response<LoginRes>
    suspend fun getCities(): Response<CitiesRes>
    suspend fun getServices(): Response<ServiceRes>
    /**
     * Verticals use the same ServiceRes type as services.
     */
    suspend fun getVerticals(): Response<ServiceRes>
    /**
     * Every field is nullable, so callers may leave any of them out.
     */
    suspend fun addLead(
        name: String?,
        mobile_no: String?,
        email: String?,
        company_name: String?,
        designation: String?,
        city_id: String?,
        image: String?,
        vertical_id: String?,
        whatsapp: String?,
        existing_customer: String?,
        services_interested: String?,
        remark: String?,
        founder: String?
    ):Response<AddLeadRes>
    suspend fun getLeadList(userid: String):Response<LeadListRes>
    /**
     * Bulk upload reuses AddLeadRes as its result type.
     */
    suspend fun bulkupload(bulkUploadModel: BulkUploadModel):Response<AddLeadRes>
}
