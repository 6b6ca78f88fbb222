/*
 * Declares the suspending calls for verticals, services, cities, login, the lead list, adding a
 * lead and bulk upload. Each returns a Retrofit Response, so the caller must read the HTTP status
 * and body.
 */
package com.calmeren.annapurna.framework.network.abst

import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import retrofit2.Response

interface UserNetworkService {

   /**
    * Verticals and services both decode into the same ServiceRes type.
    */
   suspend fun getVerticals():Response<ServiceRes>
   suspend fun getServices():Response<ServiceRes>

   suspend fun getCities():Response<CitiesRes>

   suspend fun login(mob_no: String?, pass: String?):Response<LoginRes>

   suspend fun getLeadList(userid: String):Response<LeadListRes>

   /**
    * Every field is a nullable String, including the ids and the image.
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

   /**
    * Returns the same AddLeadRes type as addLead.
    */
   suspend fun bulkupload(bulkUploadModel: BulkUploadModel):Response<AddLeadRes>
}
