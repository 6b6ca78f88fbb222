/*
 * Implements the network data source by passing each call unchanged to the injected
 * UserNetworkService. It adds no mapping, retry or error handling. It is a Singleton created
 * through constructor injection, so one instance and one service reference are shared wherever the
 * data source is injected. Every method returns the service's Response as it is, so status checks
 * and body parsing happen in the callers.
 */
package com.calmeren.annapurna.business.data.impl

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import com.calmeren.annapurna.framework.network.abst.UserNetworkService
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class UserNetworkDataSourceImpl
@Inject
constructor(private val userNetworkService: UserNetworkService) : UserNetworkDataSource {
    // The credentials go through as given; nothing is trimmed or validated here.
    override suspend fun login(mob_no: String, pass: String): Response<LoginRes> =
        userNetworkService.login(mob_no, pass)

    override suspend fun getCities(): Response<CitiesRes> =
        userNetworkService.getCities()

    override suspend fun getServices(): Response<ServiceRes> =
        userNetworkService.getServices()

    override suspend fun getVerticals(): Response<ServiceRes> =
        userNetworkService.getVerticals()

    // The arguments are passed by position in their declared order. All thirteen are String?, so a
    // change in the order of either list would swap fields silently with no type error.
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
        founder: String?,
    ): Response<AddLeadRes> =
        userNetworkService.addLead(
            name,
            mobile_no,
            email,
            company_name,
            designation,
            city_id,
            image,
            vertical_id,
            whatsapp,
            existing_customer,
            services_interested,
            remark,
            founder
        )

    // The userid is non-null here, unlike the addLead fields.
    override suspend fun getLeadList(userid: String): Response<LeadListRes> =
        userNetworkService.getLeadList(userid)

    // The model is passed whole; the service decides how it is serialized.
    override suspend fun bulkupload(bulkUploadModel: BulkUploadModel): Response<AddLeadRes> =
        userNetworkService.bulkupload(bulkUploadModel)


}
