/*
 * Builds a cold Flow for the verticals request in the same way as the services interactor: it
 * emits loading, calls userNetworkDataSource.getVerticals() via NetworkUtils.safeApiCall on
 * Dispatchers.IO, and emits the Resource that the ApiResponseHandler's getResult() produces.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class GetVerticalIntr @Inject constructor(private val userNetworkDataSource: UserNetworkDataSource) {

    operator fun invoke(): Flow<Resource<ServiceRes>> = flow {

        // Because the flow is cold, each new collector gets this loading emission and a fresh
        // network call.
        emit(Resource.loading())
        val apiResult = NetworkUtils.safeApiCall(Dispatchers.IO) { userNetworkDataSource.getVerticals() }
        val result = object : ApiResponseHandler<Response<ServiceRes>, ServiceRes>(
            response = apiResult
        ) {
            override suspend fun handleSuccess(resultObj : Response<ServiceRes>): Resource<ServiceRes> {
                // Success needs a non-null, non-empty body; otherwise the error text joins the
                // status code and message, so status 204 with message No Content gives "204 No
                // Content".
                return if(resultObj.body()!=null && !resultObj.body()?.isEmpty()!!)
                    Resource.success(resultObj.body())
                else
                    try{
                        Resource.error(Throwable(resultObj.code().toString()+" "+resultObj.message()))
                    }catch(e:Exception){
                        Resource.error(Throwable(resultObj.errorBody().toString()))
                    }
            }

        }.getResult()

        emit(result)
    }
}
