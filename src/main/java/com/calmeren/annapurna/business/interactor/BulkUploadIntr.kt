/*
 * Sends a whole BulkUploadModel in one request and reports progress as a cold Flow: on collection
 * it emits a loading Resource, runs the bulk upload through NetworkUtils.safeApiCall on
 * Dispatchers.IO, then emits one Resource from an ApiResponseHandler whose handleSuccess uses the
 * same status rule as the single-lead add, since the reply is also an AddLeadRes.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class BulkUploadIntr @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource
) {
    operator fun invoke(
        bulkUploadModel: BulkUploadModel
    ):Flow<Resource<AddLeadRes>> = flow{
        emit(Resource.loading())
        val call = NetworkUtils.safeApiCall(Dispatchers.IO){
            userNetworkDataSource.bulkupload(bulkUploadModel)
        }
        val result = object : ApiResponseHandler<Response<AddLeadRes>, AddLeadRes>(call){
            override suspend fun handleSuccess(resultObj: Response<AddLeadRes>): Resource<AddLeadRes> {
                // A status such as "0" or "failed" still yields success here, because only a null
                // or empty status, or a missing body, is treated as an error.
                when(resultObj.body()?.status.isNullOrEmpty()){
                    false -> {
                        return Resource.success(resultObj.body())
                    }
                    else ->{
                        return  try {

                            Resource.error(
                                Throwable("${resultObj.body()?.error}"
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
