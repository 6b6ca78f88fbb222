/*
 * When collected, emits a loading Resource, then runs the add-lead request via
 * NetworkUtils.safeApiCall on Dispatchers.IO and emits the one Resource built by an
 * ApiResponseHandler, whose handleSuccess judges the response only by the body's status field.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AddLeadIntr @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource
) {
    operator fun invoke(
        name: String?,
        mobile_no: String?,
        email:String?,
        company: String?,
        designation: String?,
        imagepath: String?,
        whatsappNo: String?,
        existingNo: String?,
        services_interest: String?,
        comment: String?,
        city: String?,
        vertical: String?,
        founder: String?
    ):Flow<Resource<AddLeadRes>> = flow{
        emit(Resource.loading())
        val call = NetworkUtils.safeApiCall(Dispatchers.IO){
            // City comes right after designation and vertical after imagepath here, unlike
            // invoke's parameter order; keep the arguments matched to the data source's signature
            // when adding or moving fields.
            userNetworkDataSource.addLead(name,mobile_no,email,company,designation,city,imagepath,
                vertical,whatsappNo,existingNo,services_interest,comment,founder)
        }
        val result = object :ApiResponseHandler<Response<AddLeadRes>,AddLeadRes>(call){
            override suspend fun handleSuccess(resultObj: Response<AddLeadRes>): Resource<AddLeadRes> {
                // Any non-empty status counts as success, whatever its value; a missing body or a
                // null or empty status goes to the error branch.
                when(resultObj.body()?.status.isNullOrEmpty()){
                    false -> {
                        return Resource.success(resultObj.body())
                    }
                    else ->{
                        return  try {

                            // A missing body or a missing error becomes the literal text "null" in
                            // the message.
                            Resource.error(Throwable("${resultObj.body()?.error}"
                            ))
                        }catch (e:Exception){
                            Resource.error(Throwable("${resultObj.errorBody()}"))
                        }
                    }
                }
            }
        }.getResult()
        emit(result)

    }
}
