/*
 * Converts the app's plain string arguments into the multipart bodies and header maps that
 * ApiService expects, and returns the raw Retrofit Response without checking its status or body.
 * Every call except login fetches headers from NetworkUtils.getHttpHeaderMap at the moment of the
 * request, so each request uses whatever values that helper produces then. Text fields become
 * text-typed request bodies, a non-empty image path becomes a file part, and the bulk model passes
 * straight through as a serialized body. The Singleton instance sits behind the UserNetworkService
 * interface, is shared by all callers and holds no state beyond the injected ApiService.
 */
package com.calmeren.annapurna.framework.network.impl

import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import com.calmeren.annapurna.framework.network.abst.UserNetworkService
import com.calmeren.annapurna.framework.network.service.ApiService
import com.calmeren.customerhub.framework.utils.Constants.Companion.MEDIA_TYPE_TEXT
import com.calmeren.customerhub.framework.utils.Constants.Companion.toImageMultipart
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

@Singleton
class UserNetworkServiceImpl @Inject constructor(
    private val apiService: ApiService
) : UserNetworkService {

    /**
     * Login sends no header map. A null mobile number or password yields a null part, and Retrofit
     * leaves that field out of the form rather than sending it empty.
     */
    override suspend fun login(mob_no: String?, pass: String?): Response<LoginRes> {
        return apiService.login(
            mob_no = mob_no?.toRequestBody(MEDIA_TYPE_TEXT),
            pass = pass?.toRequestBody(MEDIA_TYPE_TEXT)
        )
    }

    override suspend fun getCities(): Response<CitiesRes> {
        return apiService.getCities(
            headerMap = NetworkUtils.getHttpHeaderMap()
        )
    }

    override suspend fun getServices(): Response<ServiceRes> {
        return apiService.getServices(
            headerMap = NetworkUtils.getHttpHeaderMap()
        )
    }

    override suspend fun getVerticals(): Response<ServiceRes> {
        return apiService.getVerticalList(
            headerMap = NetworkUtils.getHttpHeaderMap()
        )
    }

    /**
     * Each nullable string is converted only when present, so a null argument leaves that field
     * out of the request entirely. Note that services_interested is sent under the part name
     * service_ids.
     */
    override suspend fun addLead(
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
    ): Response<AddLeadRes> {
        return apiService.addLead(
            headerMap = NetworkUtils.getHttpHeaderMap(),
            name = name?.toRequestBody(MEDIA_TYPE_TEXT),
            mobile_no = mobile_no?.toRequestBody(MEDIA_TYPE_TEXT),
            email = email?.toRequestBody(MEDIA_TYPE_TEXT),
            company_name = company_name?.toRequestBody(MEDIA_TYPE_TEXT),
            designation = designation?.toRequestBody(MEDIA_TYPE_TEXT),
            city_id = city_id?.toRequestBody(MEDIA_TYPE_TEXT),
            image = if(image.isNullOrEmpty()) null else
                toImageMultipart("image", File(image)),
            vertical_id = vertical_id?.toRequestBody(MEDIA_TYPE_TEXT),
            whatsapp = whatsapp?.toRequestBody(MEDIA_TYPE_TEXT),
            existing_customer = existing_customer?.toRequestBody(MEDIA_TYPE_TEXT),
            services_interested = services_interested?.toRequestBody(MEDIA_TYPE_TEXT),
            remark = remark?.toRequestBody(MEDIA_TYPE_TEXT),
            founder = founder?.toRequestBody(MEDIA_TYPE_TEXT)
        )
    }

    override suspend fun getLeadList(userid: String): Response<LeadListRes> {
        return apiService.getLeadList(
            headerMap = NetworkUtils.getHttpHeaderMap(),
            user_id = userid.toRequestBody(MEDIA_TYPE_TEXT)
        )
    }

    override suspend fun bulkupload(bulkUploadModel: BulkUploadModel): Response<AddLeadRes> {
        return apiService.bulkLeadUpload(NetworkUtils.getHttpHeaderMap(), bulkUploadModel)
    }
}
